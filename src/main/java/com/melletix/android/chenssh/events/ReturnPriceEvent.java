/*
 * Keeps three strings, and getMsg joins them with commas: "1","2","3" gives "1,2,3", and a null
 * part prints as "null".
 */
package com.melletix.android.chenssh.events;

public class ReturnPriceEvent {
    private String mMsg1;
    private String mMsg2;
    private String mMsg3;

    public ReturnPriceEvent(String msg1, String msg2, String msg3) {
        mMsg1 = msg1;
        mMsg2 = msg2;
        mMsg3 = msg3;
    }

    public String getMsg() {
        return mMsg1+","+mMsg2+","+mMsg3;
    }
}
