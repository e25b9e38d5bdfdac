package com.viterbi.common.callback;

import com.viterbi.common.exception.ResponseThrowable;
import com.viterbi.common.utils.ToastUtil;

/**
 * Stand-in for the maker's framework (not served): the answer to BasePresenter.subscribe.
 * A failure toasts its message.
 */
public abstract class ApiCallback {

    public abstract void onSuccess(Object result);

    public void onError(ResponseThrowable e) {
        ToastUtil.show(e.getMessage());
    }
}
