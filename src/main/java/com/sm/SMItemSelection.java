/*
 * Drawer item that hosts a StoryFragment for a list of Layer1Obj entries. The constructor keeps
 * the list. onCreateView builds the child fragment, gives it the item title, the list and the
 * first entry's story path, and adds it. Once onApplicationStart has flagged this as the first
 * item, every onResume also starts a story load through startCall().
 */
package com.sm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidhive.info.materialdesign.model.Divider;
import androidhive.info.materialdesign.model.NavDrawerItem;

import com.appsbangla.sexguide.R;
import com.base.activity.MainActivity;
import com.base.utility.Print;
import com.ui.StoryFragment;
import com.xml.Layer1Obj;

import java.util.ArrayList;

public class SMItemSelection extends NavDrawerItem {

	/**
	 * Must hold at least one entry before onCreateView runs, because that method reads entry 0's
	 * story path.
	 */
	ArrayList<Layer1Obj> subObjs;
	StoryFragment story;
	private boolean firstFragment = false;

	public SMItemSelection() {
	}

	@SuppressLint("ValidFragment")
	public SMItemSelection(ActionBarActivity context, boolean isNotify, String groupTitle, int groupIcon,
						   int groupIconResId, int textSize, ArrayList<Layer1Obj> subObjs, Divider... divider) {
		super(context, isNotify, groupTitle, groupIcon, groupIconResId, textSize, divider);
		this.subObjs = subObjs;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		story = new StoryFragment();
		View m_view = inflater.inflate(R.layout.lout_frag_parent_nested_frags, null);
		initialize(R.id.fa_parent);
		story.initHeaderMessage(new StringBuilder(getTitle()));
		story.initLayerOneObjects(subObjs);
		story.setStoriesPath(subObjs.get(0).getStoryPath());
		addFragment(story);
		return m_view;
	}

	@Override
	public void onDestroy() {
		Print.e(this, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onResume() {
		Print.e(this, "onResume");
		// story is created in onCreateView, which the fragment lifecycle runs before onResume, so
		// it is already set here.
		if (firstFragment) {
			story.startCall();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		Print.e(this, "onPause");
		super.onPause();
	}

	@Override
	public void fire() {
		this.action();
	}

	/**
	 * Runs the base item's fire() first, then calls show() on the host, which must be a
	 * MainActivity or the cast throws.
	 */
	private void action() {
		super.fire();
		((MainActivity) this.getActivity()).show();
	}

	@Override
	public void onApplicationStart() {
		firstFragment = true;
	}
}
