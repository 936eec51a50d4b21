package androidhive.info.materialdesign.utility;

import android.support.v4.app.Fragment;

/**
 * A fragment that the drawer shows, hides and wakes, and that hears the back key while shown.
 */
public abstract class FragmentNested extends Fragment {

	public abstract void awake();

	public abstract void hide();

	public abstract void onBackPressed();

	public abstract void reload();
}
