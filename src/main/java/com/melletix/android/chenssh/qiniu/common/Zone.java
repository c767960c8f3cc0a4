package com.melletix.android.chenssh.qiniu.common;

/**
 * An upload zone: the host that form uploads are posted to.
 */
public final class Zone {
    public static final Zone zone0 = new Zone("http://upload.qiniu.example");

    public final String upHost;

    public Zone(String upHost) {
        this.upHost = upHost;
    }
}
