/*
 * Holds the views of layout activity_audio, found once under root: the pack list and a frame
 * container. No click ids go to ClickBinding, so its setOnClickListener wires nothing here.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout activity_audio.
 */
public class ActivityAudioBinding extends ClickBinding {
    public final RecyclerView recycler;
    public final FrameLayout container;

    public ActivityAudioBinding(View root) {
        super(root);
        recycler = root.findViewById(R.id.recycler);
        container = root.findViewById(R.id.container);
    }
}
