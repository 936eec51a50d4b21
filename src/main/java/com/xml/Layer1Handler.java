package com.xml;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a topic's pages file: each &lt;page name path&gt; becomes a Layer1Obj, path naming its
 * story file.
 */
public class Layer1Handler extends DefaultHandler {

	private ArrayList<Layer1Obj> layer1Objs = new ArrayList<Layer1Obj>();

	public Layer1Handler(Activity context) {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (qName.equals("page")) {
			Layer1Obj page = new Layer1Obj(new StringBuilder(attributes.getValue("name")));
			page.setStoryRootPath(attributes.getValue("path"));
			layer1Objs.add(page);
		}
	}

	public ArrayList<Layer1Obj> getLayer1Objs() {
		return layer1Objs;
	}
}
