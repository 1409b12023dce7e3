// Stand-in for the Alipay payment SDK (billing): there is no Alipay here, so every payment ends
// unpaid with Alipay's "payment failed" status.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments and returns at once; Alipay's pay opens its payment screen and blocks
     * until the user finishes.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={Alipay is not available};result={}";
    }
}
