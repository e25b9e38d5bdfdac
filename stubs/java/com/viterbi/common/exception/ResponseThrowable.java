package com.viterbi.common.exception;

/**
 * Stand-in for the maker's framework (not served): a failed request, for ApiCallback.
 */
public class ResponseThrowable extends Exception {

    public ResponseThrowable(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
