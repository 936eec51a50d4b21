package com.xml;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class XmlLoader {
	public static GroupHandler parseGroup(String filename, Activity c) {
			// Returns null when the asset or parser fails before the handler exists; if parsing
			// fails midway, returns the handler partly filled.
			GroupHandler dowgh = null;
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			dowgh = new GroupHandler(c);
			xr.setContentHandler(dowgh);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return dowgh;
	}
	public static Layer1Handler parseLayer1(String filename, Activity c) {
			// Same flow as parseGroup, with a Layer1Handler.
			Layer1Handler dowgh = null;
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			dowgh = new Layer1Handler(c);
			xr.setContentHandler(dowgh);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return dowgh;
	}
	public static StoryHandler parseStory(String filename, Activity c) {
			StoryHandler dowgh = null;
			try (InputStream in_s = c.getApplicationContext().getAssets()
			.open(filename)) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			dowgh = new StoryHandler(c);
			xr.setContentHandler(dowgh);
			xr.parse(new InputSource(in_s));
			} catch (Exception e) {
			Log.d("XML","StudyParser: parse() failed");
			}
			return dowgh;
	}
}
