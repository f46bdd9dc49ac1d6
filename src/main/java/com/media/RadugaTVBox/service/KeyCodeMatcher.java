/*
 * Static checks that test an Android key code against a small fixed set, most pairing a letter or
 * digit key with a navigation, remote or system key so that either one passes. For example,
 * isPageDownKey accepts both KEYCODE_N and KEYCODE_PAGE_DOWN. The private constructor prevents
 * instances.
 */
package com.media.RadugaTVBox.service;

import android.view.KeyEvent;

public class KeyCodeMatcher {

	private KeyCodeMatcher() {}

	public static boolean isAOrZeroKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_A || keyCode == KeyEvent.KEYCODE_0);
	}

	public static boolean isBackKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_BACK);
	}
	
	public static boolean isPageUpKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_P || keyCode == KeyEvent.KEYCODE_PAGE_UP);
	}
	
	public static boolean isSelectKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);	
	}

	/**
	 * Accepts three codes: INFO, M and MENU.
	 */
	public static boolean isMenuKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_INFO || keyCode == KeyEvent.KEYCODE_M || keyCode == KeyEvent.KEYCODE_MENU);

	}

	public static boolean isTOrSpaceKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_T || keyCode == KeyEvent.KEYCODE_SPACE);
	}
	
	public static boolean isPageDownKey (int keyCode) {
		return (keyCode == KeyEvent.KEYCODE_N || keyCode == KeyEvent.KEYCODE_PAGE_DOWN);
	}
}
