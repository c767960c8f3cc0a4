/*
 * Returns the connected Wi-Fi's SSID, or an empty string when permissions are missing. When fine
 * location is granted but the Wi-Fi state permissions are not, it either shows a hint toast or
 * requests a permission. That branch casts the context to Activity, so callers there must pass an
 * Activity.
 */
package com.melletix.android.chenssh.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

public class WifiUtil {
    /**
     * 获取WIFI的名称
     */
    public static String getWifiName(Context context) {
        String ssid = "";
        // Without location permission the name is hidden; MainActivity asks for that permission.
        if (!AppUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return ssid;
        }
        // The name is read only when both Wi-Fi state permissions are granted as well.
        if (AppUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE) && AppUtils.hasPermission(context, Manifest.permission.CHANGE_WIFI_STATE)) {
            StringBuffer sb = new StringBuffer();
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            wifiManager.startScan();
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // Android returns the SSID wrapped in double quotes; the name is what is inside them.
            ssid = wifiInfo.getSSID().replace("\"", "");
        } else {
            // If the user already denied the permission a hint is shown; otherwise a request with
            // code 6003 goes out, which the Activity receives in onRequestPermissionsResult.
            // Either way this call returns "".
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    ((Activity) context), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Toast.makeText(context, "请开启wifi权限", Toast.LENGTH_SHORT).show();

            } else {
                AppUtils.requestPermission((Activity) context, Manifest.permission.ACCESS_FINE_LOCATION, 6003);
            }
        }
        return ssid;
    }
}
