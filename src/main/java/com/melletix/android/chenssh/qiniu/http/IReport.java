/*
 * Records error and speed info from a ResponseInfo and appends statistic headers to a header
 * array.
 */
package com.melletix.android.chenssh.qiniu.http;

import cz.msebera.android.httpclient.Header;

public interface IReport {
    public void updateErrorInfo(ResponseInfo info);

    public void updateSpeedInfo(ResponseInfo info);

    public Header[] appendStatHeaders(Header[] headers);
}
