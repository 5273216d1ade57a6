/*
 * Opens the URL carried in the Intent extra in a WebView that fills the screen. start builds that
 * Intent, and subclasses such as UseHelpActivity put their own URL under the same extra.
 */
package zaltenex.com.mobileclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import zaltenex.com.mobileclass.common.base.BaseActivity;

// Shows the web page of the url extra.
public class BrowseActivity extends BaseActivity {
    /**
     * Protected so that subclasses store their URL under the key that onCreate reads.
     */
    protected static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // links open here, not in another browser
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
