/*
 * Declares an empty class that has no members or behaviour.
 */
package com.ixrotra.wallpaper10.ui.mime.audio;

public class AudioPlaceholder {

}
