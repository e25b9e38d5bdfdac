/*
 * Binds each wallpaper row by having Glide load the entity's URL into the row's iv_img image view,
 * using the context kept by the base adapter.
 */
package com.ixrotra.wallpaper10.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.zzlbalc.vtbu.R;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public WallpaperAdapter(Context context, List<WallpaperEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(View itemView, int position, WallpaperEntity item) {
        // Glide loads off the main thread and sets the image when it arrives; a recycled row's
        // earlier request into the same ImageView is replaced by this one.
        Glide.with(context).load(item.getUrl()).into((ImageView) itemView.findViewById(R.id.iv_img));
    }
}
