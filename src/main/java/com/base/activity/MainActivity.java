/*
 * Builds the drawer at creation: each group in groups.xml becomes a topic item once its pages file
 * is parsed, followed by the other-apps item and the exit item. Every item is added once to the
 * content frame with all but the first hidden, and the drawer rows are their titles in the same
 * order, so a tapped row's position picks the item whose fire() runs. shownItem is the state
 * shared with NavDrawerItem.fire(), which swaps it on each switch, and back presses reach it
 * before the activity handles them.
 */
package com.base.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidhive.info.materialdesign.model.NavDrawerItem;

import com.appsbangla.sexguide.R;
import com.sm.AppsBangla;
import com.sm.ExitApp;
import com.sm.SMItemSelection;
import com.xml.GroupObj;
import com.xml.XmlLoader;

import java.util.ArrayList;

/**
 * The start: a drawer with one entry per topic, the other apps and exit; the first topic is shown.
 */
public class MainActivity extends ActionBarActivity {

	/**
	 * Drawer rows are built from this list in order, so a row's position is its index here.
	 */
	private final ArrayList<NavDrawerItem> items = new ArrayList<NavDrawerItem>();
	/**
	 * The item in the content container that the user sees; NavDrawerItem.fire() switches it.
	 */
	public NavDrawerItem shownItem;
	private DrawerLayout drawer;
	private ListView drawerList;
	private ActionBarDrawerToggle toggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.drawer_list);

		// A group's pages file is parsed before its item is made, because the item is given the
		// group's page list.
		for (GroupObj group : XmlLoader.parseGroup("groups.xml", this).getGroups()) {
			group.addLayer1Objs(XmlLoader.parseLayer1(group.getLayer1RootPath(), this).getLayer1Objs());
			items.add(new SMItemSelection(this, false, group.getName().toString(), 0, 0, 0, group.getLayer1Objs()));
		}
		items.add(new AppsBangla(this, false, getString(R.string.drawer_other_apps), 0, 0, 0));
		items.add(new ExitApp(this, false, getString(R.string.drawer_exit), 0, 0, 0));

		ArrayList<String> titles = new ArrayList<String>();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (NavDrawerItem item : items) {
			titles.add(item.getTitle());
			transaction.add(R.id.content_frame, item);
			// The identity check keeps only the first item visible; with two groups, items 1 to 3
			// are hidden.
			if (item != items.get(0)) {
				transaction.hide(item);
			}
		}
		transaction.commit();
		// Set right after commit, which runs later, so the item's view may not exist yet when
		// onApplicationStart is called.
		shownItem = items.get(0);
		shownItem.onApplicationStart();

		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				items.get(position).fire();
			}
		});
		toggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
		drawer.addDrawerListener(toggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		toggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		toggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The shown item hears back first; super then does the default, which finishes the
		// activity.
		shownItem.onBackPressed();
		super.onBackPressed();
	}

	/**
	 * Closes the drawer, so the shown item is seen.
	 */
	public void show() {
		drawer.closeDrawer(drawerList);
	}

	public void setBannerVisibility(int visibility) {
		findViewById(R.id.banner).setVisibility(visibility);
	}
}
