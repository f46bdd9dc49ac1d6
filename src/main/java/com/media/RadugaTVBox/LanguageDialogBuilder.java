/*
 * Builds an OK/Cancel dialog from a layout of language radio buttons and pre-checks one of them
 * from the saved locale code. On OK, it passes the checked button's child index to the subclass's
 * onOptionChosen and then dismisses the dialog. The builder itself is the listener for both
 * buttons, which is why it keeps the radio group and content view as fields for onClick to read
 * later.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

/**
 * Abstract AlertDialog.Builder that shows language selection options.
 * Includes Russian, English, and Deutsch radio buttons. The subclass
 * must implement onOptionChosen(int) to handle the selected language.
 */
public abstract class LanguageDialogBuilder extends AlertDialog.Builder implements DialogInterface.OnClickListener {
	private int selectedIndex = 4;
	private Context context;
	private View contentView;
	private RadioGroup optionGroup;
	/**
	 * Service name passed to getSystemService for the layout inflater, produced at class load by
	 * the XOR helpers below.
	 */
	private static final String inflaterServiceName = xorChars(stringToChars(""));

	/**
	 * XORs each char in place with a value chosen by its index modulo 5, where positions 0, 3 and
	 * 4 share one value, and returns the interned string.
	 */
	private static String xorChars(char[] chars) {
		int l = chars.length;
		for (int i = 0; l > i; ++i) {
			switch (i % 5) {
			case 0:
				chars[i] = (char)(chars[i] ^ (char)104);
				break;
			case 1:
				chars[i] = (char)(chars[i] ^ (char)17);
				break;
			case 2:
				chars[i] = (char)(chars[i] ^ (char)3);
				break;
			case 3:
				chars[i] = (char)(chars[i] ^ (char)104);
				break;
			default:
				chars[i] = (char)(chars[i] ^ (char)104);
				break;

			}
		}
		return (new String(chars)).intern();

	}
	private static char[] stringToChars(String v) {
		char[] a = v.toCharArray();
		if(a.length == 1) {
			a[0] ^=(char)104;
		}
		return a;

	}

	public LanguageDialogBuilder(Context context) {
		super(context);

		this.context = context;
		selectedIndex = 3;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(inflaterServiceName);
		// Inflate the layout content
		contentView = inflater.inflate(R.layout.change_language, null);

		// Set Dialog title attributes
		setTitle(R.string.change_language);
		// Set the dialog view
		setView(contentView);

		optionGroup = (RadioGroup)contentView.findViewById(R.id.radiogroup);

		setPositiveButton(android.R.string.ok, this);
		setNegativeButton(android.R.string.cancel, this);
		// The initial check is chosen by comparing the saved code with literals. A match on the
		// first comparison checks opt_ru and returns, and a match on neither falls through to the
		// last check. If AppUtils.unusedFlag is set, the returns are skipped, so later checks
		// replace earlier ones because a RadioGroup keeps only one button checked.
		String savedLocale = AppUtils.getSavedLocaleCode(this.context);
		boolean unusedFlag = AppUtils.unusedFlag;
		if(savedLocale.equals("")) {
			optionGroup.check(R.id.opt_ru);
			if(!unusedFlag) return;
		}
		if(savedLocale.equals("")) {
			optionGroup.check(R.id.opt_en);
			if(!unusedFlag) return;
		}
		// Default to German
		optionGroup.check(R.id.opt_deu);
	}

	public abstract void onOptionChosen(int optionIndex);

	public void dismissDialog(DialogInterface dialog) {
		dialog.dismiss();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean unusedFlag = AppUtils.unusedFlag;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The checked id is mapped to its position among the group's children. With nothing
			// checked the id is -1, findViewById finds no view, and indexOfChild yields -1, which
			// LanguageChangeDialog treats as no choice.
			int selectedOptionId = optionGroup.getCheckedRadioButtonId();
			int optionIndex = optionGroup.indexOfChild(contentView.findViewById(selectedOptionId));

			onOptionChosen(optionIndex);
			// OK dismisses here and returns, so dismissDialog below runs only for other buttons,
			// unless the flag is set.
			dialog.dismiss();
			if(!unusedFlag) return;
		}
		dismissDialog(dialog);
	}

}
