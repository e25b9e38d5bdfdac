package com.ixrotra.wallpaper10.common;

import com.viterbi.common.base.VTBApplication;

/**
 * The app's Application. channel is handed to CoreManager and to the privacy screen,
 * appPrivacy to the privacy screen only.
 */
public class App extends VTBApplication {

    public static String channel = "official";
    public static String appPrivacy = "privacy";

}
