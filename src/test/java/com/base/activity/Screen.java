package com.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Html;
import android.widget.ListView;
import android.widget.TextView;

import com.appsbangla.sexguide.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * MainActivity as a user sees it: the shown topic's viewer, the drawer, and waits for the
 * viewer's loads and timed text to finish.
 */
class Screen {

	final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	final MainActivity activity = controller.get();

	/** The whole text of a story file, as the viewer shows it. */
	static String page(String storyFile) throws Exception {
		String xml = new String(Files.readAllBytes(Paths.get("src/main/assets", storyFile)), "UTF-8");
		return Html.fromHtml(xml.substring(xml.indexOf("[CDATA[") + 7, xml.indexOf("]]>"))).toString();
	}

	void until(Callable<Boolean> condition) throws Exception {
		until(1500, condition);
	}

	void until(int tries, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < tries && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Waits until the shown viewer holds the whole page. */
	void showsPage(final String storyFile, final String counter) throws Exception {
		final String expected = page(storyFile);
		until(new Callable<Boolean>() {
			public Boolean call() {
				return text(R.id.tv_item).equals(expected) && text(R.id.tv_conuter).equals(counter);
			}
		});
		assertEquals(expected, text(R.id.tv_item));
		assertEquals(counter, text(R.id.tv_conuter));
	}

	/** The text of the view with this id in the shown drawer item. */
	String text(int id) {
		return ((TextView) activity.shownItem.getView().findViewById(id)).getText().toString();
	}

	void click(int id) {
		activity.shownItem.getView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tapDrawer(int position) {
		ListView list = (ListView) activity.findViewById(R.id.drawer_list);
		list.performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	ArrayList<String> drawerEntries() {
		ListView list = (ListView) activity.findViewById(R.id.drawer_list);
		ArrayList<String> entries = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			entries.add(list.getAdapter().getItem(i).toString());
		}
		return entries;
	}
}
