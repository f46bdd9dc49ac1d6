package com.media.RadugaTVBox;

class MainMenuItem {
	final MainMenuDialog owner;
	public MainMenuItem(MainMenuDialog owner, String str, int val) {
		this.owner = owner;
		label = str;
		index = val;
		
	}

	public String label;
	int index;
}
