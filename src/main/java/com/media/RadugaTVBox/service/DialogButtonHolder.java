/*
 * Pairs a click listener with an AlertDialog so that both can be passed around together. Either
 * may be null, the no-argument constructor leaves both null, and the setters replace them at any
 * time.
 */
package com.media.RadugaTVBox.service;

import android.app.AlertDialog;
import android.view.View;

public class DialogButtonHolder {
	private View.OnClickListener clickListener = null;
	private AlertDialog dialog = null;
	public DialogButtonHolder() {
		clickListener = null;
		dialog = null;
	}
	public DialogButtonHolder(View.OnClickListener l, AlertDialog d) {
		clickListener = l;
		dialog = d;		
	}
	public View.OnClickListener getClickListener() {
		return clickListener;
	}
	public void setDialog(AlertDialog d) {
		dialog = d;
	}
	public void setClickListener(View.OnClickListener l) {
		clickListener = l;
	}
	public AlertDialog getDialog() {
		return dialog;
	}
}
