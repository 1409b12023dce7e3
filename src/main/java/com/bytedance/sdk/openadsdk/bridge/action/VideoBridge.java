/*
 * Sends video state, video info and start and stop calls over a Bridge, each under a separate
 * numeric code with a fresh BridgeHolder. Only the bridge is shared, so the calls may come in any
 * order as far as this class is concerned.
 */
package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.model.ad.data.VideoInfo;

import bridgekit.BridgeHolder;

public class VideoBridge {
   private final Bridge bridge;

   public VideoBridge(Bridge bridge) {
      // A null bridge falls back to BridgeHolder.noOpBridge, so the field is never null.
      this.bridge = bridge != null ? bridge : BridgeHolder.noOpBridge;
   }

   /**
    * State goes in slot 0 and message in slot 1, filling both slots from create(2).
    */
   public void sendVideoState(int state, String message) {
      BridgeHolder holder = BridgeHolder.create(2);
      holder.setInt(0, state);
      holder.setString(1, message);
      this.bridge.call(132101, holder.build(), Void.class);
   }

   /**
    * Same one-slot VideoInfo payload as sendVideoInfo; only code 132103 versus 132102 separates
    * them.
    */
   public void sendVideoInfoStart(VideoInfo info) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, info);
      this.bridge.call(132103, holder.build(), Void.class);
   }

   public void sendVideoInfo(VideoInfo info) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, info);
      this.bridge.call(132102, holder.build(), Void.class);
   }

   /**
    * create(0) gives an empty holder, so code 132104 sends no arguments.
    */
   public void sendVideoStop() {
      BridgeHolder holder = BridgeHolder.create(0);
      this.bridge.call(132104, holder.build(), Void.class);
   }
}
