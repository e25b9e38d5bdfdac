package com.viterbi.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's framework (not served): the base of the app's screens.
 * setDataBindingLayout shows the layout, binds it, then runs initView and bindEvent.
 */
public abstract class BaseActivity<VB, P extends IBasePresenter> extends AppCompatActivity {
    protected VB binding;
    protected P presenter;
    protected Activity mContext;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = Screens.bind(getClass(), root);
        initView();
        bindEvent();
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        loadingDialog = Screens.showLoading(loadingDialog, this);
    }

    public void hideLoadingDialog() {
        Screens.hideLoading(loadingDialog);
    }

    public void networkstateChange(boolean isConnect) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View v);
}
