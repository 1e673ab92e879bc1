/*
 * Shows the page named by the "url" extra in a WVJBWebView, with a progress bar, a network error
 * panel and support for file uploads. onCreate sets the layout and then calls initWebView, which
 * applies the settings, loads the page and installs the clients, and initRetryButton, which wires
 * up the error panel. A load failure hides the web view and shows the panel. Tapping the panel
 * while online hides it and reloads the page, and when the reload reaches 100% the progress
 * callback makes the web view visible again. uploadMessage carries a pending file-chooser callback
 * from onShowFileChooser to onActivityResult. The lifecycle methods pass pause and resume to the
 * web view and the page analytics, and onDestroy detaches and destroys the web view.
 */
package com.zm.module.task.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.bravavik.android.kh.NetworkUtils
import com.umeng.analytics.MobclickAgent
import com.zm.base.util.ToastUtils
import com.zm.module.task.R
import wendu.webviewjavascriptbridge.WVJBWebView

@Route(path = "/module_task/customerservice")
class CustomerServiceActivity : AppCompatActivity() {

    /**
     * Set in onShowFileChooser and cleared in onActivityResult once answered; a second chooser
     * request before a result arrives overwrites the earlier callback.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * Lets onActivityResult tell the chooser's result apart from other activity results.
         */
        private const val FILE_CHOOSER_REQUEST_CODE = 10000
    }

    private fun initWebView() {
        val url = intent.getStringExtra("url")

        // The settings are applied before loadUrl so that the first load already uses them.
        configureWebSettings()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<WVJBWebView>(R.id.webview).loadUrl(url)

        // "no_bar" defaults to false, so the app bar stays visible unless the caller asks for it
        // to be hidden.
        if (intent != null && intent.getBooleanExtra("no_bar", false)) {
            findViewById<AppBarLayout>(R.id.app_bar).visibility = View.GONE
        }

        findViewById<WVJBWebView>(R.id.webview).webViewClient = object : WebViewClient() {
            // A null request is treated like a main-frame failure, so the error panel still
            // appears when the callback gives no request.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only a failed page shows the error panel; a failed image or script keeps the page.
                if (request == null || request.isForMainFrame) {
                    showNetError()
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // A certificate error cancels the load instead of going on to the page; this path
                // does not show the error panel.
                handler?.cancel()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // From API 23 on, the request-based override above handles errors, and returning
                // here stops the panel logic from running twice for one failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                showNetError()
            }
        }

        findViewById<WVJBWebView>(R.id.webview).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // At 100% the bar is hidden; only the retry handler makes it visible again for the
                // next load.
                if (newProgress == 100) {
                    findViewById<ProgressView?>(R.id.progressView)?.visibility = View.GONE
                } else {
                    findViewById<ProgressView?>(R.id.progressView)?.setProgress(newProgress)
                }
                // The web view is restored only when a load completes while it is hidden and the
                // error panel is closed. For example, a retry hides the panel, the reload reaches
                // 100 and the page reappears. If the reload fails, showNetError has already
                // reopened the panel and the page stays hidden.
                if (findViewById<WVJBWebView?>(R.id.webview) != null &&
                    findViewById<WVJBWebView?>(R.id.webview)?.visibility == View.GONE &&
                    findViewById<ConstraintLayout>(R.id.clNetError).visibility == View.GONE &&
                    newProgress == 100) {
                    findViewById<WVJBWebView?>(R.id.webview)?.visibility = View.VISIBLE
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                uploadMessage = filePathCallback
                // createIntent may return null; in that case the fallback opens any openable image
                // content.
                var intent = fileChooserParams?.createIntent()
                if (intent == null) {
                    intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                }
                startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_REQUEST_CODE)
                // Returning true tells WebView the callback will be answered, which
                // onActivityResult does.
                return true
            }
        }
    }

    private fun initRetryButton() {
        findViewById<ConstraintLayout>(R.id.clNetError).setOnClickListener {
            // Without a connection the panel stays open and only a toast explains why.
            if (NetworkUtils.isConnected()) {
                findViewById<ConstraintLayout>(R.id.clNetError).visibility = View.GONE
                findViewById<ProgressView?>(R.id.progressView)?.visibility = View.VISIBLE
                findViewById<WVJBWebView?>(R.id.webview)?.reload()
            } else {
                ToastUtils.show(
                    resources.getString(R.string.tip_net_error)
                )
            }
        }
    }

    private fun configureWebSettings() {
        val settings = findViewById<WVJBWebView>(R.id.webview).settings
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        settings.cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存模式，根据服务器的 Cache-Control 设置加载缓存
    }

    private fun showNetError() {
        findViewById<ConstraintLayout>(R.id.clNetError).visibility = View.VISIBLE
        findViewById<WVJBWebView>(R.id.webview).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            val callback: ValueCallback<Array<Uri>>? = uploadMessage
            if (callback != null) {
                var results: Array<Uri>? = null
                // A cancelled chooser passes null to the page. A successful result that cannot be
                // parsed passes an empty array. In both cases the callback is answered once and
                // then cleared.
                if (resultCode == Activity.RESULT_OK) {
                    results = WebChromeClient.FileChooserParams.parseResult(resultCode, data) ?: arrayOf()
                }
                callback.onReceiveValue(results)
                uploadMessage = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because both init methods look up views in it.
        setContentView(R.layout.fragment_task2)

        initWebView()
        initRetryButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<WVJBWebView?>(R.id.webview) != null) {
            // Keep the reference: the view can no longer be found once removed from its parent
            val webview = findViewById<WVJBWebView>(R.id.webview)
            val parent = webview.parent
            if (parent is ViewGroup) {
                // The web view is detached from its parent before it is destroyed.
                parent.removeView(webview)
            }
            webview.clearHistory()
            webview.clearCache(true)
            webview.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<WVJBWebView>(R.id.webview).onPause()
        // onPageEnd pairs with the onPageStart in onResume, using the class's simple name as the
        // page name.
        MobclickAgent.onPageEnd(CustomerServiceActivity::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        findViewById<WVJBWebView>(R.id.webview).onResume()
        MobclickAgent.onPageStart(CustomerServiceActivity::class.java.simpleName)
    }
}
