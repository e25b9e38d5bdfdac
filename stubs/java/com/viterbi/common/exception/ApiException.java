package com.viterbi.common.exception;

/**
 * Stand-in for the maker's framework (not served): a failed request, for BaseObserver.
 */
public class ApiException extends Exception {

    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
