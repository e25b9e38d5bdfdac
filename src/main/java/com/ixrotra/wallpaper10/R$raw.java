/*
 * Holds three raw resource IDs under type byte 0x0f, indexed 0 to 2 in character-code order of
 * their names.
 */
package com.ixrotra.wallpaper10;

public final class R$raw {
	public static final int keep = 0x7f0f0000;
	public static final int ps_click_music = 0x7f0f0001;
	public static final int zeus_keep_res_live = 0x7f0f0002;

	private R$raw() {}
}
