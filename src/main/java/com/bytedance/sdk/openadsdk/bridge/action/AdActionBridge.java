/*
 * Packs ad event objects into BridgeHolder slots and sends each to the Bridge under its own
 * numeric code, expecting a Void result. Every method builds a fresh holder sized to its argument
 * count, so calls share only the bridge.
 */
package com.bytedance.sdk.openadsdk.bridge.action;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.model.ad.data.ClickEvent;
import com.bytedance.sdk.openadsdk.model.ad.data.ShowEvent;

import bridgekit.BridgeHolder;

public class AdActionBridge {
   private final Bridge bridge;

   public AdActionBridge(Bridge bridge) {
      // A null bridge falls back to BridgeHolder.noOpBridge, so every send below can call it
      // without a null check.
      this.bridge = bridge != null ? bridge : BridgeHolder.noOpBridge;
   }

   /**
    * This takes the same ClickEvent type as sendClickEvent, so only code 114102 versus 114104
    * tells the receiver which send it was.
    */
   public void sendCloseEvent(ClickEvent event) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, event);
      this.bridge.call(114102, holder.build(), Void.class);
   }

   public void sendClickEvent(ClickEvent event) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, event);
      this.bridge.call(114104, holder.build(), Void.class);
   }

   public void sendShowEvent(ShowEvent event) {
      BridgeHolder holder = BridgeHolder.create(1);
      holder.set(0, event);
      this.bridge.call(114103, holder.build(), Void.class);
   }

   /**
    * Both events travel in one call, click in slot 0 and show in slot 1, so the receiver of 114105
    * reads them in that order.
    */
   public void sendClickWithShow(ClickEvent clickEvent, ShowEvent showEvent) {
      BridgeHolder holder = BridgeHolder.create(2);
      holder.set(0, clickEvent);
      holder.set(1, showEvent);
      this.bridge.call(114105, holder.build(), Void.class);
   }
}
