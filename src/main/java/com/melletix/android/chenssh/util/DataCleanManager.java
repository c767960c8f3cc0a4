/*
 * Measures and empties the app's internal cache folder and, while external storage is mounted, the
 * external cache folder as well. getTotalCacheSize sums file lengths recursively through
 * getFolderSize and turns the total into text with getFormatSize. clearAllCache walks the same two
 * folders with deleteDir, which removes their contents depth-first while the folders themselves
 * remain.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache folders) for the settings
 * page.
 */
public class DataCleanManager {

    /** The cache size as text, e.g. "0KB", "12.5KB", "3.2MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        // The external cache is counted only while storage reports MEDIA_MOUNTED, the same check
        // clearAllCache uses before deleting.
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what the folder holds; the folder itself stays. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder can't be listed, which ends the walk for that
        // folder.
        if (children == null) {
            return;
        }
        // Each child is emptied before it is deleted, because File.delete fails on a folder that
        // still holds files.
        for (File child : children) {
            deleteDir(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0 bytes, a plain file as its length, and a folder as
        // the recursive sum of its children.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Picks the largest unit whose value is at least 1 and rounds it half-up to two decimals, e.g.
     * 1536 bytes gives kb 1.5 and mb below 1, so "1.50KB"; anything under 1024 bytes is reported
     * as "0KB".
     */
    private static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
