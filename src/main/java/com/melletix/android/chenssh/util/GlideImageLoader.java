/*
 * Gives the photo picker its views and the way to fill them. Grid cells are ImageViews,
 * center-cropped both by scale type and by Glide, and previews are zoomable PhotoViews. Pausing
 * and resuming are passed on to Glide's requests for the given context.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import cc.dagger.photopicker.PhotoPickerImageLoader;
import uk.co.senab.photoview.PhotoView;

/**
 * The PhotoPicker's image loader: square-cropped grid cells and zoomable previews, loaded with Glide.
 */
public class GlideImageLoader extends PhotoPickerImageLoader<ImageView, PhotoView> {

    @Override
    public ImageView onCreateGridItemView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void loadGridItemView(ImageView view, String path) {
        // DiskCacheStrategy.RESULT keeps the cropped, resized bitmap on disk, not the source file,
        // so a cell shown again reuses the small result.
        Glide.with(view.getContext()).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).into(view);
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public PhotoView onCreatePreviewItemView(Context context) {
        return new PhotoView(context);
    }

    @Override
    public void loadPreviewItemView(PhotoView view, String path) {
        // No crop or disk strategy is set here, so Glide's defaults apply and the PhotoView gets
        // the whole picture to zoom.
        Glide.with(view.getContext()).load(path).into(view);
    }
}
