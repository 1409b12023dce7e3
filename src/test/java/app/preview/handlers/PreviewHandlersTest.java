package app.preview.handlers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.preview.bridge.PreviewBridge;
import app.preview.data.CursorQuery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewHandlersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void insertRit(String rit, String value) {
        ContentValues row = new ContentValues();
        row.put("rit", rit);
        row.put("value", value);
        try (SQLiteDatabase db = CursorQuery.database(context)) {
            db.insert("setting_rit", null, row);
        }
    }

    private static void setMode(boolean on) throws Exception {
        new EnablePreviewModeHandler().ʻ(new JSONObject().put("enable", on), null);
    }

    @Test
    public void previewModeIsSwitchedOnAndReadBack() throws Exception {
        setMode(true);
        assertTrue(PreviewBridge.isAdvancePreviewMode());
        new EnablePreviewModeHandler().ʻ(new JSONObject(), null);
        assertTrue(PreviewBridge.isAdvancePreviewMode());
        setMode(false);
        assertFalse(PreviewBridge.isAdvancePreviewMode());
    }

    @Test
    public void ritConfigIsLoadedSavedQueriedAndRemoved() throws Exception {
        insertRit("9001", "{\"message\":\"m\",\"rit_type\":5}");
        setMode(true);
        JSONObject load = new LoadRitConfigHandler(context).ʻ(new JSONObject().put("rit_id", "9001")
                .put("rit_type", "5").put("image_mode", "big").put("preview_extra", "x"), null);
        assertEquals(1, load.getInt("code"));

        JSONObject query = new JSONObject().put("rit_id", "9001");
        JSONObject config = new RitConfigQueryHandler(context).ʻ(query, null).getJSONObject("rit_config");
        assertEquals(5, config.getInt("rit_type"));
        assertEquals("9001", config.getJSONObject("config_map").getString("rit_id"));
        assertEquals("big", config.getJSONObject("config_select").getString("image_mode"));
        assertEquals("x", config.getJSONObject("config_select").getString("preview_extra"));

        assertEquals(1, new RemoveRitConfigHandler(context).ʻ(query, null).getInt("code"));
        assertEquals("queryConfig is null", new RitConfigQueryHandler(context).ʻ(query, null).getString("msg"));
    }

    @Test
    public void badParametersAndSdkErrorsAreAnswered() throws Exception {
        assertEquals("params is null", new LoadRitConfigHandler(context).ʻ(null, null).getString("msg"));
        assertEquals(10001, new RemoveRitConfigHandler(context).ʻ(null, null).getInt("code"));
        assertEquals("ritId is null", new RemoveRitConfigHandler(context).ʻ(new JSONObject(), null).getString("msg"));
        assertEquals("ritId is empty", new RitConfigQueryHandler(context).ʻ(new JSONObject(), null).getString("msg"));
        JSONObject unknown = new JSONObject().put("rit_id", "404");
        assertEquals("ritType is empty", new RitConfigQueryHandler(context).ʻ(unknown, null).getString("msg"));

        setMode(false);
        JSONObject load = new LoadRitConfigHandler(context).ʻ(unknown, null);
        assertEquals(-1, load.getInt("code"));
        assertEquals("advance preview mode is off", load.getString("msg"));
    }

    @Test
    public void ritListIsReadFromSettingRit() throws Exception {
        assertNull(new ListRitConfigsHandler(context).ʻ(null, null));
        insertRit("2", "{\"message\":\"ok\"}");
        insertRit("1", "not json");
        insertRit("3", "{\"message\":\" \\u0001 \"}");

        JSONObject list = new ListRitConfigsHandler(context).ʻ(null, null);
        assertEquals("[\"1\",\"2\",\"3\"]", list.getJSONArray("rit_ids").toString());
        JSONObject map = list.getJSONObject("rit_info_map");
        assertEquals(1, map.length());
        assertEquals("ok", map.getJSONObject("2").getString("message"));
    }

    @Test
    public void detailPageIsOpenedWithRitId() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new OpenPreviewDetailHandler(activity).ʻ(new JSONObject().put("rit_id", "9001"), null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolsAdPreviewDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9001", started.getStringExtra("rit_id"));
    }
}
