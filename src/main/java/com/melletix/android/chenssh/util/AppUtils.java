/*
 * Stateless static helpers; the only field is a Gson built on first use. getParams draws on
 * TokenUtils, GetAppId, getUniquePsuedoID and getVersionName to build the fields sent with
 * requests. The network, Wi-Fi, version and permission checks return false, "", 0 or "0" instead
 * of throwing when a system service or package lookup gives nothing.
 */
package com.melletix.android.chenssh.util;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melletix.android.chenssh.view.activity.baidumap.MapActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

/**
 * App-wide helpers: the common request params, Gson, network and permission checks, version,
 * screen size, keyboard, dial/copy/map and SD-card files.
 */
public class AppUtils {
    /**
     * Built on the first getGson call and reused afterward; no lock guards it.
     */
    private static Gson gson;

    /**
     * Starts the background MessageService (it restarts itself when destroyed). The service is
     * named, not referenced, so these helpers do not depend on the screens the service opens.
     */
    public static void startService(Context context) {
        Intent intent = new Intent();
        // The string must match the service's fully qualified class name and manifest entry, or
        // the intent resolves to nothing; a rename will not be caught at compile time.
        intent.setClassName(context, "com.melletix.android.chenssh.service.MessageService");
        context.startService(intent);
    }

    /**
     * The params every request carries: token of the logged-in user (or ""), device uuid, city
     * site app_id, app version, sys "android", Android version and phone model.
     */
    public static RequestParams getParams(Context context) {
        RequestParams params = new RequestParams();
        // The uuid is recomputed on every call, but it is stable because its inputs do not change
        // between runs; app_ver is "" when the package lookup fails.
        params.put("token", TokenUtils.getToken(context));
        params.put("uuid", getUniquePsuedoID(context));
        params.put("app_id", new GetAppId(context).getAppId());
        params.put("app_ver", getVersionName(context));
        params.put("sys", "android");
        params.put("sys_ver", Build.VERSION.RELEASE);
        params.put("mbtype", Build.MODEL);
        return params;
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the service is missing, there is no active network, or the active one
        // is not connected.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Same check as isNetworkAvailable, for screens that split "load failed" from "offline". */
    public static boolean isNetworkAvailable1(Activity activity) {
        return isNetworkAvailable(activity);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the active network counts, so a Wi-Fi link that is not the default network returns
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up this app's own package. On NameNotFoundException it prints and returns null, which
     * getVersionName maps to "" and getVersionCode maps to 0.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // Uses the compat check so it also works on old Android versions, where permissions are
        // granted at install.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The answer arrives later in the activity's onRequestPermissionsResult, tagged with
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static boolean hasLocationPermission(Context context) {
        // Both coarse and fine must be granted; either one alone returns false.
        return hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                && hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Whether the app may write the SD card (needed to save downloads and the H5 cache). */
    public static boolean getPermisson(Activity activity) {
        return hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isHaveSD() {
        // Only MEDIA_MOUNTED counts; a card mounted read-only returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Free space of the SD card in MB. */
    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free blocks times block size in bytes, then floored to MB. For example, 1000000 blocks
        // of 4096 bytes give 4096000000 bytes, which is 3906 MB; the product is long, so it does
        // not overflow.
        return sf.getAvailableBlocksLong() * sf.getBlockSizeLong() / 1024 / 1024;
    }

    /** The device's address on the Wi-Fi network as a dotted string, or "0" when it has none. */
    public static String getlocalip(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "0";
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A missing connection info and an address of 0 are both treated as not connected.
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        if (ip == 0) {
            return "0";
        }
        // The int holds the address low byte first, so 0x0101A8C0 reads as 192.168.1.1. The & 0xFF
        // after each shift drops the sign bits that >> carries down.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** The device's first non-loopback IPv4 address, or "" when it has none. */
    public static String getNetIp() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Returns the first match in interface enumeration order, which may belong to Wi-Fi or
            // mobile data. Only 127.x loopback addresses are skipped.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** An id of this device that stays the same across runs: built from its build fields and Android id. */
    public static String getUniquePsuedoID(Context context) {
        // String concatenation puts "35" before six single digits, each a field length mod 10; for
        // example, a 7-character BOARD adds the digit 7.
        String devId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            // Falls back to the build fingerprint when the system gives no Android id.
            androidId = Build.FINGERPRINT;
        }
        // Each int hash is sign-extended to long, so a negative hash fills the upper 32 bits of
        // that half with ones.
        return new UUID(devId.hashCode(), androidId.hashCode()).toString();
    }

    public static void hintKeyboard(Activity activity) {
        // Does nothing when no view in the activity has focus.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hintKeyboard(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard even if the user opened it explicitly; the field's window
        // token works without focus.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phoneNumber, Context context) {
        // ACTION_DIAL only fills in the number, so no call permission is needed; the user still
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Lets a non-Activity context, such as a service or the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getPhoneAndroidSDK() {
        return Build.VERSION.SDK_INT;
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) {
        // Depth-first: children are removed before their folder, because deleting a non-empty
        // folder fails. A null listing skips the children, and each delete result is ignored.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }

    /** Empties a folder, keeping the folder itself. */
    public static void deleteOldFile(String path) {
        // A missing path or a regular file lists as null, so nothing is deleted.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /** Writes the text to the file, replacing what it held. */
    public static void writIoFile(String path, String text) {
        FileOutputStream out = null;
        try {
            // Creates or truncates the file; the parent folder must already exist. Failures are
            // printed and swallowed.
            out = new FileOutputStream(path);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Width in pixels from the default display's metrics.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Height from the same metrics as getScreenWidth.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Puts the text on the clipboard. */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label "text" is fixed; the new clip replaces whatever the clipboard held.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Opens the app's map (MapActivity) at the point, with the name and address. */
    public static void openMap(Activity activity, float latitude, float longitude, String address, String name) {
        Intent intent = new Intent(activity, MapActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("addr", address);
        // The coordinates are passed as strings, so 31.2f arrives as "31.2". Note the parameter
        // order is latitude first, then longitude.
        intent.putExtra("longitude", String.valueOf(longitude));
        intent.putExtra("latitude", String.valueOf(latitude));
        activity.startActivity(intent);
    }
}
