/*
 * Finds the wallpaper tab's list and container5 and registers five click ids, four texts plus
 * iv_more; the tests show tv_sg and iv_more opening WallpaperMoreActivity with a name.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout fra_main_03.
 */
public class FraMain03Binding extends ClickBinding {
    public final RecyclerView recycler;
    public final FrameLayout container5;

    public FraMain03Binding(View root) {
        super(root, R.id.tv_bz, R.id.tv_sn, R.id.tv_sg, R.id.tv_kx, R.id.iv_more);
        recycler = root.findViewById(R.id.recycler);
        container5 = root.findViewById(R.id.container5);
    }
}
