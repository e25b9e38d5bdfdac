package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import com.viterbi.common.base.BaseView;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;

import java.io.InputStream;
import java.util.List;

/**
 * Callbacks the presenter invokes when a wallpaper list or an image stream arrives.
 */
public interface WallpaperView extends BaseView {
    void getWallpaperSuccess(List<WallpaperEntity> list);
    void getBitmapSuccess(InputStream iS);
}
