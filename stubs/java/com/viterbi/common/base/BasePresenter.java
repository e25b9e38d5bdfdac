package com.viterbi.common.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.viterbi.common.callback.ApiCallback;
import com.viterbi.common.exception.ApiException;
import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.net.ApiService;
import com.viterbi.common.net.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for the maker's framework (not served): a presenter with its view, Gson and the
 * HTTP api. Requests run on an IO thread, answer on the main thread, and end with
 * view.hideLoading().
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private static final Scheduler MAIN = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    protected V view;
    protected final Gson gson = new Gson();
    protected final ApiService apiService = ApiService.Client.get();

    public BasePresenter(V view) {
        this.view = view;
    }

    protected <T> void subscribe(Observable<T> observable, ApiCallback callback) {
        request(observable, new BaseObserver<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(ApiException e) {
                callback.onError(new ResponseThrowable(e.getCause()));
            }
        });
    }

    <T> void request(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(MAIN)
                .doFinally(view::hideLoading)
                .subscribe(observer);
    }
}
