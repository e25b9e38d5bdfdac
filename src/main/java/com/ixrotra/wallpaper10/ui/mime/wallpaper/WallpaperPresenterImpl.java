/*
 * Fetches the wallpaper list and raw image bytes over the network through the inherited
 * apiService, and hands each result to the attached WallpaperView. Each request runs through
 * execute with a BaseObserver. On failure, the base observer's handling is used and the view gets
 * no success call.
 */
package com.ixrotra.wallpaper10.ui.mime.wallpaper;

import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.net.BaseObserver;
import com.ixrotra.wallpaper10.entitys.WallpaperEntity;

import java.util.List;

import okhttp3.ResponseBody;

public class WallpaperPresenterImpl extends BaseCommonPresenter<WallpaperView> implements WallpaperPresenter {

    public WallpaperPresenterImpl(WallpaperView view) {
        super(view);
    }

    @Override
    public void loadWallpapers() {
        execute(apiService.getData("http://data.example/moban/new_wallpaper_data.json"),
                new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The body is typed only as Object, so it is serialized back to JSON and
                        // parsed again with a TypeToken to recover the List<WallpaperEntity>
                        // element type.
                        List<WallpaperEntity> wallpapers = gson.fromJson(gson.toJson(o), new TypeToken<List<WallpaperEntity>>() {
                        }.getType());
                        view.getWallpaperSuccess(wallpapers);
                    }

                    @Override
                    public void onFailure(ApiException call) {
                        super.onFailure(call);
                    }
                });
    }

    @Override
    public void loadBitmap(String url) {
        execute(apiService.download(url),
                new BaseObserver<ResponseBody>() {

                    @Override
                    public void onFailure(ApiException call) {
                        super.onFailure(call);
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        // Only the stream is passed on; the view reads it, and
                        // WallpaperDetailsActivity decodes it into a bitmap.
                        view.getBitmapSuccess(body.byteStream());
                    }
                });
    }

}
