// Stand-in for the ad SDK's JS-bridge method base: the web page calls ʻ with its params and gets the reply.
package com.bytedance.sdk.a.a;

public abstract class u2bc_2<P, R> {
    public abstract R ʻ(P params, u2bd_2 context) throws Exception;
}
