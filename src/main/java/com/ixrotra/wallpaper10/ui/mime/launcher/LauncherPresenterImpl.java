/*
 * Once the screen reports the permission granted, the presenter tells its view, held by
 * BasePresenter, to move on to the main screen.
 */
package com.ixrotra.wallpaper10.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public class LauncherPresenterImpl extends BasePresenter<LauncherView> implements LauncherPresenter {

    public LauncherPresenterImpl(LauncherView view) {
        super(view);
    }

    @Override
    public void onPermissionGranted() {
        view.toMain();
    }
}
