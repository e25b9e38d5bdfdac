/*
 * Shows a two-column grid of audio entries under a title passed in the intent, and opens the
 * detail screen for a tapped entry. initView builds the toolbar and a MainPresenter, asks it for
 * data, and sets up the adapter and grid. The presenter answers through queryJsonSuccess, which
 * passes the list through VTBStringUtils.getRandomData with a count of 30 before loading it. Item
 * taps go through isFastClick, whose timestamp is static and so shared by every instance.
 */
package com.ixrotra.wallpaper10.ui.mime.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.WrapperBaseActivity;
import com.viterbi.common.widget.view.ItemDecorationPading;
import com.ixrotra.wallpaper10.adapter.AudioAdapter;
import com.ixrotra.wallpaper10.databinding.ActivityAudioBinding;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.ui.mime.main.MainPresenter;
import com.ixrotra.wallpaper10.ui.mime.main.MainPresenterContract;
import com.ixrotra.wallpaper10.ui.mime.main.MainView;
import com.ixrotra.wallpaper10.utils.DimenUtil;
import com.ixrotra.wallpaper10.utils.VTBStringUtils;
import com.zzlbalc.vtbu.R;

import java.util.List;

public class AudioActivity extends WrapperBaseActivity<ActivityAudioBinding, MainPresenterContract> implements MainView{
    AudioAdapter audioAdapter;
    String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_audio);
    }

    /*防止快速点击*/
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Reports whether this tap came less than 1000 ms after the previous one. Example: taps at t,
     * t+500 and t+1200 give false, true, true, because the third is measured from t+500 (700 ms),
     * not from t.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // The timestamp moves on every call, even a rejected one, so steady rapid tapping stays
        // blocked until a full second of quiet.
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void initView() {
        // Comes from startActivity's "name" extra and is used only as the toolbar title.
        name = getIntent().getStringExtra("name");
        initToolBar(name);
        setToolBarBg(null);
        getImageViewLeft().setImageResource(R.mipmap.ic_back);
        createPresenter(new MainPresenter(this));
        presenter.requestDataUrl();
        audioAdapter = new AudioAdapter(mContext,null,R.layout.item_audio);
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recycler.addItemDecoration(new ItemDecorationPading(DimenUtil.dp2px(mContext, 10)));
        binding.recycler.setAdapter(audioAdapter);
        binding.recycler.setNestedScrollingEnabled(false);
        BaseCore.getInstance().showInContainer(this, binding.container);
        BaseCore.getInstance().showInActivity(this);
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback); 
        audioAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, Object item) {
                if(isFastClick()){
                    Toast.makeText(mContext, "点击过快请稍后点击哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cast holds because the adapter is filled only by queryJsonSuccess with Audio
                // objects.
                AudioShowActivity.startActivity(mContext,(Audio)item);
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void queryJsonSuccess(List<Audio> list) {
        List<Audio> randomAudios = VTBStringUtils.getRandomData(list,30);
        // addAllAndClear replaces whatever the grid showed before, so a repeated callback does not
        // stack results.
        audioAdapter.addAllAndClear(randomAudios);
    }

    public static void startActivity(Context mContext,String name){
        Intent intent = new Intent(mContext, AudioActivity.class);
        intent.putExtra("name",name);
        mContext.startActivity(intent);
    }
}
