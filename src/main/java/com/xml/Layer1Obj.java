/*
 * Holds one layer-one entry: its name, a story root path set separately, and the list of Story
 * objects attached after loading.
 */
package com.xml;

import java.util.ArrayList;

public class Layer1Obj{
	
	private String storyRootPath;
	private StringBuilder storyName;
	private ArrayList<Story> stories;
	
	public Layer1Obj(StringBuilder setname){
		storyName = setname;
	}
	//从XMl读取之后进行赋值的函数
	public void addStories(ArrayList<Story> set){
		stories = set;
	}
	public ArrayList<Story> getStories(){
		return stories;
	}
	public StringBuilder getStoryName(){
		return storyName;
	}
	/**
	 * Reads the same field as getStoryRootPath; both return null until setStoryRootPath runs.
	 */
	public String getStoryPath(){
		return storyRootPath;
	}
	public String getStoryRootPath() {
		return storyRootPath;
	}
	public void setStoryRootPath(String storyRootPath) {
		this.storyRootPath = storyRootPath;
	}
}
