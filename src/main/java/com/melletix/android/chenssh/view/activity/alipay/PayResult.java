/*
 * Copies the resultStatus and result entries of a raw result map into fields that are read through
 * two getters.
 */
package com.melletix.android.chenssh.view.activity.alipay;

import java.util.Map;

/**
 * The result of PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // On a null map both fields stay null, so getResultStatus and getResult both return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
