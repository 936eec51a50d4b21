/*
 * Robolectric tests of the page viewer in the first topic: stepping with the buttons and with
 * horizontal flings, wrapping at both ends, picking a page from the dialog, zoom sizes being saved
 * and used by a new viewer, and a missing story file parsing to null. Each test gets a fresh
 * activity through the Screen field.
 */
package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appsbangla.sexguide.R;
import com.base.utility.PreferencesHelper;
import com.xml.XmlLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	private final Screen screen = new Screen();

	/**
	 * Sends down, move and up to the scroll view 10 ms apart so the gesture detector sees a fling,
	 * then idles the looper so work posted by a sweep runs.
	 */
	private void fling(float fromX, float fromY, float toX, float toY) {
		ViewGroup view = (ViewGroup) screen.activity.shownItem.getView().findViewById(R.id.scrollView);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsStepThroughThePagesAndWrapAtBothEnds() throws Exception {
		screen.showsPage("nature1.xml", "1/3");
		screen.click(R.id.btn_prev);
		// Previous from page 1 wraps to the last page, 3 of 3.
		screen.showsPage("nature3.xml", "3/3");
		assertEquals("Page 3", screen.text(R.id.spinner_stories));
		screen.click(R.id.btn_next);
		screen.showsPage("nature1.xml", "1/3");
		screen.click(R.id.btn_next);
		screen.showsPage("nature2.xml", "2/3");
		assertEquals("Page 2", screen.text(R.id.spinner_stories));
	}

	@Test
	public void horizontalFlingsStepAndVerticalOnesDoNot() throws Exception {
		screen.showsPage("nature1.xml", "1/3");
		// The finger moves 200 px left and 10 down, which is a right sweep, and that is expected
		// to go forward.
		fling(250, 100, 50, 110);
		screen.showsPage("nature2.xml", "2/3");
		fling(50, 100, 250, 110);
		screen.showsPage("nature1.xml", "1/3");
		// A mostly vertical move (10 across, 250 up) reports no sweep, so the page stays.
		fling(150, 300, 140, 50);
		screen.showsPage("nature1.xml", "1/3");
	}

	@Test
	public void pickerListsThePagesAndLoadsTheChosenOne() throws Exception {
		screen.showsPage("nature1.xml", "1/3");
		screen.click(R.id.spinner_stories);
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Page 3", picker.getItems()[2].toString());
		picker.clickOnItem(2);
		screen.showsPage("nature3.xml", "3/3");
		assertEquals("Page 3", screen.text(R.id.spinner_stories));
	}

	@Test
	public void zoomStopsAt15AndTheSavedSizeStartsTheNextViewer() throws Exception {
		PreferencesHelper preferences = PreferencesHelper.getInstance(screen.activity);
		assertEquals(0, preferences.GetInt("text_size"));
		ViewGroup zoom = (ViewGroup) screen.activity.shownItem.getView().findViewById(R.id.zoomControls1);
		zoom.getChildAt(0).performClick();
		// From no saved size, the first control child gives 15; the second then adds 1 per tap, 15
		// to 16 to 17.
		assertEquals(15, preferences.GetInt("text_size"));
		zoom.getChildAt(1).performClick();
		zoom.getChildAt(1).performClick();
		assertEquals(17, preferences.GetInt("text_size"));
		TextView text = (TextView) new Screen().activity.shownItem.getView().findViewById(R.id.tv_item);
		// A new Screen builds a new viewer, which is expected to start at the saved 17.
		assertEquals(17f, text.getTextSize(), 0.01f);
	}

	@Test
	public void aMissingDataFileGivesNoHandler() {
		// parseStory is expected to give null, not throw, for an absent asset.
		assertNull(XmlLoader.parseStory("missing.xml", screen.activity));
	}
}
