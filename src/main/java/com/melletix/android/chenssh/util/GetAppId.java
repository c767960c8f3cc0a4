/*
 * Reads the app id and city name from SharedPreferences files named AppId and CityName, under the
 * keys appid and cityname, and returns a default when the key is absent.
 */
package com.melletix.android.chenssh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class GetAppId {
    private Context mContext;

    public GetAppId(Context context) {
        mContext = context;
    }

    public String getAppId() {
        // The fallback is 101 or an empty string, depending on what StrUtil.isEmpty returns for an
        // empty string.
        if (StrUtil.isEmpty("")) {
            return readJson("AppId", "appid", "101");
        } else {
            return readJson("AppId", "appid", "");
        }
    }

    public String getCityName() {
        if (StrUtil.isEmpty("")) {
            return readJson("CityName", "cityname", "万州");
        } else {
            return readJson("CityName", "cityname", "");
        }
    }

    /**
     * 从SharedPreferences读取
     */
    private String readJson(String spfName, String editName, String appId) {
        // MODE_MULTI_PROCESS reloads the file on each fetch, so writes made by other processes
        // show up.
        @SuppressLint("WrongConstant")
        SharedPreferences spf = mContext.getSharedPreferences(spfName,
                Context.MODE_MULTI_PROCESS);
        return spf.getString(editName, appId);
    }
}
