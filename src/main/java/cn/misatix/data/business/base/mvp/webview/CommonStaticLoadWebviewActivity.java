/*
 * Reuses CommonWebviewActivity unchanged. Its four-argument setParms keeps only the url and the
 * title.
 */
package cn.misatix.data.business.base.mvp.webview;

import android.os.Bundle;

/** The same page for the app's own fixed documents (agreements, help). */
public class CommonStaticLoadWebviewActivity extends CommonWebviewActivity {

    public static Bundle setParms(String url, String title, String wxAppId, String wxPath) {
        return setParms(url, title);
    }
}
