/*
 * Holds one plurals resource ID, type byte 0x0e, at entry index 0; the private constructor blocks
 * instances.
 */
package com.ixrotra.wallpaper10;

public final class R$plurals {
	public static final int mtrl_badge_content_description = 0x7f0e0000;

	private R$plurals() {}
}
