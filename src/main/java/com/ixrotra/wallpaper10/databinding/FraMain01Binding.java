/*
 * Finds the first tab's pack list and container5 and hands tv_jq, tv_ns, tv_nvs and tv_zr to
 * ClickBinding, so one listener gets every tap on them.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout fra_main_01.
 */
public class FraMain01Binding extends ClickBinding {
    public final RecyclerView recycler;
    public final FrameLayout container5;

    public FraMain01Binding(View root) {
        super(root, R.id.tv_jq, R.id.tv_ns, R.id.tv_nvs, R.id.tv_zr);
        recycler = root.findViewById(R.id.recycler);
        container5 = root.findViewById(R.id.container5);
    }
}
