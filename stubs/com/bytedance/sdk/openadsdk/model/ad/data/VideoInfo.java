// Stand-in for the ad SDK's VideoInfo model; the app only passes it on to a Bridge.
package com.bytedance.sdk.openadsdk.model.ad.data;

public class VideoInfo {
}
