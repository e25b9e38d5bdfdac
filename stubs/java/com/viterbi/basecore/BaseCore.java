package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad service (not served): it shows no ad.
 */
public class BaseCore {
    private static final BaseCore instance = new BaseCore();

    public static BaseCore getInstance() {
        return instance;
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showInActivity(Activity activity) {
    }
}
