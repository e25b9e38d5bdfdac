/*
 * Holds ten XML resource IDs under type byte 0x13, entries 0x0000 to 0x0009 in name order; a
 * private constructor blocks instances.
 */
package com.ixrotra.wallpaper10;

public final class R$xml {
	public static final int file_paths_public = 0x7f130000;
	public static final int ksad_file_paths = 0x7f130001;
	public static final int ps_file_paths = 0x7f130002;
	/**
	 * standalone_badge sorts before its _gravity and _offset variants because a shorter prefix
	 * comes first.
	 */
	public static final int standalone_badge = 0x7f130003;
	public static final int standalone_badge_gravity_bottom_end = 0x7f130004;
	public static final int standalone_badge_gravity_bottom_start = 0x7f130005;
	public static final int standalone_badge_gravity_top_start = 0x7f130006;
	public static final int standalone_badge_offset = 0x7f130007;
	public static final int tt_ad_file_paths = 0x7f130008;
	public static final int util_code_provider_paths = 0x7f130009;

	private R$xml() {}
}
