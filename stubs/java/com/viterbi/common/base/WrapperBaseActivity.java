package com.viterbi.common.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the maker's framework (not served): a BaseActivity whose layout sits under a
 * toolbar with a back arrow that finishes and a title.
 */
public abstract class WrapperBaseActivity<VB, P extends IBasePresenter> extends BaseActivity<VB, P> {
    private LinearLayout toolBar;
    private ImageView imageViewLeft;
    private TextView title;

    @Override
    public void setContentView(View content) {
        int barHeight = Math.round(48 * getResources().getDisplayMetrics().density);
        toolBar = new LinearLayout(this);
        toolBar.setGravity(Gravity.CENTER_VERTICAL);
        toolBar.setBackgroundColor(Color.parseColor("#E8EAF6"));
        imageViewLeft = new ImageView(this);
        imageViewLeft.setOnClickListener(v -> finish());
        toolBar.addView(imageViewLeft, barHeight, barHeight);
        title = new TextView(this);
        title.setTextSize(18);
        title.setTextColor(Color.parseColor("#212121"));
        toolBar.addView(title);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(toolBar, LinearLayout.LayoutParams.MATCH_PARENT, barHeight);
        page.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(page);
    }

    protected void initToolBar(String title) {
        this.title.setText(title);
    }

    protected void setToolBarBg(Drawable background) {
        toolBar.setBackground(background);
    }

    protected ImageView getImageViewLeft() {
        return imageViewLeft;
    }
}
