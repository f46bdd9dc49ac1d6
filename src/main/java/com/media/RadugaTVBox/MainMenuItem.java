/*
 * Plain record of a main-menu entry: its owning dialog, its label text and its icon id.
 */
package com.media.RadugaTVBox;

class MainMenuItem {
	final MainMenuDialog owner;
	public MainMenuItem(MainMenuDialog owner, String label, int iconRes) {
		this.owner = owner;
		this.label = label;
		this.iconRes = iconRes;
		
	}

	public String label;
	int iconRes;
}
