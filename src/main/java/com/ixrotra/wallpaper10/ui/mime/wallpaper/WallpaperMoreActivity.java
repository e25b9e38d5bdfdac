/*
 * Shows a three-column grid of up to 30 wallpapers picked at random from the full list the
 * presenter loads, under a toolbar titled with the name passed at launch. initView creates the
 * presenter and starts the load, then builds the adapter and grid. getWallpaperSuccess replaces
 * the adapter contents with the random pick. Tapping a tile opens WallpaperDetailsActivity for
 * that entity, unless the tap comes too soon after the previous one.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.wallpaper10.adapter.WallpaperAdapter;
import com.ixrotra.wallpaper10.databinding.ActivityAudioBinding;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.ixrotra.wallpaper10.utils.DimenUtil;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.io.InputStream;
import java.util.List;

public class WallpaperMoreActivity extends WrapperBaseActivity<ActivityAudioBinding, WallpaperPresenter> implements WallpaperView {

    /**
     * Static, so the debounce window is shared by every instance and every caller of isFastClick.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;

    /**
     * Every call records its own time, including calls that return true. The first call returns
     * false because lastClickTime starts at 0. Example: with taps at 0, 600 and 1700 ms after the
     * first, the results are false, true (600 < 1000) and false (1700 - 600 = 1100).
     */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean isFastClick = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return isFastClick;
    }

    public static void startActivity(Context context, String name) {
        Intent intent = new Intent(context, WallpaperMoreActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    String name;
    WallpaperAdapter wallpaperAdapter;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // wallpaperAdapter is assigned only in initView, so this relies on initView having run
        // before bindEvent.
        wallpaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (isFastClick()) {
                    Toast.makeText(mContext, "点击过快请稍后点击哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                WallpaperDetailsActivity.start(mContext, (WallpaperEntity) item);
            }
        });
    }

    @Override
    public void getBitmapSuccess(InputStream iS) {

    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> list) {
        // When the list holds 30 entries or fewer, the whole list is shown in its original order;
        // otherwise 30 distinct entries are shown in random order.
        List<WallpaperEntity> randomWallpapers = VTBStringUtils.getRandomWallpaper(list, 30);
        wallpaperAdapter.addAllAndClear(randomWallpapers);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        initToolBar(name);
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);

        createPresenter(new WallpaperPresenterImpl(this));
        presenter.loadWallpapers();

        wallpaperAdapter = new WallpaperAdapter(mContext, null, R.layout.item_wallpaper);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Sets 7 dp of spacing between tiles, converted to pixels for this device.
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext, 7)));
        binding.recycler.setAdapter(wallpaperAdapter);
        binding.recycler.setNestedScrollingEnabled(false);
        CoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio);
    }

}
