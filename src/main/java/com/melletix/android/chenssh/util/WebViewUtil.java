package com.melletix.android.chenssh.util;

import android.app.Activity;
import android.util.Base64;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Offline helpers of the H5 pages: downloading a page file, a picture as Base64, and a disk cache of
 * the pictures a WebView loads. All of them do network I/O and must run off the main thread.
 */
public class WebViewUtil {

    /** Downloads url into file and returns the number of bytes written (0 when it failed). */
    public static int save(String url, File file) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                return copy(in, out);
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** Downloads url and returns its bytes as Base64 without line breaks ("" when it failed). */
    public static String GetUrlImageToBase64(String url) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Answers a picture request of a WebView from the disk cache, downloading it there first when
     * it is not cached yet. When that fails the given response is returned.
     */
    public static WebResourceResponse saveFile(String mimeType, String url, WebResourceResponse response, Activity activity) {
        File dir = new File(activity.getCacheDir(), "web_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, String.valueOf(url.hashCode()));
        if (!file.exists() || file.length() == 0) {
            if (save(url, file) == 0) {
                file.delete();
                return response;
            }
        }
        try {
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            e.printStackTrace();
            return response;
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        return conn;
    }

    private static int copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }
}
