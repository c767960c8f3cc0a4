// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing stand-in; no payment can be made here, so every order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus of a payment the user did not complete. */
    public static final String STATUS_NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers as the payment sheet does when it is left without paying: resultStatus, result (empty, as
     * nothing was paid) and memo. Called off the UI thread, like the real one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
