package com.ixrotra.wallpaper10.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.zzlbalc.vtbu.R;

/**
 * Glide-backed image loader for the picture selector. One shared instance is used.
 */
public class GlideEngine2 implements ImageEngine {

    public static GlideEngine2 createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class delays creating the instance until first use. Class initialization
     * guarantees a single instance across threads.
     */
    private static final class InstanceHolder {
        static final GlideEngine2 instance = new GlideEngine2();
    }

    /**
     * Private, so the only instance comes from createGlideEngine.
     */
    private GlideEngine2() {
    }

    /**
     * Return loading image
     *
     * @param context   Context
     * @param url       Image path
     * @param imageView Resource ImageView
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads only when this check passes. Otherwise the ImageView is left unchanged.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Return loading image width and height
     *
     * @param context   Context
     * @param imageView imageView
     * @param url       Image path
     * @param width     The width of the resource image
     * @param height    The height of the resource image
     */
    @Override
    public void loadImage(@NonNull Context context, ImageView imageView, String url, int width, int height) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).load(url).override(width, height).into(imageView);
        }
    }

    /**
     * Return loading album cover likeness
     *
     * @param context   Context
     * @param url       Image path
     * @param imageView Resource ImageView
     */
    @Override
    public void loadAlbumCover(@NonNull Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The album cover is requested at 180 by 180 pixels.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    /**
     * Return loading grid to cover
     *
     * @param context   Context
     * @param url       Image path
     * @param imageView Resource ImageView
     */
    @Override
    public void loadGridImage(@NonNull Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid thumbnails are requested at 200 by 200 pixels.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    /**
     * Pause request Glide loading
     *
     * @param context Context
     */
    @Override
    public void pauseRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    /**
     * Resume request Glide loading
     *
     * @param context Context
     */
    @Override
    public void resumeRequests(Context context) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context).resumeRequests();
        }
    }

}
