/*
 * Lists stored rit configurations for a JSON request. queryRitConfigs reads every rit and value
 * row from setting_rit in rit order and keeps a value as configJson only when it parses as JSON
 * with a non-empty sanitized message. It then caches the list in RitInfoCache, and ʻ turns the
 * list into a rit_ids array plus a rit_info_map object keyed by rit id.
 */
package app.preview.handlers;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.preview.data.CursorQuery;
import app.preview.data.RitInfoCache;
import app.preview.data.TextSanitizer;
import app.preview.model.RitInfo;

/**
 * 广告位列表查询处理器。
 * 从 setting_rit 表中查询所有广告位及其配置，返回广告位 ID 列表与广告位信息映射。
 */
public class ListRitConfigsHandler extends com.bytedance.sdk.a.a.u2bc_2<JSONObject, JSONObject> {

    public Context context;

    public ListRitConfigsHandler(Context context) {
        this.context = context;
    }



    @Override
    public JSONObject ʻ(JSONObject params, com.bytedance.sdk.a.a.u2bd_2 u2bd_2) throws Exception {

        if (this.context == null) {
            return null;
        }
        List<RitInfo> ritInfos = queryRitConfigs();
        // An empty table, a failed query and a null context all answer null rather than an empty
        // response.
        if (ritInfos != null && ritInfos.size() != 0) {
            JSONArray ritIds = new JSONArray();
            JSONObject ritInfoMap = new JSONObject();
            for (RitInfo ritInfo : ritInfos) {
                ritIds.put(ritInfo.ritId);
                // org.json removes the key when the value is null, so a rit whose config was
                // rejected appears in rit_ids but not in rit_info_map. A repeated rit id shows
                // twice in rit_ids but keeps only its last config in the map.
                ritInfoMap.put(ritInfo.ritId,ritInfo.configJson);
            }
            JSONObject response = new JSONObject();
            response.put("rit_ids",ritIds);
            response.put("rit_info_map",ritInfoMap);
            return response;
        }
        return null;
    }

    public final List<RitInfo> queryRitConfigs()
    {
        Cursor cursor = null;
        List<RitInfo> ritInfos = new ArrayList<>();
        try {
            cursor = CursorQuery.query(this.context,"setting_rit",new String[]{"rit","value"},null,null,null,null,"rit ASC");
            if (cursor == null)
            {
                // 查询失败时直接返回空列表，不更新缓存
                return ritInfos;
            }
            while (cursor.moveToNext())
            {
                RitInfo info = new RitInfo();
                info.ritId = cursor.getString(cursor.getColumnIndex("rit"));
                String config = cursor.getString(cursor.getColumnIndex("value"));
                // A value that is not valid JSON, has no message, or has a message that sanitizes
                // to empty leaves configJson unset, yet the rit id is still added below.
                try {
                    JSONObject jo = new JSONObject(config);
                    if (jo.has("message")) {
                        String message = jo.optString("message");
                        message = TextSanitizer.sanitize(message);
                        if (!TextUtils.isEmpty(message))
                        {
                            info.configJson = new JSONObject(config);
                        }
                    }
                }
                catch (JSONException ignored) {}
                ritInfos.add(info);
            }
        }
        finally {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        // This line is reached only after a non-null cursor, so cacheAll also runs with an empty
        // list.
        RitInfoCache.cacheAll(ritInfos);
        return ritInfos;
    }



}
