// Stand-in for PhotoPicker (cc.dagger.photopicker): instead of a gallery, returns at once the earlier selection filled up with the newest photos of the device's public Pictures folder, up to the count asked; cancelled when there is none.
package cc.dagger.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {
    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX, 1);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (result.size() < max && path != null && new File(path).isFile()) {
                    result.add(path);
                }
            }
        }
        List<File> photos = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photos);
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        PhotoFilter filter = PhotoPicker.getPhotoFilter();
        for (File photo : photos) {
            if (result.size() >= max) {
                break;
            }
            if (!result.contains(photo.getAbsolutePath()) && (filter == null || filter.accept(photo))) {
                result.add(photo.getAbsolutePath());
            }
        }
        if (result.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_SELECT_RESULT, result));
        }
        finish();
    }

    private static void collect(File folder, List<File> found) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (file.isDirectory()) {
                collect(file, found);
            } else if (name.lastIndexOf('.') > 0 && IMAGE_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
                found.add(file);
            }
        }
    }
}
