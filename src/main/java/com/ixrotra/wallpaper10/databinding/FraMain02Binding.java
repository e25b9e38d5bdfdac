/*
 * Finds the second tab's container and registers iv_Doodle as its only click id; MainActivityTest
 * shows that tap opening the picture picker.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout fra_main_02.
 */
public class FraMain02Binding extends ClickBinding {
    public final FrameLayout container;

    public FraMain02Binding(View root) {
        super(root, R.id.iv_Doodle);
        container = root.findViewById(R.id.container);
    }
}
