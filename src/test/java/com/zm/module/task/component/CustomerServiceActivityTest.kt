/*
 * Exercises CustomerServiceActivity by calling its web view's clients directly. The url extra is
 * loaded, and no_bar hides the app bar. A failed main-frame load swaps the page for an error
 * panel. Tapping the panel reloads only while a network is active, and otherwise shows a toast.
 * The toolbar's navigation button finishes the activity, and destroying it destroys the web view.
 * The file chooser hands back the pick on success and null on cancel.
 */
package com.zm.module.task.component

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.zm.module.task.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import wendu.webviewjavascriptbridge.WVJBWebView
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CustomerServiceActivityTest {

    private val url = "https://example.com/service"

    /**
     * Builds a dynamic proxy of an interface that answers every call, including equals and
     * toString, through the lambda. The lambda gets the method name and its arguments, which are
     * empty when there are none.
     */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<out Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args -> answer(m.name, args.orEmpty()) })

    private fun start(noBar: Boolean = false) = Robolectric.buildActivity(
        CustomerServiceActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity::class.java)
            .putExtra("url", url).putExtra("no_bar", noBar)
    ).setup()

    @Test
    fun loadsAndRetriesAfterError() {
        val controller = start()
        val activity = controller.get()
        val webView = activity.findViewById<WVJBWebView>(R.id.webview)
        val panel = activity.findViewById<View>(R.id.clNetError)
        val web = shadowOf(webView)
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.GONE, panel.visibility)
        assertEquals(View.GONE, start(noBar = true).get().findViewById<View>(R.id.app_bar).visibility)

        // A failed sub-resource keeps the page; a failed page shows the panel.
        web.webViewClient.onReceivedError(webView, proxy(WebResourceRequest::class.java) { _, _ -> false }, null)
        // That request answers false to every call, so isForMainFrame is false. The error, passed
        // as null, is treated as a sub-resource one.
        assertTrue(panel.visibility == View.GONE && webView.visibility == View.VISIBLE)
        // Answers isForMainFrame and other boolean calls with true, and getUrl with the page URL.
        val request = proxy(WebResourceRequest::class.java) { name, _ -> if (name == "getUrl") Uri.parse(url) else true }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        }
        web.webViewClient.onReceivedError(webView, request, error)
        assertTrue(panel.visibility == View.VISIBLE && webView.visibility == View.GONE)

        panel.performClick()
        assertEquals(View.GONE, panel.visibility)
        assertEquals(1, web.reloadInvocations)
        // Progress 100 is expected to reveal the page and hide the progress bar.
        web.webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressView).visibility)

        web.webViewClient.onReceivedError(webView, request, error)
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the next tap is expected to show a toast instead of
        // reloading.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        panel.performClick()
        assertEquals(activity.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast())
        // The reload count stays at the 1 from the earlier tap.
        assertTrue(panel.visibility == View.VISIBLE && web.reloadInvocations == 1)

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        assertTrue(web.wasDestroyCalled())
    }

    @Test
    fun fileChooserReturnsPickOrNull() {
        // The browser engine parses the chooser's result; this one stands in for it: the picked URI.
        val statics = proxy(WebViewFactoryProvider.Statics::class.java) { _, args -> arrayOf((args[1] as Intent).data) }
        // Makes WebViewFactory return a proxy provider whose every call, including getStatics,
        // gives the statics proxy. The statics proxy answers with an array holding the result
        // intent's URI and ignores the result code.
        ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance",
            proxy(WebViewFactoryProvider::class.java) { _, _ -> statics })
        val activity = start().get()
        val webView = activity.findViewById<WVJBWebView>(R.id.webview)
        val picked = mutableListOf<Array<Uri>?>()
        val chrome = shadowOf(webView).webChromeClient
        val uri = Uri.parse("content://media/1")
        for (result in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            // True means the activity keeps the callback and opens a chooser.
            assertTrue(chrome.onShowFileChooser(webView, ValueCallback { picked.add(it) }, null))
            val chooser = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            // Both results carry the same URI, so only the result code separates the two cases.
            shadowOf(activity).receiveResult(chooser.intent, result, Intent().setData(uri))
        }
        assertEquals(listOf(uri), picked[0]!!.toList())
        assertNull(picked[1])
        assertEquals(2, picked.size)
    }
}
