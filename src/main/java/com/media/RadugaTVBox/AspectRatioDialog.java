/*
 * Builds a cancelable dialog listing ten aspect-ratio radio options and passes the holder and an
 * option value to the subclass through onOptionFocused and onOptionSelected. The constructor
 * inflates the layout and adds options 0 to 9, giving each button the same number as its view id,
 * child position and Integer tag. It then checks the option at index initial. The static accessors
 * let other classes in the package reach the stored DialogButtonHolder and trigger previewOption.
 * A press on any dialog button only dismisses the dialog.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.media.RadugaTVBox.service.DialogButtonHolder;

public abstract class AspectRatioDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
	private Context context;
	private View contentView;
	private RadioGroup optionGroup;
	private DialogButtonHolder serviceHolder;
	/**
	 * Each entry is built once at class load by passing a literal through stringToChars and then
	 * xorChars. Index 1 is used as the system-service name for the inflater, and indices 0, 3, 2
	 * and 4 become the labels of options 4 to 7.
	 */
	private static final String[] optionKeys = {xorChars(stringToChars("")),
		xorChars(stringToChars("")), xorChars(stringToChars("")),
		xorChars(stringToChars("")),
		xorChars(stringToChars(""))};

	/**
	 * Rewrites the array in place, XORing each char with one of five fixed values chosen by its
	 * index modulo 5, so chars 0 and 5 use the same value. The result is interned so that equal
	 * outputs share one String instance.
	 */
	private static String xorChars(char[] chars) {
		int l = chars.length;
		for (int i = 0; l > i; ++i) {
			switch (i % 5) {
			case 0:
				chars[i] = (char)(chars[i] ^ (char)88);
				break;
			case 1:
				chars[i] = (char)(chars[i] ^ (char)118);
				break;
			case 2:
				chars[i] = (char)(chars[i] ^ (char)76);
				break;
			case 3:
				chars[i] = (char)(chars[i] ^ (char)7);
				break;
			default:
				chars[i] = (char)(chars[i] ^ (char)45);
				break;

			}
		}
		return (new String(chars)).intern();

	}
	/**
	 * Copies the string into a new char array. A one-character input is XORed with 45 before
	 * xorChars runs, while longer inputs pass through unchanged.
	 */
	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if(a.length == 1) {
			a[0] ^=(char)45;
		}
		return a;

	}

	public AspectRatioDialog(Context context, DialogButtonHolder serviceHolder, int initial) {
		super(context);

		this.context = context;
		this.serviceHolder = serviceHolder;
		// The inflater is fetched with the name held in optionKeys[1], and the cast assumes the
		// returned service is a LayoutInflater.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(optionKeys[1]);
		// Inflate the layout content
		contentView = inflater.inflate(R.layout.change_aspect_ratio, null);
		setCancelable(true);
		// Set Dialog title attributes
		setTitle(R.string.aspect_ratio);
		// Set the dialog view
		setView(contentView);
		// addOption appends to this group, so this assignment must come before any addOption call.
		optionGroup = (RadioGroup) contentView.findViewById(R.id.servers);
		// Ids equal child positions here, so getChildAt(initial) and check(initial) below reach
		// the same button; for example, initial 3 marks the fill option both ways.
		addOption(0, 0, this.context.getResources().getString(R.string.surface_best_fit));
		addOption(1, 1, this.context.getResources().getString(R.string.surface_fit_horizontal));
		addOption(2, 2, this.context.getResources().getString(R.string.surface_fit_vertical));
		addOption(3, 3, this.context.getResources().getString(R.string.surface_fill));
		addOption(4, 4, optionKeys[0]);
		addOption(5, 5, optionKeys[3]);
		addOption(6, 6, optionKeys[2]);
		addOption(7, 7, optionKeys[4]);
		addOption(8, 8, this.context.getResources().getString(R.string.surface_original));
		addOption(9, 9, this.context.getResources().getString(R.string.surface_133));
		// The check is cleared first so only the requested button ends up marked. getChildAt
		// returns null for an index outside 0 to 9, and then no button is marked by the
		// null-guarded block.
		optionGroup.clearCheck();
		RadioButton defaultOption = (RadioButton)optionGroup.getChildAt(initial);
		if(defaultOption != null) {
			defaultOption.setChecked(true);
			defaultOption.setSelected(true);
		}
		optionGroup.check(initial);
		
	}

	static DialogButtonHolder getServiceHolder(AspectRatioDialog dialog) {
		return dialog.serviceHolder;
	}

	/**
	 * The value reported to the subclass comes from the button's tag, not from its position. An
	 * index with no child does nothing.
	 */
	private void previewOption(int optionIndex) {
		
		RadioButton b = (RadioButton) optionGroup.getChildAt(optionIndex);
		if (b != null) {
			// The unboxing relies on the tag being the Integer set in addOption.
			int optionValue = (Integer) b.getTag();
			onOptionFocused(serviceHolder, optionValue);
		}
	}

	static void previewOptionOf(AspectRatioDialog dialog, int optionIndex) {
		dialog.previewOption(optionIndex);
	}

	/**
	 * Each new button is appended at the end of the group, takes optionIndex as its view id and
	 * stores optionValue as its tag. Calls must therefore come in index order for child position
	 * and id to match.
	 */
	public RadioButton addOption(int optionIndex, Integer optionValue, String optionContent) {
		RadioButton radioButton = new RadioButton(context);
		radioButton.setId(optionIndex);
		// Add entry to UI
		optionGroup.addView(radioButton);
		radioButton.setText(optionContent);
		radioButton.setTag(optionValue);
		//Add listeners
		if(radioButton != null) {
			radioButton.setOnFocusChangeListener(new RadioFocusListener(this, radioButton));
			radioButton.setOnClickListener(new AspectOptionClickListener(this, radioButton));
		}
			
		
		return radioButton;
	}

	public void dismissDialog(DialogInterface dialog) {
		dialog.dismiss();
	}
	
	public abstract void onOptionSelected(DialogButtonHolder dialogHolder, int optionValue);

	public abstract void onOptionFocused(DialogButtonHolder dialogHolder, int optionValue);

	/**
	 * This handles the dialog's own buttons, not the radio buttons, and any press simply closes
	 * the dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dismissDialog(dialog);
	}

}
