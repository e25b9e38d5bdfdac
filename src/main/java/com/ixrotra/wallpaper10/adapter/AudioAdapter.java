/*
 * Binds each voice pack row by writing the pack's name into the row's tv_name text; the base
 * adapter holds the list and context and inflates the row layout given by layoutId.
 */
package com.ixrotra.wallpaper10.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.viterbi.common.base.BaseRecylerAdapter;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.zzlbalc.vtbu.R;

import java.util.List;

public class AudioAdapter extends BaseRecylerAdapter<Audio> {

    public AudioAdapter(Context context, List<Audio> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindItem(View itemView, int position, Audio item) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
    }
}
