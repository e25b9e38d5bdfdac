package com.viterbi.common.lu4e28Li1LL;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the maker's framework (not served), under the name that the app calls: the
 * privacy-settings dialog, plain.
 */
public class Iu4e28L {
    private final Activity activity;

    public Iu4e28L(Activity activity) {
        this.activity = activity;
    }

    public void lIi丨I() {
        new AlertDialog.Builder(activity)
                .setTitle("隐私设置")
                .setMessage("个性化推荐可在“我的”页面开关。")
                .setPositiveButton("确定", null)
                .show();
    }
}
