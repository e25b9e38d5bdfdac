/*
 * Builds the "Mine" settings page. Each resume calls I1I.I丨L().iIlLiL with IL1Iii_2.I丨L. initView
 * sets the stGxh switch from I1I.I丨L().lI丨lii, sends every later toggle to ll丨L1ii, and hides the
 * llYinsiSetting row. Taps routed through the binding reach onClickCallback, which opens the
 * privacy or agreement screen, feedback or about page, or runs Iu4e28L.lIi丨I.
 */
package com.ixrotra.wallpaper10.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.viterbi.basecore.I1I;
import com.viterbi.basecore.IL1Iii_2;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.IBasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.lu4e28Li1LL.Iu4e28L;
import com.ixrotra.wallpaper10.common.App;
import com.ixrotra.wallpaper10.databinding.FraMainMyBinding;
import com.zzlbalc.vtbu.R;

/**
 * "Mine" tab. The presenter type is IBasePresenter and no presenter is created here.
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, IBasePresenter> {
    /**
     * Creates the fragment with no arguments Bundle, so nothing is passed in through getArguments.
     */
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not only on first creation.
        I1I.I丨L().iIlLiL(getActivity(), IL1Iii_2.I丨L);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        // The layout's bound views forward their clicks to onClickCallback through this binding
        // variable.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        // The stored state is read before the listener is attached, so the setChecked call below
        // does not trigger ll丨L1ii.
        boolean isRecommendOn = I1I.I丨L().lI丨lii(getActivity());
        binding.stGxh.setChecked(isRecommendOn);//状态
        //配置开关的监听
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is written straight away with the current activity; there is no save
                // step.
                I1I.I丨L().ll丨L1ii(getActivity(), isChecked);
            }
        });
        //隐藏隐私设置模块
        binding.llYinsiSetting.setVisibility(View.GONE);
    }
    @Override
    public void onClickCallback(View view) {
        Intent intent;
        // IDs not listed below fall through without doing anything.
        switch (view.getId()) {
            case R.id.ll_mine_yinsi:
                /*隐私政策*/
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // The enum constant's name is sent as a string, e.g. "privacy".
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName","范例企业");//公司主体名称
                intent.putExtra("replayAppName","宅宅萝卜");//App应用名称
                // Only the privacy case adds channelType and app_privacy; the agreement case below
                // sends just the type and the two names.
                intent.putExtra("channelType",App.channel);//渠道参数
                intent.putExtra("app_privacy",App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                /*用户服务协议*/
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName","范例企业");//公司主体名称
                intent.putExtra("replayAppName","宅宅萝卜");//App应用名称
                startActivity(intent);
                break;
            case R.id.ll_mine_message:
                /*意见反馈*/
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            // This row is set to GONE in initView, so this case only fires if its visibility is
            // changed back.
            case R.id.ll_yinsi_setting:
                /*隐私设置*/
                new Iu4e28L(getActivity()).lIi丨I();
                break;
        }
    }
}
