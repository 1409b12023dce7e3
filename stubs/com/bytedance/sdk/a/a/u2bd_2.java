// Stand-in for the ad SDK's JS-bridge call context; the handlers read nothing from it.
package com.bytedance.sdk.a.a;

public class u2bd_2 {
}
