package com.base.activity;

import static org.junit.Assert.assertEquals;

import com.appsbangla.sexguide.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void opensWithTheDrawerAndTheFirstTopicsFirstPageWhole() throws Exception {
		Screen screen = new Screen();
		assertEquals(Arrays.asList("Nature", "Cities", "Other apps", "Exit"), screen.drawerEntries());
		screen.showsPage("nature1.xml", "1/3");
		assertEquals("Page 1", screen.text(R.id.spinner_stories));
	}
}
