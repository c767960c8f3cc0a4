/*
 * Keeps one process-wide instance whose files sit in a "CacheFile" folder under the app cache
 * directory, each file named by the decimal hashCode of its key. put, the getters and remove all
 * find that file through fileOf. I/O errors are printed and swallowed, so a failed read shows up
 * as null and a failed write leaves no sign.
 */
package com.melletix.android.chenssh.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Disk cache of strings (list JSON) under the app's cache folder, one file per key. A bitmap is
 * read back from the file of its key.
 */
public class CacheFile {
    private static CacheFile instance;
    private File cacheDir;

    private CacheFile(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized CacheFile getCache(Context context) {
        if (instance == null) {
            instance = new CacheFile(new File(context.getApplicationContext().getCacheDir(), "CacheFile"));
        }
        return instance;
    }

    private File fileOf(String key) {
        // For example, key "a" has hashCode 97 and maps to the file "97". Keys with equal hash
        // codes share one file.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            // Opening the stream truncates any existing file, so a put replaces the earlier value
            // rather than appending to it.
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes("UTF-8"));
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

    /** Returns the stored string, or null when the key has none. */
    public String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer from the file length. An empty file skips the loop and yields an
            // empty string rather than null.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than asked, so the loop continues until the buffer
                // is full or the stream ends early.
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Returns the bitmap stored under the key, or null. */
    public Bitmap getAsBitmap(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        // decodeFile returns null when the contents are not an image, such as a JSON string
        // written by put.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public void remove(String key) {
        fileOf(key).delete();
    }
}
