/*
 * Copies one named asset file into the Constants.FilePath2 folder the first time it is asked for,
 * so later code can read it from storage. The constructor creates FilePath1 (one level) and
 * FilePath2 (with its parents). It then starts the copy on a new thread, but only if no file of
 * that name exists, so it returns before the copy is done.
 */
package com.melletix.android.chenssh.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.melletix.android.chenssh.Constants;
import com.melletix.android.chenssh.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsWriteToSD {
    private Activity context;
    private String htmlName;

    public AssetsWriteToSD(Activity context, String htmlName) {
        this.context = context;
        this.htmlName = htmlName;
        File file = new File(Constants.FilePath1);
        if(!file.exists()){
            file.mkdir();
        }
        File f = new File(Constants.FilePath2);
        if(!f.exists()){
            f.mkdirs();
        }
        // An existing copy is kept; the asset is copied only when there is none.
        if(!isExist()){
            write();
        }
    }

    private void write() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getResources().getAssets().open(htmlName);
                    // The target path is FilePath2 followed directly by the asset name, the same
                    // path that isExist checks.
                    fos = new FileOutputStream(Constants.FilePath2 + htmlName);
                    byte[] b = new byte[1024];
                    int len = -1;
                    int number = 0;
                    while ((len = is.read(b)) > 0) {
                        fos.write(b, 0, len);
                        // number counts the bytes written; for example, a 2500-byte asset is
                        // copied in chunks of 1024, 1024 and 452 and records size 2500.
                        number += len;
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    // The byte count and an index of 0 go into a private SharedPreferences file
                    // named after the asset, written only after a full copy.
                    SharedPreferences sharedPref = MyApplication.getInstance().getSharedPreferences(htmlName, Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("size", number);
                    editor.putLong("index",0);
                    editor.commit();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is removed, so the next constructor call finds no file and
                    // copies again.
                    new File(Constants.FilePath2 + htmlName).delete();
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (is != null) is.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
    }

    private boolean isExist() {
        File file = new File(Constants.FilePath2 + htmlName);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
