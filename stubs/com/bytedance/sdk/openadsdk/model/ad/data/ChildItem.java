// Stand-in for the ad SDK's ChildItem model; the app only passes it on to a Bridge.
package com.bytedance.sdk.openadsdk.model.ad.data;

public class ChildItem {
}
