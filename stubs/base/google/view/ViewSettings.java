package base.google.view;

import android.app.Activity;

import com.base.utility.Print;

/**
 * Stand-in for the ad service's banner: the ad service is not rebuilt here, so a banner request
 * is only logged.
 */
public class ViewSettings {

	public static void setBannerAd(Activity activity) {
		Print.e(activity, "banner ad requested");
	}
}
