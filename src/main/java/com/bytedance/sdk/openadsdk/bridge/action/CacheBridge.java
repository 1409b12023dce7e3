package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.model.ad.data.ReportItem;

import java.util.List;

import bridgekit.BridgeHolder;

public class CacheBridge {
   private final Bridge bridge;

   public CacheBridge(Bridge bridge) {
      // A null bridge falls back to BridgeHolder.noOpBridge, so the field is never null.
      this.bridge = bridge != null ? bridge : BridgeHolder.noOpBridge;
   }

   /**
    * The state goes in slot 0 and the message in slot 1, filling both slots that create(2) sets
    * up.
    */
   public void sendCacheState(int state, String message) {
      BridgeHolder holder = BridgeHolder.create(2);
      holder.setInt(0, state);
      holder.setString(1, message);
      this.bridge.call(143101, holder.build(), Void.class);
   }

   public void sendCacheItems(List<ReportItem> items) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, items);
      this.bridge.call(143102, holder.build(), Void.class);
   }
}
