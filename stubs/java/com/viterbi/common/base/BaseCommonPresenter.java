package com.viterbi.common.base;

import com.viterbi.common.net.BaseObserver;

import io.reactivex.Observable;

/**
 * Stand-in for the maker's framework (not served): a BasePresenter whose requests answer a
 * typed BaseObserver.
 */
public class BaseCommonPresenter<V extends IBaseView> extends BasePresenter<V> {

    public BaseCommonPresenter(V view) {
        super(view);
    }

    protected <T> void execute(Observable<T> observable, BaseObserver<T> observer) {
        request(observable, observer);
    }
}
