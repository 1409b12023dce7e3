// Stand-in for the ad preview tool's rit detail page; it is started with the "rit_id" extra.
package com.bytedance.tools.ui.webview;

import android.app.Activity;

public class ToolsAdPreviewDetailActivity extends Activity {
}
