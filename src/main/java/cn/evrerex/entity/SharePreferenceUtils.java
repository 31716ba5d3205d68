/*
 * Reads and writes boolean flags in the private "dmtt" preferences file; a key that was never
 * written reads as false.
 */
package cn.evrerex.entity;

import android.content.Context;

public class SharePreferenceUtils {
	private static final String NAME = "dmtt";

	public static boolean getBoolean(Context context, String key) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
				.getBoolean(key, false);
	}

	public static void setBoolean(boolean value, String key, Context context) {
		// commit writes before returning, so a getBoolean call right after this sees the new
		// value.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(key, value).commit();
	}
}
