/* Stand-in for WebViewJavascriptBridge's WVJBWebView (not served): a plain WebView. */
package wendu.webviewjavascriptbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * No JavaScript bridge in this stub, unlike the library's WVJBWebView.
 */
public class WVJBWebView extends WebView {
    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
