package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's ad service (not served), under the names that the app calls: it
 * shows no ad, and keeps the state of the personal-recommendation switch in preferences.
 */
public class I1I {
    private static final I1I instance = new I1I();
    private static final String PREFS = "basecore";
    private static final String RECOMMEND = "personal_recommend";

    public static I1I I丨L() {
        return instance;
    }

    /**
     * Whether personal recommendation is on; it is until the user turns it off.
     */
    public boolean lI丨lii(Activity activity) {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(RECOMMEND, true);
    }

    public void ll丨L1ii(Activity activity, boolean on) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(RECOMMEND, on).apply();
    }

    public void iIlLiL(Activity activity, IL1Iii_2 place) {
    }

    public void IL丨丨l(Activity activity, ViewGroup container) {
    }

    public void Ll丨1(Activity activity, ViewGroup container) {
    }
}
