/*
 * View contract for the launcher; toMain starts core initialization and then the splash.
 */
package com.ixrotra.wallpaper10.ui.mime.launcher;

import com.viterbi.common.base.IBaseView;

public interface LauncherView extends IBaseView {

    void toMain();

}
