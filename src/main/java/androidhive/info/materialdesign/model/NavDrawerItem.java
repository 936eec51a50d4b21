package androidhive.info.materialdesign.model;

import android.support.v7.app.ActionBarActivity;

import androidhive.info.materialdesign.utility.FragmentNested;

import com.base.activity.MainActivity;

/**
 * A drawer entry: a fragment in MainActivity's container that hosts one nested fragment and
 * hands the drawer's calls on to it.
 */
public class NavDrawerItem extends FragmentNested {

	protected ActionBarActivity context;
	private String title;
	private int containerId;
	private FragmentNested nested;

	public NavDrawerItem() {
	}

	public NavDrawerItem(ActionBarActivity context, boolean isNotify, String groupTitle, int groupIcon,
			int groupIconResId, int textSize, Divider... divider) {
		this.context = context;
		this.title = groupTitle;
	}

	public String getTitle() {
		return title;
	}

	public void initialize(int containerId) {
		this.containerId = containerId;
	}

	public void addFragment(FragmentNested fragment) {
		nested = fragment;
		getChildFragmentManager().beginTransaction().add(containerId, fragment).commit();
	}

	/**
	 * Shows this item in place of the shown one, or reloads it when it is the shown one.
	 */
	public void fire() {
		MainActivity host = (MainActivity) getActivity();
		if (host.shownItem == this) {
			reload();
			return;
		}
		host.shownItem.hide();
		getFragmentManager().beginTransaction().hide(host.shownItem).show(this).commit();
		host.shownItem = this;
		awake();
	}

	public void onApplicationStart() {
	}

	@Override
	public void awake() {
		if (nested != null) {
			nested.awake();
		}
	}

	@Override
	public void hide() {
		if (nested != null) {
			nested.hide();
		}
	}

	@Override
	public void reload() {
		if (nested != null) {
			nested.reload();
		}
	}

	@Override
	public void onBackPressed() {
		if (nested != null) {
			nested.onBackPressed();
		}
	}
}
