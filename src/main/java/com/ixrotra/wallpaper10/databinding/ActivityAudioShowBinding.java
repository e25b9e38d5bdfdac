/*
 * Holds the player screen's views of layout activity_audio_show: the seek bar, the elapsed and
 * total time labels, the title, the play button and a container. iv_download and iv_play are the
 * ids ClickBinding wires to the screen's one listener, so iv_play is both a field and a click
 * target.
 */
package com.ixrotra.wallpaper10.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zzlbalc.vtbu.R;

/**
 * Binding of layout activity_audio_show.
 */
public class ActivityAudioShowBinding extends ClickBinding {
    public final SeekBar progress;
    public final TextView start;
    public final TextView end;
    public final TextView tvTitle;
    public final ImageView ivPlay;
    public final FrameLayout container;

    public ActivityAudioShowBinding(View root) {
        super(root, R.id.iv_download, R.id.iv_play);
        progress = root.findViewById(R.id.progress);
        start = root.findViewById(R.id.start);
        end = root.findViewById(R.id.end);
        tvTitle = root.findViewById(R.id.tv_title);
        ivPlay = root.findViewById(R.id.iv_play);
        container = root.findViewById(R.id.container);
    }
}
