/*
 * A mutable holder for one list row: an index, an optional title, icon and bitmap, and checked and
 * visible flags. No method checks or derives anything; each getter returns exactly what was last
 * set.
 */
package com.media.RadugaTVBox;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ListItemData {
	private Drawable icon;
	private String title;
	/**
	 * -1 marks a row with no index. Every constructor that takes no index argument passes -1.
	 */
	private int index = -1;
	/**
	 * checked and visible start false, because no constructor sets them.
	 */
	private boolean checked;
	private boolean visible;
	/**
	 * The bitmap is kept apart from the icon; getIcon does not fall back to it.
	 */
	private Bitmap bitmap;

	/**
	 * Every constructor funnels into the three-argument one, so a title or icon that is not
	 * supplied stays null.
	 */
	public ListItemData() {
		this(-1, null, null);
	}

	public ListItemData(int index, Drawable icon) {
		this(index, null, icon);
	}

	public ListItemData(int index, String title) {
		this(index, title, null);
	}

	public ListItemData(int index, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.index = index;
	}

	public ListItemData(Drawable icon) {
		this(-1, null, icon);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setBitmap(Bitmap info) {
		this.bitmap = info;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setChecked(boolean flag) {
		this.checked = flag;
	}

	public boolean isChecked() {
		return checked;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setVisible(boolean flag) {
		this.visible = flag;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getIndex() {
		return index;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getTitle() {
		return title;
	}
}
