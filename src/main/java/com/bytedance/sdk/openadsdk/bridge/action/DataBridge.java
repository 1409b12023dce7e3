package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.model.ad.data.ChildItem;

import java.util.List;

import bridgekit.BridgeHolder;

public class DataBridge {
   private final Bridge bridge;

   public DataBridge(Bridge bridge) {
      // A null bridge falls back to BridgeHolder.noOpBridge, so the field is never null.
      this.bridge = bridge != null ? bridge : BridgeHolder.noOpBridge;
   }

   /**
    * The state goes in slot 0 and the message in slot 1, filling both slots that create(2) sets
    * up.
    */
   public void sendDataState(int state, String message) {
      BridgeHolder holder = BridgeHolder.create(2);
      holder.setInt(0, state);
      holder.setString(1, message);
      this.bridge.call(153101, holder.build(), Void.class);
   }

   public void sendDataItems(List<ChildItem> items) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, items);
      this.bridge.call(153102, holder.build(), Void.class);
   }
}
