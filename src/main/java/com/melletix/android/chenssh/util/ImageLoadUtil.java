/*
 * Loads image URIs into ImageViews through Glide. Each helper pairs one kind of image with its own
 * placeholder and error drawable and turns off Glide's crossfade. loadIcon, loadPosts, loadPhotos
 * and loadVideo wrap the request in a try that discards any exception thrown while starting it,
 * such as Glide refusing a destroyed activity. loadAd, loadAdvert and loadSizePicture let such
 * exceptions reach the caller.
 */
package com.melletix.android.chenssh.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.melletix.android.chenssh.R;

public class ImageLoadUtil {

    public static void loadIcon(Context context, String uri, ImageView imageView) {
        try {
            // The error drawable is resolved from resources at once, while the placeholder is
            // passed as an id. dontAnimate swaps the placeholder for the image without a fade.
            Glide.with(context)
                    .load(uri)
                    .error(context.getResources().getDrawable(R.mipmap.default_icon))
                    .placeholder(R.mipmap.default_icon)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
        }

    }

    public static void loadPosts(Context context, String uri, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(uri)
                    .error(context.getResources().getDrawable(R.mipmap.default_qr_pic))
                    .placeholder(R.mipmap.default_qr_pic)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
        }

    }

    public static void loadPhotos(Context context, String uri, ImageView imageView) {
        try {
            Glide.with(context)
                    .load(uri)
                    .error(context.getResources().getDrawable(R.mipmap.default_posts))
                    .placeholder(R.mipmap.default_posts)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {

        }

    }

    public static void loadAd(Context context, String uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .error(context.getResources().getDrawable(R.mipmap.ad_default))
                .placeholder(R.mipmap.ad_default)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadAdvert(Context context, String uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .error(context.getResources().getDrawable(R.mipmap.advert))
                .placeholder(R.mipmap.advert)
                .dontAnimate()
                .into(imageView);
    }

    public static void loadSizePicture(Context context, String uri, final ImageView imageView) {
        // A SimpleTarget built without a size asks Glide for the image at its original size rather
        // than the view's size. The drawable is set only once loading succeeds, and no placeholder
        // is shown in the meantime.
        Glide.with(context)
                .load(uri)
                .error(context.getResources().getDrawable(R.mipmap.default_posts))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                                                        glideAnimation) {
                        imageView.setImageDrawable(resource);
                    }
                });
    }

    public static void loadVideo(Context context, String uri, ImageView imageView) {
        try {
            // With no placeholder or error drawable set, Glide has nothing of its own to show
            // while loading or on failure.
            Glide.with(context)
                    .load(uri)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {

        }

    }
}
