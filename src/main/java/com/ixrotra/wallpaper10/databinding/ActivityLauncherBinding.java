/*
 * Finds the launcher layout's masker view and container once under root; with no ClickBinding
 * base, it wires no clicks.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout activity_launcher.
 */
public class ActivityLauncherBinding {
    public final View masker;
    public final FrameLayout container;

    public ActivityLauncherBinding(View root) {
        masker = root.findViewById(R.id.masker);
        container = root.findViewById(R.id.container);
    }
}
