package com.base.activity;

import com.appsbangla.sexguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric and prints what its screen shows once the first page has
 * appeared: `mvn -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		Screen screen = new Screen();
		screen.showsPage("nature1.xml", "1/3");
		System.out.println("Drawer: " + screen.drawerEntries());
		System.out.println("Picker: " + screen.text(R.id.spinner_stories) + "   Counter: " + screen.text(R.id.tv_conuter));
		System.out.println("Text:\n" + screen.text(R.id.tv_item));
	}
}
