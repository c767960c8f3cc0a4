/*
 * Wraps one HttpURLConnection, opened in the constructor, and either reads its whole body into a
 * string or streams it into a file under Constants.APK_Root with progress reports. Opening does
 * not contact the server; that first happens on a read or on getLength. If the URL is malformed
 * the connection stays null, and each method falls back: -1 length, an empty string, or a failed
 * download.
 */
package com.melletix.android.chenssh.net;

import android.util.Log;

import com.melletix.android.chenssh.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {
    private HttpURLConnection urlcon;
    private String sdcard;
    private String urlstr;

    public Download(String urlstr) {
        this.urlstr = urlstr;
        sdcard = Constants.APK_Root;
        urlcon = getConnection();
    }

    /**
     * Lines are joined with nothing between them, so a body "a\nb" comes back as "ab". Any failure
     * is only printed, and the method returns whatever was read so far, possibly "".
     */
    public String downloadAsString() {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            InputStream is = urlcon.getInputStream();
            // 添加流
            br = new BufferedReader(new InputStreamReader(is));
            String temp;
            while ((temp = br.readLine()) != null) {
                sb.append(temp);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    private HttpURLConnection getConnection() {
        HttpURLConnection urlcon = null;
        try {
            URL url = new URL(urlstr);
            urlcon = (HttpURLConnection) url.openConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlcon;
    }

    /**
     * getContentLength connects if needed and gives -1 when the server sends no length.
     */
    public int getLength() {
        return urlcon == null ? -1 : urlcon.getContentLength();
    }

    /**
     * The target path is Constants.APK_Root followed directly by filename, so the root must end
     * with a separator. downHandler gets the running byte count with type 1 after each chunk of up
     * to 1024 bytes, then type 2 once with the total. On any exception it gets (0, 0) and the
     * method returns 0; otherwise it returns 1.
     */
    public int down2sd(String filename, DownHandler downHandler) {
        StringBuilder sb = new StringBuilder(sdcard);

        File muldir = new File(sb.toString());

        if (!muldir.exists()) {
            muldir.mkdirs();
            Log.d("log", sb.toString());
        }
        sb.append(filename);
        File file = new File(sb.toString());
        InputStream input = null;
        FileOutputStream output = null;
        try {
            input = urlcon.getInputStream();
            // createNewFile does nothing if the file exists; the stream opened next truncates it,
            // so a repeated download overwrites the old file.
            file.createNewFile();
            output = new FileOutputStream(file);
            byte buffer[] = new byte[1024];
            int read;
            int hasRead = 0;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
                hasRead += read;
                downHandler.setSize(hasRead, 1);
            }
            downHandler.setSize(hasRead, 2);
            input.close();

        } catch (Exception e) {
            downHandler.setSize(0, 0);
            return 0;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 1;
    }

    public static abstract class DownHandler {
        /**
         * setType : 0 failed,1 ing,2 ok
         */
        public abstract void setSize(int size, int setType);
    }
}
