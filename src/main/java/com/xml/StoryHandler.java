/*
 * A SAX handler: an opening story tag starts a buffer, text events append to it, and the closing
 * tag stores the buffer as a Story, so getStories returns them in file order.
 */
package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a story file: the text of each &lt;story&gt; element becomes a Story.
 */
public class StoryHandler extends DefaultHandler {

	private ArrayList<Story> stories = new ArrayList<Story>();
	private StringBuilder text;

	public StoryHandler(Activity context) {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("story")) {
			text = new StringBuilder();
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Text outside a story element is dropped, because the buffer is null there.
		if (text != null) {
			text.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("story")) {
			stories.add(new Story(text));
			// Reset so that text between stories is not appended to the finished one.
			text = null;
		}
	}

	public ArrayList<Story> getStories() {
		return stories;
	}
}
