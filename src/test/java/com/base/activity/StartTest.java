package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.appsbangla.sexguide.R;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void opensWithTheDrawerAndTheFirstTopicsFirstPageWhole() throws Exception {
		final Screen screen = new Screen();
		assertEquals(Arrays.asList("Nature", "Cities", "Other apps", "Exit"), screen.drawerEntries());
		screen.showsPage("nature1.xml", "1/3");
		assertEquals("Page 1", screen.text(R.id.spinner_stories));

		// Coming back to the app loads the page again; a page already whole gains nothing.
		final int whole = Screen.page("nature1.xml").length();
		screen.controller.pause().resume();
		screen.until(200, new Callable<Boolean>() {
			public Boolean call() {
				return screen.text(R.id.tv_item).length() > whole;
			}
		});
		screen.showsPage("nature1.xml", "1/3");
	}

	/** Holds the viewer's loads back until the latch is counted down. */
	private static CountDownLatch holdLoads() {
		final CountDownLatch loads = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				try {
					loads.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		return loads;
	}

	@Test
	public void buttonsTappedBeforeTheFirstPageHasLoadedStepFromIt() throws Exception {
		CountDownLatch loads = holdLoads();
		Screen screen;
		try {
			screen = new Screen();
			screen.click(R.id.btn_prev);
			screen.click(R.id.btn_next);
			screen.click(R.id.btn_next);
		} finally {
			loads.countDown();
		}
		screen.showsPage("nature2.xml", "2/3");
		assertEquals("Page 2", screen.text(R.id.spinner_stories));

		// No timer of the first load is left to append the old page while the next one loads.
		loads = holdLoads();
		try {
			screen.click(R.id.btn_next);
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			loads.countDown();
		}
		screen.showsPage("nature3.xml", "3/3");
	}
}
