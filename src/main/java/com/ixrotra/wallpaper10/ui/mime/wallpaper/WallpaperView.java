/*
 * Callbacks the presenter uses to deliver the loaded wallpaper list and the downloaded image
 * stream to a screen.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import com.viterbi.common.base.IBaseView;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;

import java.io.InputStream;
import java.util.List;

public interface WallpaperView extends IBaseView {
    void getWallpaperSuccess(List<WallpaperEntity> list);
    void getBitmapSuccess(InputStream iS);
}
