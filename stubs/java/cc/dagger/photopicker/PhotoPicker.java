// Stand-in for PhotoPicker (cc.dagger.photopicker): starts the picker (request 201, extra "select_result") and the preview (request 216, extra "photo_picker_paths").
package cc.dagger.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPicker {
    public static final int REQUEST_SELECTED = 201;
    public static final int REQUEST_PREVIEW = 216;
    public static final String EXTRA_SELECT_RESULT = "select_result";
    public static final String EXTRA_PREVIEW_PATHS = "photo_picker_paths";
    static final String EXTRA_MAX = "photo_picker_max";
    static final String EXTRA_SELECTED = "photo_picker_selected";
    static final String EXTRA_CURRENT = "photo_picker_current";

    private static PhotoPickerImageLoader imageLoader;
    private static PhotoFilter photoFilter;

    private PhotoPicker() {
    }

    public static void init(PhotoPickerImageLoader loader, PhotoFilter filter) {
        imageLoader = loader;
        photoFilter = filter;
    }

    static PhotoPickerImageLoader getImageLoader() {
        return imageLoader;
    }

    static PhotoFilter getPhotoFilter() {
        return photoFilter;
    }

    public static PickerBuilder load() {
        return new PickerBuilder();
    }

    public static PreviewBuilder preview() {
        return new PreviewBuilder();
    }

    /** Grid columns and the camera tile set the look of a gallery that this stand-in does not show. */
    public static class PickerBuilder {
        private int gridColumns;
        private boolean showCamera;
        private boolean multi;
        private int maxPickSize = 9;
        private ArrayList<String> selectedPaths = new ArrayList<>();

        public PickerBuilder gridColumns(int columns) {
            this.gridColumns = columns;
            return this;
        }

        public PickerBuilder showCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PickerBuilder multi() {
            this.multi = true;
            return this;
        }

        public PickerBuilder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public PickerBuilder selectedPaths(ArrayList<String> paths) {
            this.selectedPaths = paths != null ? paths : new ArrayList<String>();
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX, multi ? Math.max(1, maxPickSize) : 1);
            intent.putStringArrayListExtra(EXTRA_SELECTED, selectedPaths);
            activity.startActivityForResult(intent, REQUEST_SELECTED);
        }
    }

    public static class PreviewBuilder {
        private ArrayList<String> paths = new ArrayList<>();
        private int currentItem;

        public PreviewBuilder paths(ArrayList<String> paths) {
            this.paths = paths != null ? paths : new ArrayList<String>();
            return this;
        }

        public PreviewBuilder currentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PATHS, paths);
            intent.putExtra(EXTRA_CURRENT, currentItem);
            activity.startActivityForResult(intent, REQUEST_PREVIEW);
        }
    }
}
