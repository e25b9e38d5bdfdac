package com.viterbi.common.base;

/**
 * Stand-in for the maker's framework (not served): the type of every screen's presenter.
 */
public interface IBasePresenter {
}
