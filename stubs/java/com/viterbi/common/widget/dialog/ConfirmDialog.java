package com.viterbi.common.widget.dialog;

/**
 * Stand-in for the maker's framework (not served): the answer to DialogUtil.showDialog.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }
}
