/*
 * Each key maps to one file in a fixed directory. fileOf names the file by encoding the key, set
 * writes it whole, get reads it back and del removes it. I/O errors in set and get are printed,
 * not thrown, so callers only see null from get or silent loss from set.
 */
package com.melletix.android.chenssh.qiniu.storage.persistent;

import com.melletix.android.chenssh.qiniu.storage.Recorder;
import com.melletix.android.chenssh.qiniu.utils.UrlSafeBase64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps upload records as files in one directory, each named by the URL-safe Base64 of its key.
 */
public final class FileRecorder implements Recorder {
    private final String directory;

    /**
     * Creates the directory and any parents if missing. It throws if creation fails, or if the
     * path already exists as a regular file.
     */
    public FileRecorder(String directory) throws IOException {
        this.directory = directory;
        File dir = new File(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdir failed");
        }
        if (!dir.isDirectory()) {
            throw new IOException("does not mkdir");
        }
    }

    /**
     * URL-safe encoding keeps '/' out of file names, so any key gives a single name in the
     * directory; for example "key" becomes "a2V5".
     */
    private File fileOf(String key) {
        return new File(directory, UrlSafeBase64.encodeToString(key));
    }

    /**
     * Opening the stream truncates any earlier record for the same key, so the new data replaces
     * it.
     */
    @Override
    public void set(String key, byte[] data) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(data);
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

    /**
     * Returns null both when no record exists and on a read error, so callers cannot tell the two
     * apart.
     */
    @Override
    public byte[] get(String key) {
        File f = fileOf(key);
        if (!f.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so the loop repeats until the array
            // is full or the stream ends.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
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

    @Override
    public void del(String key) {
        // The delete result is ignored; deleting a missing record does nothing.
        fileOf(key).delete();
    }
}
