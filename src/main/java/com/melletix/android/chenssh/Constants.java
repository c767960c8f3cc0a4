package com.melletix.android.chenssh;

import android.os.Environment;

import java.io.File;

/**
 * App-wide paths on the SD card: the app folder (FilePath1), its offline H5 pages (FilePath2),
 * downloaded APKs (APK_Root), upload records (dirPath) and the cached avatar of the logged-in user.
 */
public class Constants {
    private static final String SD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String FilePath1 = SD_ROOT + "/chengssh";
    public static final String FilePath2 = FilePath1 + "/html/";
    public static final String APK_Root = FilePath1 + "/apk/";
    public static final String dirPath = FilePath1 + "/qiniu";
    public static final File userIconFile = new File(FilePath1, "user_icon.png");
}
