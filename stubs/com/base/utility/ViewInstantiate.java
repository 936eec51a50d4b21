package com.base.utility;

import android.app.Activity;

/**
 * Stand-in for the ad service's view set-up: the ad service is not rebuilt here, so this only
 * logs the call.
 */
public class ViewInstantiate {

	public static void Instantiate(Activity activity) {
		Print.e(activity, "ad views set up");
	}
}
