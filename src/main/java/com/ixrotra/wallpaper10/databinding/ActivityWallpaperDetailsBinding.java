/*
 * Finds the details image view and registers iv_back, tv_finish and tv_down with ClickBinding, so
 * one screen listener handles all three.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.ImageView;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout activity_wallpaper_details.
 */
public class ActivityWallpaperDetailsBinding extends ClickBinding {
    public final ImageView ivDetails;

    public ActivityWallpaperDetailsBinding(View root) {
        super(root, R.id.iv_back, R.id.tv_finish, R.id.tv_down);
        ivDetails = root.findViewById(R.id.iv_details);
    }
}
