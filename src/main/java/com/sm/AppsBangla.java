/*
 * A drawer item whose view is a container holding one nested AppsBanglaFragment; when tapped it
 * switches to itself through the base fire() and then closes the drawer.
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
import com.ui.AppsBanglaFragment;

/**
 * Drawer item that hosts an AppsBanglaFragment, the page of the maker's other apps.
 */
public class AppsBangla extends NavDrawerItem {

	/**
	 * The no-argument constructor lets the framework recreate the fragment; an instance made this
	 * way has no context or title.
	 */
	public AppsBangla() {
	}

	@SuppressLint("ValidFragment")
	public AppsBangla(ActionBarActivity context, boolean isNotify, String groupTitle, int groupIcon,
			int groupIconResId, int textSize, Divider... divider) {
		super(context, isNotify, groupTitle, groupIcon, groupIconResId, textSize, divider);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View m_view = inflater.inflate(R.layout.lout_frag_parent_nested_frags, null);
		// The container id must be set before addFragment, which adds the nested fragment into it
		// through the child fragment manager.
		initialize(R.id.fa_parent);
		addFragment(new AppsBanglaFragment());
		return m_view;
	}

	@Override
	public void fire() {
		// The drawer closes only after fire() has switched to this item or reloaded it.
		super.fire();
		((MainActivity) this.getActivity()).show();
	}
}
