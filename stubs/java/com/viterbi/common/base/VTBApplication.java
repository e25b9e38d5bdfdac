package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's framework (not served): the Application base. It readies utilcodex,
 * whose own start-up provider comes with the library's manifest, which this build does not merge.
 */
public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    /**
     * The maker's SDKs start here; the stand-in has none.
     */
    public void onPrivacyAccepted() {
    }

    public void onPrivacyDeclined() {
    }
}
