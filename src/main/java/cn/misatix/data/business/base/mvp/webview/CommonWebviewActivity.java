/*
 * Web page screen. setParms builds the extras, initToolbar puts key_title in the bar, and
 * initEventAndData loads key_link with JavaScript enabled. It has no presenter, so inject is empty
 * and BaseActivity skips attaching one.
 */
package cn.misatix.data.business.base.mvp.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.misatix.data.business.base.R;
import cn.misatix.data.business.base.base.BaseActivity;

/** A web page (extra key_link) under a title bar (extra key_title). */
public class CommonWebviewActivity extends BaseActivity {

    public static Bundle setParms(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("key_link", url);
        bundle.putString("key_title", title);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_navigation_bar_center)).setText(getIntent().getStringExtra("key_title"));
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initEventAndData() {
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("key_link"));
    }
}
