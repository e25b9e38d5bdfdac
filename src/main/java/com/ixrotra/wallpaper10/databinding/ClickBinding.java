package com.ixrotra.wallpaper10.databinding;

import android.view.View;

/**
 * What the bindings with clickable views share: one listener for every view whose id the
 * screen's onClickCallback switches on.
 */
public abstract class ClickBinding {
    private final View root;
    private final int[] clickIds;

    protected ClickBinding(View root, int... clickIds) {
        this.root = root;
        this.clickIds = clickIds;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : clickIds) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }
}
