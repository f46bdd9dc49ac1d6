package com.media.RadugaTVBox;

class ChannelEntry {
	final MainMenuDialog owner;
	public ChannelEntry(MainMenuDialog owner, String str, int val) {
		this.owner = owner;
		label = str;
		index = val;
		
	}

	public String label;
	int index;
}
