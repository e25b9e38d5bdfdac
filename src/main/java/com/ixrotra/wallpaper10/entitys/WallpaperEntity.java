package com.ixrotra.wallpaper10.entitys;

import java.io.Serializable;

/**
 * One wallpaper of the server's list. Serializable, since it travels to the details in an Intent.
 */
public class WallpaperEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
