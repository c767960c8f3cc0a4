package com.melletix.android.chenssh.util;

import android.app.Activity;

import com.melletix.android.chenssh.Constants;

import java.io.File;

/**
 * Prepares the small-video recorder: its folder for recordings under the app folder.
 */
public class CameraVideoUtil {

    public static void initSmallVideo(Activity activity) {
        File dir = new File(Constants.FilePath1, "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
