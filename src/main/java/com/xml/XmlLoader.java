/*
 * Loads an XML file from the app's assets and runs it through a SAX parser with one of three
 * content handlers, then returns that handler so callers can read what it collected. The three
 * methods differ only in which handler class they create.
 */
package com.xml;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlLoader {
	/**
	 * Returns null when the asset cannot be opened or the parser or handler cannot be built; if
	 * parsing itself throws, the handler already created is still returned with whatever it
	 * gathered.
	 */
	public static GroupHandler parseGroup(String filename, Activity c) {
			GroupHandler handler = null;
			// The stream is closed whether parsing succeeds or throws.
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			handler = new GroupHandler(c);
			xr.setContentHandler(handler);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return handler;
	}
	public static Layer1Handler parseLayer1(String filename, Activity c) {
			Layer1Handler handler = null;
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			handler = new Layer1Handler(c);
			xr.setContentHandler(handler);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return handler;
	}
	public static StoryHandler parseStory(String filename, Activity c) {
			StoryHandler handler = null;
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			handler = new StoryHandler(c);
			xr.setContentHandler(handler);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return handler;
	}
}
