// Stand-in for PictureSelector 1.x: instead of a gallery screen, hands back the pictures (or videos) found in the device's public Pictures (Movies) folder, up to the count asked, compressed as configured; previews through PicturePreviewActivity.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureConfig {
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");
    private static final PictureConfig INSTANCE = new PictureConfig();

    private FunctionConfig config = new FunctionConfig();

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    public static void init(FunctionConfig functionConfig) {
        INSTANCE.config = functionConfig != null ? functionConfig : new FunctionConfig();
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    /**
     * The earlier selection stays chosen and the newest files of the folder fill it up to the
     * count asked (one in single mode). Finding nothing counts as a cancel: no callback.
     */
    public void openPhoto(Context context, final OnSelectResultCallback callback) {
        final FunctionConfig run = config;
        boolean video = run.type == FunctionConfig.TYPE_VIDEO;
        int max = run.selectMode == FunctionConfig.MODE_SINGLE ? 1 : Math.max(1, run.maxSelectNum);
        final List<LocalMedia> result = new ArrayList<>();
        List<String> chosen = new ArrayList<>();
        for (LocalMedia media : run.selectMedia) {
            if (result.size() < max && media.getPath() != null && new File(media.getPath()).isFile()) {
                result.add(media);
                chosen.add(media.getPath());
            }
        }
        File folder = Environment.getExternalStoragePublicDirectory(
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        for (File file : findMedia(folder, video ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS)) {
            if (result.size() >= max) {
                break;
            }
            if (chosen.contains(file.getAbsolutePath())) {
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            media.setType(video ? FunctionConfig.TYPE_VIDEO : FunctionConfig.TYPE_IMAGE);
            if (run.compress) {
                media.setCompressPath(video ? media.getPath() : compress(context, file, run));
            }
            result.add(media);
        }
        if (result.isEmpty() || callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSelectSuccess(result);
            }
        });
    }

    /** Opens the pictures (local paths or URLs) at the given one. */
    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        if (medias != null) {
            for (LocalMedia media : medias) {
                paths.add(media.getPath());
            }
        }
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putStringArrayListExtra(PicturePreviewActivity.EXTRA_PATHS, paths);
        intent.putExtra(PicturePreviewActivity.EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The media files under the folder, newest first. */
    private static List<File> findMedia(File folder, List<String> extensions) {
        List<File> found = new ArrayList<>();
        collect(folder, extensions, found);
        Collections.sort(found, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return found;
    }

    private static void collect(File folder, List<String> extensions, List<File> found) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file, extensions, found);
            } else if (name.lastIndexOf('.') > 0 && extensions.contains(name.substring(name.lastIndexOf('.') + 1))) {
                found.add(file);
            }
        }
    }

    /**
     * Writes a JPEG copy into the app's cache, shrunk to the compress size when pixel compression
     * is on and at the compress quality (at most 100) when quality compression is on. A file that cannot be
     * decoded or written is handed on as it is.
     */
    private static String compress(Context context, File file, FunctionConfig run) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (run.enablePixelCompress && run.compressW > 0 && run.compressH > 0) {
            while (bounds.outWidth / (options.inSampleSize * 2) >= run.compressW
                    && bounds.outHeight / (options.inSampleSize * 2) >= run.compressH) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        File dir = new File(context.getCacheDir(), "picture_compress");
        dir.mkdirs();
        File out = new File(dir, file.getName().replaceAll("\\.[^.]*$", "") + "_" + file.lastModified() + ".jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, run.enableQualityCompress ? Math.min(100, run.compressQuality) : 100, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // The copy is complete or already given up.
                }
            }
        }
    }
}
