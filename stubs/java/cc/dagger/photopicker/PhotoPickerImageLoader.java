// Stand-in for PhotoPicker (cc.dagger.photopicker): the image loader the app plugs in, which makes and fills the picker's image views.
package cc.dagger.photopicker;

import android.content.Context;
import android.widget.ImageView;

public abstract class PhotoPickerImageLoader<IV extends ImageView, PV extends ImageView> {

    public abstract IV onCreateGridItemView(Context context);

    public abstract void loadGridItemView(IV view, String path);

    public abstract void resumeRequests(Context context);

    public abstract void pauseRequests(Context context);

    public abstract PV onCreatePreviewItemView(Context context);

    public abstract void loadPreviewItemView(PV view, String path);
}
