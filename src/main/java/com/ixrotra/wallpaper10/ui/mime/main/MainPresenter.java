/*
 * Loads the audio list in two requests. requestDataUrl shows the loading dialog and fetches
 * dataUrl. A response code of 10000 makes its data field the address that loadAudioList fetches
 * next, while any other code shows a toast. Each untyped result is turned back into JSON and
 * parsed with gson into the type that step needs.
 */
package com.ixrotra.wallpaper10.ui.mime.main;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.callback.ApiCallback;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.utils.ToastUtil;
import com.ixrotra.wallpaper10.entitys.Audio;
import com.ixrotra.wallpaper10.entitys.VtbBaseResult;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> implements MainPresenterContract {


    public MainPresenter(MainView view) {
        super(view);
    }

    String dataUrl = "http://resource.example/data/getOssUrlByDataId?dataId=ZUBKNSWB1034079760885755904";

    @Override
    public void requestDataUrl() {
        view.showLoadingDialog();
        subscribe(apiService.getByUrl(dataUrl), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                VtbBaseResult vtbResult = gson.fromJson(gson.toJson(result), VtbBaseResult.class);
                if (vtbResult.getCode() == 10000) {
                    // The data field becomes a URL through toString, so it has to hold the plain
                    // address string.
                    loadAudioList(vtbResult.getData().toString());
                } else {
                    // A null or empty msg falls back to a fixed message.
                    ToastUtil.show(StringUtils.isEmpty(vtbResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbResult.getMsg());
                }
            }

            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }
        });

    }

    public void loadAudioList(String url) {
        subscribe(apiService.getByUrl(url), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The anonymous TypeToken keeps the List<Audio> element type that erasure would
                // otherwise lose.
                List<Audio> list = gson.fromJson(
                        gson.toJson(result),
                        new TypeToken<List<Audio>>() {
                        }.getType()
                );

                List<Audio> audioList = new ArrayList();
                // A null or empty parse result never reaches the view.
                if (list != null && list.size() > 0) {
                    for (Audio audio : list) {
                        audioList.add(audio);
                    }
                    view.queryJsonSuccess(audioList);
                }
            }

            @Override
            public void onError(ResponseThrowable responeThrowable) {
                super.onError(responeThrowable);
            }
        });
    }
}
