/*
 * One RadioGroup is created in the constructor and set as the dialog's view, and addOption adds
 * buttons to that same group, so options added later still appear in it. Buttons show in the order
 * they were added, and the group keeps at most one checked.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.media.RadugaTVBox.service.DialogButtonHolder;

/** A dialog of radio buttons, each tagged with a String; a click hands the tag to select(). */
public abstract class RadioGroupHost extends AlertDialog.Builder {
	private final Context context;
	private final DialogButtonHolder state;
	private final RadioGroup group;

	public RadioGroupHost(Context context, DialogButtonHolder state) {
		super(context);
		this.context = context;
		this.state = state;
		group = new RadioGroup(context);
		setView(group);
	}

	public RadioButton addOption(String label, String tag) {
		RadioButton radioButton = new RadioButton(context);
		radioButton.setText(label);
		radioButton.setTag(tag);
		radioButton.setOnClickListener(new RadioClickListener(this, radioButton));
		group.addView(radioButton);
		return radioButton;
	}

	/**
	 * Gives package code the holder passed to the constructor.
	 */
	static DialogButtonHolder getState(RadioGroupHost host) {
		return host.state;
	}

	public abstract void select(DialogButtonHolder state, String tag);
}
