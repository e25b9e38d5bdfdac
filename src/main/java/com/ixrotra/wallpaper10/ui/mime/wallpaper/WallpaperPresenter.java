package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import com.viterbi.common.base.BasePresenter;

/**
 * Presenter contract for wallpaper screens. Results come back through the WallpaperView callbacks.
 */
public interface WallpaperPresenter extends BasePresenter {

    void loadWallpapers();
    void loadBitmap(String url);

}
