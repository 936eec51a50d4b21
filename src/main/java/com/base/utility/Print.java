package com.base.utility;

import android.util.Log;

/**
 * Log lines tagged with the class of the object that writes them.
 */
public class Print {

	public static void e(Object caller, String message) {
		Log.e(caller.getClass().getSimpleName(), message);
	}
}
