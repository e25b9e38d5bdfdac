package com.viterbi.common.lu4e28Li1LL;

import android.util.Log;

/**
 * Stand-in for the maker's framework (not served), under the name that the app calls: the log.
 */
public class lu4e28Li1LL {

    public static void ILil(String tag, String message) {
        Log.i(tag, message);
    }
}
