// Stand-in for the ad SDK's TrackItem model; the app only passes it on to a Bridge.
package com.bytedance.sdk.openadsdk.model.ad.data;

public class TrackItem {
}
