package com.viterbi.common.base;

/**
 * Stand-in for the maker's framework (not served): what a presenter may ask of its screen.
 */
public interface IBaseView {
    void showLoadingDialog();

    void hideLoading();
}
