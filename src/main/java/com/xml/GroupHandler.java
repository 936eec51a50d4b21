package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the topics file: each &lt;group name path&gt; becomes a GroupObj, path naming the file
 * of its pages.
 */
public class GroupHandler extends DefaultHandler {

	private ArrayList<GroupObj> groups = new ArrayList<GroupObj>();

	public GroupHandler(Activity context) {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("group")) {
			groups.add(new GroupObj(new StringBuilder(attributes.getValue("name")), attributes.getValue("path")));
		}
	}

	public ArrayList<GroupObj> getGroups() {
		return groups;
	}
}
