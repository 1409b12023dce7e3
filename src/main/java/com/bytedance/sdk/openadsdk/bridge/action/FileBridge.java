/*
 * Sends file state, file info and start and stop calls over a Bridge, each with its own numeric
 * code and a newly built BridgeHolder. The class keeps no state beyond the bridge, so nothing in
 * this code enforces an order between start, info and stop.
 */
package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.model.ad.data.FileInfo;

import bridgekit.BridgeHolder;

public class FileBridge {
   private final Bridge bridge;

   public FileBridge(Bridge bridge) {
      // A null bridge falls back to BridgeHolder.noOpBridge, so the field is never null.
      this.bridge = bridge != null ? bridge : BridgeHolder.noOpBridge;
   }

   /**
    * State goes in slot 0 and message in slot 1, filling both slots from create(2).
    */
   public void sendFileState(int state, String message) {
      BridgeHolder holder = BridgeHolder.create(2);
      holder.setInt(0, state);
      holder.setString(1, message);
      this.bridge.call(124101, holder.build(), Void.class);
   }

   public void sendFileStart(FileInfo info) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, info);
      this.bridge.call(124103, holder.build(), Void.class);
   }

   public void sendFileInfo(FileInfo info) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, info);
      this.bridge.call(124102, holder.build(), Void.class);
   }

   /**
    * create(0) yields an empty holder, so code 124104 carries no payload.
    */
   public void sendFileStop() {
      BridgeHolder holder = BridgeHolder.create(0);
      this.bridge.call(124104, holder.build(), Void.class);
   }
}
