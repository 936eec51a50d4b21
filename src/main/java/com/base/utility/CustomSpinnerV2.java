/*
 * A tap opens a dialog built from the current items, so items added later show up at the next tap;
 * the choice reaches the listener as an index.
 */
package com.base.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A label that, when tapped, lists its items and tells its listener which one was picked.
 */
public class CustomSpinnerV2 extends TextView implements View.OnClickListener {

	private final ArrayList<String> items = new ArrayList<String>();
	private AdapterView.OnItemClickListener listener;

	public CustomSpinnerV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void addItem(ArrayList<String> list) {
		// Appends, so repeated calls grow the list and duplicates are kept.
		items.addAll(list);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		new AlertDialog.Builder(getContext()).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					// The listener gets the dialog's list view, a null view, and the picked index
					// as both position and id; the third row gives 2 and 2.
					listener.onItemClick(((AlertDialog) dialog).getListView(), null, which, which);
				}
			}
		}).show();
	}
}
