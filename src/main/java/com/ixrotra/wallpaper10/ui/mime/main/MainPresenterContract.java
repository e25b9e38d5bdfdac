/*
 * Presenter contract for the main screen, exposing the data request that MainPresenter implements.
 */
package com.ixrotra.wallpaper10.ui.mime.main;

import com.viterbi.common.base.IBasePresenter;

public interface MainPresenterContract extends IBasePresenter {


    void requestDataUrl();
}
