/*
 * Shows a three-column wallpaper grid with topic shortcuts. initView creates a
 * WallpaperPresenterImpl with this fragment as its view and calls loadWallpapers. The presenter
 * replies through getWallpaperSuccess, which keeps a random selection of 60 and hands it to the
 * adapter. Topic labels and the more icon open WallpaperMoreActivity with a fixed label. Item taps
 * open WallpaperDetailsActivity unless isFastClick rejects them.
 */
package com.ixrotra.wallpaper10.ui.mime.main.fra;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.wallpaper10.adapter.WallpaperAdapter;
import com.ixrotra.wallpaper10.databinding.FraMain03Binding;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperDetailsActivity;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperMoreActivity;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperPresenter;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperPresenterImpl;
import com.ixrotra.wallpaper10.ui.mime.wallpaper.WallpaperView;
import com.ixrotra.wallpaper10.utils.DimenUtil;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.io.InputStream;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, WallpaperPresenter> implements WallpaperView {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each tab passes its own IL1Iii_2 constant here; this one passes I1I.
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.I1I);
    }


    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    /**
     * Assigned in initView; bindEvent calls a method on it, so initView has to run first.
     */
    private WallpaperAdapter wallpaperAdapter;
    /**
     * Static fields belong to their own class, so this timer is separate from OneMainFragment's. A
     * tap in one tab does not throttle the other.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME= 1000;  // 两次点击间隔不能少于1000ms

    /**
     * Compares against the previous call and then stores the current time. With calls at 0 ms,
     * 400, 900 and 1950, the 400 and 900 calls return true, and the 1950 call returns false
     * because 1050 ms have passed since 900.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime-lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        wallpaperAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                // A rejected tap only shows the toast; it is not queued to run later.
                if (isFastClick()) {
                    Toast.makeText(mContext, "点击过快请稍后点击哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The item is cast to WallpaperEntity because the adapter is filled only with
                // WallpaperEntity lists.
                WallpaperDetailsActivity.start(mContext, (WallpaperEntity) item);
            }
        });
    }

    @Override
    public void getWallpaperSuccess(List<WallpaperEntity> wallpapers) {
        // Picks 60 wallpapers at random; the selection can differ on each delivery.
        List<WallpaperEntity> randomWallpaper = VTBStringUtils.getRandomWallpaper(wallpapers, 60);

        wallpaperAdapter.addAllAndClear(randomWallpaper);
    }


    @Override
    public void getBitmapSuccess(InputStream inputStream) {

    }

    @Override
    public void initView() {
        // The request is sent before the adapter exists, so getWallpaperSuccess depends on the
        // reply arriving after initView has returned.
        createPresenter(new WallpaperPresenterImpl(this));
        presenter.loadWallpapers();

        wallpaperAdapter = new WallpaperAdapter(mContext, null, R.layout.item_wallpaper);
        // Three columns, against two in the audio tab; the 10 dp spacing below applies around each
        // cell.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext, 10)));
        binding.recycler.setAdapter(wallpaperAdapter);
        binding.recycler.setNestedScrollingEnabled(false);
        // Passes container5 to I1I.I丨L().IL丨丨l with the hosting activity.
        I1I.I丨L().IL丨丨l(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        // Each topic label is passed to WallpaperMoreActivity as the topic name; unlisted IDs do
        // nothing.
        switch (view.getId()) {
            case R.id.tv_bz:
                WallpaperMoreActivity.startActivity(mContext,"壁纸");
                break;
            case R.id.tv_sn:
                WallpaperMoreActivity.startActivity(mContext,"少年");
                break;
            case R.id.tv_sg:
                WallpaperMoreActivity.startActivity(mContext,"伤感");
                break;
            case R.id.tv_kx:
                WallpaperMoreActivity.startActivity(mContext,"开心");
                break;
            // The more icon opens the same screen as the labels, with a label of its own.
            case R.id.iv_more:
                WallpaperMoreActivity.startActivity(mContext,"热门樱花壁纸");
                break;
        }
    }

    @Override
    public void hideLoading() {

    }
}
