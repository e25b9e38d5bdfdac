package com.ixrotra.wallpaper10.entitys;

import java.io.Serializable;

/**
 * One voice pack of the server's list. Serializable, since it travels to the player in an Intent.
 */
public class Audio implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
