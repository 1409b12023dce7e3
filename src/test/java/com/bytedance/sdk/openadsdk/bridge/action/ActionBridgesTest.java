/*
 * Checks that each action bridge turns every send call into one call on the Bridge it wraps, with
 * a fixed id and a value set. A recording Bridge keeps the ids and value sets in call order, so
 * list index i holds the i-th send. slot reads one key from a recorded set.
 */
package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.model.ad.data.ClickEvent;
import com.bytedance.sdk.openadsdk.model.ad.data.FileInfo;
import com.bytedance.sdk.openadsdk.model.ad.data.ShowEvent;
import com.bytedance.sdk.openadsdk.model.ad.data.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.preview.data.ValueSetBuilder;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActionBridgesTest {

    private final List<Integer> ids = new ArrayList<>();
    private final List<ValueSet> sets = new ArrayList<>();
    /**
     * Records every call and returns null, so the bridges get no result back.
     */
    private final Bridge bridge = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> resultType) {
            ids.add(id);
            sets.add(values);
            return null;
        }
    };

    private Object slot(int call, int key) {
        // Casts to SparseValueSet, the type the bridges send, to read the raw slot.
        return ((ValueSetBuilder.SparseValueSet) sets.get(call)).sparseArray().get(key);
    }

    @Test
    public void eachBridgeHandsItsIdAndValuesToItsBridge() {
        ClickEvent click = new ClickEvent();
        ShowEvent show = new ShowEvent();
        AdActionBridge ad = new AdActionBridge(bridge);
        ad.sendCloseEvent(click);
        ad.sendShowEvent(show);
        ad.sendClickEvent(click);
        ad.sendClickWithShow(click, show);
        FileInfo file = new FileInfo();
        FileBridge files = new FileBridge(bridge);
        files.sendFileState(3, "file");
        files.sendFileInfo(file);
        files.sendFileStart(file);
        files.sendFileStop();
        VideoInfo video = new VideoInfo();
        VideoBridge videos = new VideoBridge(bridge);
        videos.sendVideoState(4, "video");
        videos.sendVideoInfo(video);
        videos.sendVideoInfoStart(video);
        videos.sendVideoStop();
        // Collections.emptyList() returns one shared instance, so items is the very list passed in
        // the calls below and assertSame holds.
        List<Object> items = Collections.emptyList();
        new CacheBridge(bridge).sendCacheState(5, "cache");
        new CacheBridge(bridge).sendCacheItems(Collections.emptyList());
        new DataBridge(bridge).sendDataState(6, "data");
        new DataBridge(bridge).sendDataItems(Collections.emptyList());
        new ReportBridge(bridge).sendReportState(7, "report");
        new ReportBridge(bridge).sendReportItems(Collections.emptyList());
        new PlaybackBridge(bridge).sendPlaybackState(8, "playback");
        new PlaybackBridge(bridge).sendTrackItems(Collections.emptyList());

        // Ids in call order: one per send, twenty in all.
        assertEquals(List.of(114102, 114103, 114104, 114105, 124101, 124102, 124103, 124104,
                132101, 132102, 132103, 132104, 143101, 143102, 153101, 153102,
                164101, 164102, 172101, 172102), ids);
        // Pairs of call index and the object expected in slot 0. For example, call 3 is
        // sendClickWithShow, with click in slot 0 and show in slot 1.
        Object[][] objectSlots = {{0, click}, {1, show}, {2, click}, {3, click}, {5, file}, {6, file},
                {9, video}, {10, video}, {13, items}, {15, items}, {17, items}, {19, items}};
        for (Object[] expected : objectSlots) {
            assertSame(expected[1], slot((Integer) expected[0], 0));
        }
        assertSame(show, slot(3, 1));
        String[] messages = {"file", "video", "cache", "data", "report", "playback"};
        // The state calls are at indexes 4, 8, 12, 14, 16 and 18 and were passed codes 3 to 8, so
        // the i-th of them expects code i+3; for example, sendFileState(3, "file") is call 4.
        int[] stateCalls = {4, 8, 12, 14, 16, 18};
        for (int i = 0; i < stateCalls.length; i++) {
            assertEquals(i + 3, sets.get(stateCalls[i]).intValue(0));
            assertEquals(messages[i], sets.get(stateCalls[i]).stringValue(1));
        }
        // The stop calls, 7 and 11, send an empty value set.
        assertEquals(0, ((ValueSetBuilder.SparseValueSet) sets.get(7)).sparseArray().size());
        assertEquals(0, ((ValueSetBuilder.SparseValueSet) sets.get(11)).sparseArray().size());

        // With a null bridge the call returns without throwing, and the count stays at 20.
        new FileBridge(null).sendFileStop();
        assertEquals(20, ids.size());
    }
}
