package com.viterbi.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the maker's framework (not served).
 */
public class DialogUtil {

    /**
     * Shows the message with OK and cancel, and tells the listener which was tapped.
     */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         ConfirmDialog.OnConfirmListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .show();
    }
}
