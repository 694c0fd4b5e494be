package com.priretro;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small string settings (sound toggles, checkpoints), kept in the app's default SharedPreferences.
 */
public class Preferences {

	public static String LoadPreferenceByKey(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void SavePreferenceByKey(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}
}
