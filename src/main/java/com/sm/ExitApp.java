/*
 * Represents an exit entry in the navigation drawer. It has no content view of its own. When
 * fire() is called it shows a confirmation dialog: the positive button finishes the host activity
 * and the negative button just dismisses the dialog. The awake, hide and reload overrides pass
 * through to the base class and add only a log line.
 */
package com.sm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidhive.info.materialdesign.model.Divider;
import androidhive.info.materialdesign.model.NavDrawerItem;

import com.appsbangla.sexguide.R;
import com.base.utility.Print;

public class ExitApp extends NavDrawerItem {

	View m_view;

	public ExitApp() {
	}

	@Override
	public void awake() {
		super.awake();
		Print.e(this, "awake");
	}

	@Override
	public void hide() {
		super.hide();
		Print.e(this, "hide");
	}

	@Override
	public void reload() {
		super.reload();
		Print.e(this, "reload");
	}

	/**
	 * Passes every drawer setting unchanged to the base item constructor.
	 */
	@SuppressLint("ValidFragment")
	public ExitApp(ActionBarActivity context, boolean isNotify, String groupTitle,
			int groupIcon, int groupIconResId, int textSize, Divider... divider) {
		super(context, isNotify, groupTitle, groupIcon, groupIconResId, textSize, divider);
	}

	/**
	 * Returns no view, so selecting this item shows nothing of its own; its only effect comes from
	 * fire().
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void fire() {
		Print.e(this, "fired");
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		alertDialogBuilder.setTitle(getString(R.string.tv_exit_title));
		// setCancelable(false) stops the back key or an outside tap from closing the dialog, so
		// the user must pick one of the two buttons.
		alertDialogBuilder.setMessage(getString(R.string.tv_exit_app_message))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.tv_exit_app_yes), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						getActivity().finish();
					}
				})

				.setNegativeButton(getString(R.string.tv_exit_app_no), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
