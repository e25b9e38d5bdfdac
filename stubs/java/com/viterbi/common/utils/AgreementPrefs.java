package com.viterbi.common.utils;

import android.content.Context;

/**
 * Stand-in for the maker's framework (not served): whether the user agreed to the privacy
 * policy, kept in preferences.
 */
public class AgreementPrefs {
    private static final String PREFS = "agreement";
    private static final String AGREED = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(AGREED, agreed).apply();
    }
}
