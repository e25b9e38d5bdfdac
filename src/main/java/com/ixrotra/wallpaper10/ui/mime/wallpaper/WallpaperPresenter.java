/*
 * Load operations the wallpaper screens ask for: the wallpaper list and one image's bytes.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import com.viterbi.common.base.IBasePresenter;

public interface WallpaperPresenter extends IBasePresenter {

    void loadWallpapers();
    void loadBitmap(String url);

}
