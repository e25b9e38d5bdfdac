/*
 * Presenter contract for the launcher, told when the user's consent is in place.
 */
package com.ixrotra.wallpaper10.ui.mime.launcher;

import com.viterbi.common.base.IBasePresenter;

public interface LauncherPresenter extends IBasePresenter {

    void onPermissionGranted();

}
