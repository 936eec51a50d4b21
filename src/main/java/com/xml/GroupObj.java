/*
 * Holds one group's name, its layer-one root path, and the list of Layer1Obj entries, which is
 * attached after construction through addLayer1Objs.
 */
package com.xml;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class GroupObj extends DefaultHandler {
	
	private StringBuilder name;
	private String layer1RootPath;
	private ArrayList<Layer1Obj> layer1Objs;
	
	public GroupObj(){}
	
	public GroupObj(StringBuilder setName, String setpath){
		name = setName;
		layer1RootPath = setpath;
	}
	
	/**
	 * Replaces any earlier list rather than appending to it; until this runs, getLayer1Objs
	 * returns null.
	 */
	public void addLayer1Objs(ArrayList<Layer1Obj> set){
		layer1Objs = set;
	}
	public ArrayList<Layer1Obj> getLayer1Objs(){
		return layer1Objs;
	}
	public StringBuilder getName(){
		return name;
	}
	public String getLayer1RootPath(){
		return layer1RootPath;
	}
}
