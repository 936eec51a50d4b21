/*
 * Shows one story at a time from a list of Layer1Obj entries and lets the user page through them.
 * The host must call initLayerOneObjects, setStoriesPath and initHeaderMessage before the view is
 * built, because onCreateView reads the list size. Each load parses the story file off the UI
 * thread with ATaskLoadData, then starts a Timer whose PopulateData task appends the text in
 * chunks every 100 ms. The first finished load also builds the spinner's page labels, and
 * resetSettings stops any running load before a new page starts.
 */
package com.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidhive.info.materialdesign.utility.FragmentNested;

import base.google.view.ViewSettings;

import com.appsbangla.sexguide.R;
import com.base.activity.MainActivity;
import com.base.utility.ConnectionDetector;
import com.base.utility.CustomScrollView;
import com.base.utility.CustomSpinnerV2;
import com.base.utility.IScrollViewHorizontalSweep;
import com.base.utility.PreferencesHelper;
import com.base.utility.Print;
import com.base.utility.ViewInstantiate;
import com.xml.Layer1Obj;
import com.xml.Story;
import com.xml.StoryHandler;
import com.xml.XmlLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StoryFragment extends FragmentNested implements IScrollViewHorizontalSweep {

	private View m_view;
	private CustomSpinnerV2 custSpinner;
	/**
	 * Current text size; 15 is also the floor that zoom-out stops at.
	 */
	private int textSize = 15;
	private int headerTextInc = 6;
	private String storiesPath = null;

	/**
	 * Index in the story text of the next character to append; it is reset to 0 for each new page
	 * and set to length once the whole text is shown.
	 */
	private int track = 0;
	private int maxItem = 0;
	/**
	 * Base number of characters appended per tick; it is -1 only until onCreate copies MaxChar in,
	 * and resetSettings restores it for each page.
	 */
	private int chunkLength = -1;
	private int MaxChar = 50;
	/**
	 * End of the text to append, taken from the first parsed story's builder length rather than
	 * from the string itself.
	 */
	private int length = 0;

	ATaskLoadData loadData;
	BufferedReader reader;
	InputStream in;
	String line = null;
	/**
	 * Parsed stories of the current file; PopulateData reads only element 0.
	 */
	public ArrayList<Story> singleItem;
	/**
	 * A cancelled java.util.Timer cannot schedule again, so each load creates a new one.
	 */
	private Timer timer;
	PopulateData populateData;
	String strCommon;

	TextView tv_counter;

	/**
	 * Zero-based index of the shown page; the counter shows it plus one, so index 2 of 5 items
	 * shows 3/5.
	 */
	public int currentPos = 0;

	Button prev;

	Button next;

	/**
	 * Spinner labels, built once by ATaskLoadStoriesName; the field is null until then, and the
	 * sweeps check for null before updating the spinner.
	 */
	private ArrayList<String> storiesName = null;
	private int selectedStories = 0;
	StringBuilder storyName;

	ArrayList<Layer1Obj> layer1Objs;

	TextView tv_item;

	StringBuilder headerMessage;

	PreferencesHelper prefHelper;

	public static boolean storyView = false;

	public static boolean is_select_an_activity_screen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clrForwardTransStates();
		Print.e(this, "onCreate");
		chunkLength = this.MaxChar;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		prefHelper = PreferencesHelper.getInstance(getActivity());
		clrTransStates();
		Print.e(this, "onCreateView");
		is_select_an_activity_screen = true;
		storyView = true;
		m_view = inflater.inflate(R.layout.lout_story_viewer, null);
		custSpinner = m_view.findViewById(R.id.spinner_stories);
		custSpinner.setPadding(50, 0, 50, 0);
		CustomScrollView scrollView = m_view.findViewById(R.id.scrollView);
		scrollView.setHorizontalSweepListner(this);
		maxItem = this.layer1Objs.size();
		tv_item = m_view.findViewById(R.id.tv_item);
		tv_item.setGravity(Gravity.LEFT);
		strCommon = getString(R.string.txt_spinnder_page);
		// A stored 0 is treated as no saved size, and the field's default is used instead.
		int savedTextSize = prefHelper.GetInt("text_size");
		if (savedTextSize != 0) {
			tv_item.setTextSize(savedTextSize);
			textSize = savedTextSize;
		} else {
			tv_item.setTextSize(textSize);
		}
		tv_counter = m_view.findViewById(R.id.tv_conuter);
		tv_counter.setText((currentPos + 1) + "/" + maxItem);
		ZoomControls zoom = m_view.findViewById(R.id.zoomControls1);
		// Zoom in has no upper limit; each change is applied at once and saved under the same key
		// read above.
		zoom.setOnZoomInClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				textSize++;
				tv_item.setTextSize(textSize);
				prefHelper.SetInt("text_size", textSize);
			}
		});
		zoom.setOnZoomOutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (textSize > 15) {
					textSize--;
				}

				tv_item.setTextSize(textSize);
				prefHelper.SetInt("text_size", textSize);
			}
		});

		prev = m_view.findViewById(R.id.btn_prev);
		prev.setText("<<");
		prev.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftSweep();
			}
		});

		next = m_view.findViewById(R.id.btn_next);
		next.setText(">>");
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rightSweep();
			}
		});

		return m_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		ViewInstantiate.Instantiate(getActivity());
		// Shows the banner when ConnectionDetector finds a network and hides it otherwise, checked
		// again on every resume.
		if (ConnectionDetector.isNetworkPresent(getActivity())) {
			((MainActivity) getActivity()).setBannerVisibility(View.VISIBLE);
		} else {
			((MainActivity) getActivity()).setBannerVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Print.e(this, "onPause");
		// Stops appending while paused; the text shown so far stays, and only a new load creates
		// the timer again.
		cancelPopulateData();
		cancelTimer();
	}

	@Override
	public void leftSweep() {
		// Moves back one page and wraps from the first page to the last, so index 0 with 5 items
		// becomes 4. showAd runs before the wrap check on every sweep.
		currentPos -= 1;
		showAd();
		if (currentPos < 0) {
			currentPos = layer1Objs.size() - 1;
		}
		// False only when the list is empty, where the wrap gives -1 and nothing is loaded.
		if (currentPos >= 0) {
			resetSettings();
			setStoriesPath(layer1Objs.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Objs.get(currentPos).getStoryName());
			prev.setText("<<");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			next.setText(">>");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			loadData = new ATaskLoadData();
			loadData.execute("");
		}
		if (storiesName != null) {
			custSpinner.setText(storiesName.get(currentPos));
		}
	}

	/**
	 * Stops the previous page's parse task, timer task and timer, and clears the text. It then
	 * rewinds track and chunkLength so the next load appends from the start.
	 */
	private void resetSettings() {
		if (loadData != null) {
			loadData.cancel(true);
		}

		tv_item.setText("");

		if (populateData != null) {
			populateData.cancel();
		}

		if (timer != null) {
			timer.cancel();
		}
		track = 0;
		chunkLength = MaxChar;
	}

	@Override
	public void rightSweep() {
		// Moves forward one page and wraps from the last page to the first, so index 4 with 5
		// items becomes 0.
		currentPos += 1;
		showAd();
		if (currentPos > layer1Objs.size() - 1) {
			currentPos = 0;
		}
		// False only when the list is empty.
		if (currentPos <= layer1Objs.size() - 1) {
			resetSettings();
			setStoriesPath(layer1Objs.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Objs.get(currentPos).getStoryName());
			next.setText(">>");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			prev.setText("<<");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			loadData = new ATaskLoadData();
			loadData.execute("");
		}
		if (storiesName != null) {
			custSpinner.setText(storiesName.get(currentPos));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void clrTransStates() {
	}

	private void clrForwardTransStates() {

	}

	/**
	 * Only stores the index; nothing is reloaded until a later load call.
	 */
	public void reloadNewItem(int pos) {
		currentPos = pos;
	}

	public void setStoriesPath(String path) {
		this.storiesPath = path;
	}

	public void initHeaderMessage(StringBuilder message) {
		this.headerMessage = message;
	}

	/**
	 * Starts a fresh load of the page at storiesPath, after showing the ad and stopping whatever
	 * load or appending was running.
	 */
	@Override
	public void awake() {
		showAd();
		resetSettings();
		loadData = new ATaskLoadData();
		loadData.execute("");
	}

	@Override
	public void hide() {
		Print.e(this, "onSmHide");
		cancelPopulateData();
		cancelTimer();
		tv_item.setText("");
	}

	@Override
	public void onBackPressed() {
		Print.e(this, "on back pressed");
	}

	@Override
	public void reload() {

	}

	public void setStoryName(StringBuilder storyName) {
		this.storyName = storyName;
	}

	public void setStoriesName() {

	}

	/**
	 * Handles a spinner pick by jumping straight to position, wrapping an index past the end to 0;
	 * unlike the sweeps it does not call showAd.
	 */
	private void SetStory(int position) {
		currentPos = position;
		if (currentPos > layer1Objs.size() - 1) {
			currentPos = 0;
		}
		if (currentPos <= layer1Objs.size() - 1) {
			resetSettings();
			setStoriesPath(layer1Objs.get(currentPos).getStoryPath());
			initHeaderMessage(layer1Objs.get(currentPos).getStoryName());
			next.setText(">>");
			next.setTextColor(getResources().getColor(R.color.textColorPrimary));
			prev.setText("<<");
			prev.setTextColor(getResources().getColor(R.color.textColorPrimary));
			tv_counter.setText((currentPos + 1) + "/" + maxItem);
			loadData = new ATaskLoadData();
			loadData.execute("");
		}
	}

	/**
	 * Builds one spinner label per list entry, made of the page string plus a one-based number; 3
	 * entries give labels numbered 1, 2 and 3.
	 */
	private class ATaskLoadStoriesName extends AsyncTask<String, Integer, String> {

		ArrayList<String> labels;

		public ATaskLoadStoriesName() {
			labels = new ArrayList<String>();
			// Captured when the task is created, so the label shown is the one for the page that
			// is current at that moment.
			selectedStories = currentPos;
		}

		@Override
		protected String doInBackground(String... params) {
			for (int i = 0; i < layer1Objs.size(); i++) {
				labels.add(strCommon + " " + (i + 1));
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			storiesName = labels;
			custSpinner.addItem(storiesName);
			if (storiesName.size() > 0) {
				// selectedStories is set to currentPos in the constructor, so the shown page's label
				// is shown.
				custSpinner.setText(storiesName.get(selectedStories));
				custSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						custSpinner.setText(storiesName.get(position));
						SetStory(position);
					}
				});
			} else {
				custSpinner.setText("");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}

	/**
	 * Also refreshes maxItem, so the counter's total matches the new list.
	 */
	public void initLayerOneObjects(ArrayList<Layer1Obj> layer1Objs) {
		this.layer1Objs = layer1Objs;
		maxItem = this.layer1Objs.size();
	}

	public void reloadLayerOneObjects(ArrayList<Layer1Obj> layer1Objs) {
		this.layer1Objs = layer1Objs;
		maxItem = this.layer1Objs.size();
	}

	private void cancelPopulateData() {
		if (populateData != null) {
			populateData.cancel();
		}
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
		}
	}

	/**
	 * Loads the page at storiesPath without first calling resetSettings or showAd.
	 */
	public void startCall() {
		loadData = new ATaskLoadData();
		loadData.execute("");
	}

	private class ATaskLoadData extends AsyncTask<String, Integer, String> {
		public ATaskLoadData() {

		}

		@Override
		protected String doInBackground(String... params) {
			// Parses off the UI thread; PopulateData reads the result only after onPostExecute
			// starts the timer.
			StoryHandler sh = XmlLoader.parseStory(storiesPath, getActivity());
			singleItem = sh.getStories();
			length = sh.getStories().get(0).getBuilderLength();
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Starts with no delay and repeats every 100 ms until PopulateData reaches
					// length and cancels both itself and the timer.
					timer = new Timer();
					populateData = new PopulateData();
					timer.schedule(populateData, 0, 100);
				}
			});
			// Builds the labels only on the first finished load, since storiesName stays set
			// afterwards.
			if (storiesName == null) {
				new ATaskLoadStoriesName().execute("");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
		}
	}

	// Appends the story text chunk by chunk, extending a cut that falls on markup characters
	class PopulateData extends TimerTask {
		// Set on the UI thread by cancel(), so ticks already posted there append nothing more.
		private boolean stopped = false;

		@Override
		public boolean cancel() {
			stopped = true;
			return super.cancel();
		}

		@Override
		public void run() {
			// Timer ticks run on the timer's own thread, so the work is posted to the UI thread,
			// which owns tv_item.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (stopped) {
						return;
					}
					// Takes this branch while a full chunk still fits before length; otherwise the
					// tail is appended and appending stops.
					if (track + chunkLength < length) {
						boolean found = false;
						int pos = -1;
						// Scans back from the cut through 15 positions for the nearest '<', '>',
						// 'B' or 'r'; with track 100 and chunkLength 50 it checks indexes 150 down
						// to 136.
						for (int i = track + chunkLength; i > track + chunkLength - 15; i--) {
							if (singleItem.get(0).getStory().charAt(i) == '<' || singleItem.get(0).getStory().charAt(i) == '>' || singleItem.get(0).getStory().charAt(i) == 'B' || singleItem.get(0).getStory().charAt(i) == 'r') {
								found = true;
								pos = i;
								break;
							}
						}

						int inc = 0;
						if (found) {
							// Walks forward past a run of those characters, stopping at the text's
							// end. E.g. track 0, chunkLength 50, "Br>" at 50..52: inc 3, chunk 0..53.
							while (singleItem.get(0).getStory().charAt(pos) == '<' || singleItem.get(0).getStory().charAt(pos) == '>' || singleItem.get(0).getStory().charAt(pos) == 'B' || singleItem.get(0).getStory().charAt(pos) == 'r') {
								if (pos == singleItem.get(0).getStory().length() - 1) {
									break;
								}
								pos += 1;
								inc += 1;
							}
						}

						// Extending the cut keeps such a run in one piece, so Html.fromHtml sees
						// it whole; it also takes the spaces after the cut, which Html.fromHtml
						// would drop at the start of the next chunk.
						while (track + chunkLength + inc < length && singleItem.get(0).getStory().charAt(track + chunkLength + inc) == ' ') {
							inc += 1;
						}
						String str = singleItem.get(0).getStory().substring(track, track + chunkLength + inc);
						tv_item.append(Html.fromHtml(str));
						track += chunkLength + inc;
					} else {
						// Appends the rest from track to length and cancels the task and timer, so
						// this branch runs once per load.
						tv_item.append(Html.fromHtml(singleItem.get(0).getStory().substring(track, length)));
						track = length;
						cancelPopulateData();
						cancelTimer();
					}
				}
			});
		}
	}

	/**
	 * Loads a banner ad only when a network is found, but calls show() on the host every time; the
	 * host must be a MainActivity.
	 */
	private void showAd() {
		if (ConnectionDetector.isNetworkPresent(getActivity())) {
			ViewSettings.setBannerAd(getActivity());
		}
		((MainActivity) getActivity()).show();
	}
}
