/*
 * Robolectric tests of the drawer as a user meets it: switching topics, a second tap on the shown
 * topic, the other-apps page, the exit dialog, the banner following the network, and back reaching
 * the shown viewer first. Log lines are checked in Robolectric's captured log, where Print uses
 * the caller's simple class name as the tag.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.appsbangla.sexguide.R;
import com.sm.AppsBangla;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	/**
	 * True when any captured log line has exactly this tag and message; captured lines stay until
	 * ShadowLog.clear is called.
	 */
	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals(tag) && item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tappingATopicHidesTheShownOneAndShowsItsFirstPage() throws Exception {
		Screen screen = new Screen();
		screen.showsPage("nature1.xml", "1/3");
		DrawerLayout drawer = (DrawerLayout) screen.activity.findViewById(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START, false);
		// The array lets the anonymous listener record the latest drawer state; it stays idle
		// unless the drawer moves.
		final int[] drawerState = {DrawerLayout.STATE_IDLE};
		drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
			@Override
			public void onDrawerStateChanged(int newState) {
				drawerState[0] = newState;
			}
		});
		View nature = screen.activity.shownItem.getView();
		screen.tapDrawer(1);
		assertTrue(screen.activity.shownItem.isVisible());
		// The old topic's text view is expected to be empty once its nested viewer has been told
		// to hide.
		assertEquals("", ((TextView) nature.findViewById(R.id.tv_item)).getText().toString());
		screen.showsPage("cities1.xml", "1/3");
		// STATE_SETTLING shows that the drawer started closing after the tap.
		assertEquals("the drawer is closing", DrawerLayout.STATE_SETTLING, drawerState[0]);
		screen.tapDrawer(0);
		screen.showsPage("nature1.xml", "1/3");
		// A tap on the shown topic goes to reload() instead of switching, and the page must still
		// read whole, not doubled.
		screen.tapDrawer(0);
		assertEquals(Screen.page("nature1.xml"), screen.text(R.id.tv_item));
	}

	@Test
	public void otherAppsShowsTheMakersPageWithJavaScriptOn() {
		Screen screen = new Screen();
		screen.tapDrawer(2);
		assertTrue(screen.activity.shownItem instanceof AppsBangla);
		WebView web = (WebView) screen.activity.shownItem.getView().findViewById(R.id.apps_bangla_web_view);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The URL comes from a string resource; the shadow records the last one loaded.
		assertEquals(screen.activity.getString(R.string.apps_bangla_web_view_url), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void exitAsksFirstAndOnlyYesFinishes() {
		Screen screen = new Screen();
		screen.tapDrawer(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to close the app?", shadowOf(dialog).getMessage().toString());
		// The dialog can't be dismissed with back or an outside touch, so only its buttons close
		// it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the button's posted handling and dismissal run before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(screen.activity.isFinishing());
		screen.tapDrawer(3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.activity.isFinishing());
	}

	@Test
	public void theBannerAndItsRequestFollowTheNetwork() throws Exception {
		Screen online = new Screen();
		assertEquals(View.VISIBLE, online.activity.findViewById(R.id.banner).getVisibility());
		online.click(R.id.btn_next);
		assertTrue(logged("MainActivity", "banner ad requested"));
		ShadowLog.clear();
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, ConnectionDetector reports offline for the next Screen; the
		// first one was built while online.
		shadowOf(manager).setActiveNetworkInfo(null);
		Screen offline = new Screen();
		assertEquals(View.GONE, offline.activity.findViewById(R.id.banner).getVisibility());
		offline.click(R.id.btn_next);
		assertFalse(logged("MainActivity", "banner ad requested"));
	}

	@Test
	public void backReachesTheShownViewerFirst() {
		Screen screen = new Screen();
		screen.activity.onBackPressed();
		// The viewer's log line is checked first, then that the activity still finishes, since
		// MainActivity calls super after the item.
		assertTrue(logged("StoryFragment", "on back pressed"));
		assertTrue(screen.activity.isFinishing());
	}
}
