package com.melletix.android.chenssh.qiniu.http;

/**
 * Outcome of an upload request: the HTTP status, or a negative code when no answer came
 * (NetworkError, Cancelled, InvalidArgument), and the error text if any.
 */
public final class ResponseInfo {
    public static final int InvalidArgument = -4;
    public static final int Cancelled = -2;
    public static final int NetworkError = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{statusCode:" + statusCode + ", error:" + error + "}";
    }
}
