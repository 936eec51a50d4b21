package com.xml;

/**
 * One page's text, as read from its story file; `<Br>` marks its line breaks.
 */
public class Story {

	private StringBuilder story;

	public Story(StringBuilder story) {
		this.story = story;
	}

	public StringBuilder getStory() {
		return story;
	}

	public int getBuilderLength() {
		return story.length();
	}
}
