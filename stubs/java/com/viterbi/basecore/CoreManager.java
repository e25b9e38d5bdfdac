package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad and splash service (not served): it shows no ad and no splash,
 * and every callback goes on at once.
 */
public class CoreManager {
    private static final CoreManager instance = new CoreManager();

    public static CoreManager getInstance() {
        return instance;
    }

    public interface InitCallback {
        void onInitDone();
    }

    public interface SplashCallback {
        void onFinish();
    }

    public interface ActionCallback {
        void onContinue();
    }

    public void init(Activity activity, String channel, InitCallback callback) {
        callback.onInitDone();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onFinish();
    }

    /**
     * No splash of the stand-in is ever up.
     */
    public boolean isSplashShowing() {
        return false;
    }

    public void runAfterCheck(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }

    public void onMainReady(Activity activity) {
    }

    public void attachPage(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }
}
