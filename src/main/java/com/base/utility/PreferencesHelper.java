package com.base.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whole numbers kept in the app's shared preferences.
 */
public class PreferencesHelper {

	private final SharedPreferences preferences;

	private PreferencesHelper(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static PreferencesHelper getInstance(Context context) {
		return new PreferencesHelper(context);
	}

	/**
	 * 0 when the key was never set.
	 */
	public int GetInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void SetInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
}
