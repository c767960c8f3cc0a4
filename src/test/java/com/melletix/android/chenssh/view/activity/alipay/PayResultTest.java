/*
 * Checks that PayResult hands back the resultStatus and result entries of the answer map as given.
 */
package com.melletix.android.chenssh.view.activity.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The pay screens read the status ("9000" paid, "6001" cancelled) and the result of PayTask.payV2. */
public class PayResultTest {

    @Test
    public void readsStatusAndResultOfThePayAnswer() {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "用户取消");
        PayResult result = new PayResult(answer);
        assertEquals("6001", result.getResultStatus());
        assertEquals("", result.getResult());

        // A map without resultStatus gives null, not an empty string.
        assertNull(new PayResult(new HashMap<String, String>()).getResultStatus());
    }
}
