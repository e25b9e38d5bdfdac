/*
 * Shows a two-column grid of audio items with category shortcuts. initView creates a MainPresenter
 * with this fragment as its view and calls requestDataUrl. The presenter answers through
 * queryJsonSuccess, which takes a random subset of 30 and hands it to the adapter. Category labels
 * open AudioActivity with a fixed label. Item taps open AudioShowActivity, with taps less than a
 * second apart rejected by isFastClick.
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
import com.ixrotra.wallpaper10.adapter.AudioAdapter;
import com.ixrotra.wallpaper10.databinding.FraMain01Binding;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.ui.mime.audio.AudioActivity;
import com.ixrotra.wallpaper10.ui.mime.audio.AudioShowActivity;
import com.ixrotra.wallpaper10.ui.mime.main.MainPresenter;
import com.ixrotra.wallpaper10.ui.mime.main.MainPresenterContract;
import com.ixrotra.wallpaper10.ui.mime.main.MainView;
import com.ixrotra.wallpaper10.utils.DimenUtil;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.util.List;

public class OneMainFragment extends BaseFragment<FraMain01Binding, MainPresenterContract> implements MainView {

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.IL1Iii);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_01;
    }


    /**
     * Assigned in initView and used by bindEvent and queryJsonSuccess, so initView must run before
     * either of them.
     */
    AudioAdapter audioAdapter;
    /**
     * Static, so all OneMainFragment instances share it. It starts at 0, so the first call always
     * counts as a normal click.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME= 1000;  // 两次点击间隔不能少于1000ms

    /**
     * Returns true when less than 1000 ms have passed since the previous call. The timestamp is
     * updated even on a rejected call, so steady tapping keeps being rejected: calls at 5000 ms,
     * 5600, 6200 and 7300 give false, true, true and false.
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
        audioAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (isFastClick()) {
                    Toast.makeText(mContext, "点击过快请稍后点击哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter holds Audio objects, so the item is cast back to Audio before being
                // passed on.
                AudioShowActivity.startActivity(mContext, (Audio) item);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(List<Audio> audios) {
        // The same list can come back in a different order and subset on each delivery.
        List<Audio> randomAudios = VTBStringUtils.getRandomData(audios, 30);
        audioAdapter.addAllAndClear(randomAudios);
    }


    @Override
    public void initView() {
        createPresenter(new MainPresenter(this));
        // audioAdapter is only created below, so queryJsonSuccess relies on the reply arriving
        // after initView has finished.
        presenter.requestDataUrl();

        audioAdapter = new AudioAdapter(mContext, null, R.layout.item_audio);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // 10 dp is turned into pixels for the current screen, e.g. 30 px at density 3.
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext, 10)));
        binding.recycler.setAdapter(audioAdapter);
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // parent.
        binding.recycler.setNestedScrollingEnabled(false);
        // Passes the container5 view to I1I.I丨L().IL丨丨l.
        I1I.I丨L().IL丨丨l(getActivity(), binding.container5);
    }

    @Override
    public void onClickCallback(View view) {
        // Each label string is passed to AudioActivity as the category to show.
        switch (view.getId()) {
            case R.id.tv_jq:
                AudioActivity.startActivity(mContext, "机器");
                break;
            case R.id.tv_ns:
                AudioActivity.startActivity(mContext, "男生");
                break;
            case R.id.tv_nvs:
                AudioActivity.startActivity(mContext, "女生");
                break;
            case R.id.tv_zr:
                AudioActivity.startActivity(mContext, "自然");
                break;
        }
    }
}
