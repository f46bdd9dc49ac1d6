/*
 * Confirm handler for the parental-code dialog. It reads the password field and appends the text
 * to the shared code buffer. If the buffer is non-empty, it stores the code on the activity and
 * plays the program on the given channel; otherwise it shows an "empty code" toast.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.RadugaTVBox.service.Program;

class ParentalCodeConfirmListener implements DialogInterface.OnClickListener {
	final ChannelsActivity activity;
	final View dialogView;
	final StringBuffer codeBuffer;
	final Program program;
	final TimedChannel channel;
	
	ParentalCodeConfirmListener(ChannelsActivity owner, View view, StringBuffer code, 
			Program prog, TimedChannel item) {
		activity = owner;
		dialogView = view;
		codeBuffer = code;
		program = prog;
		channel = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditText editText = (EditText) dialogView.findViewById(R.id.password);
		String str = editText.getText().toString().trim();
		// The text is appended, not set, so earlier buffer contents count too: entering "12" and
		// then "34" on two clicks gives "1234".
		codeBuffer.append(str);
		str = codeBuffer.toString();
		if (str.equals("")) {
			AppUtils.showSizedToast(activity, 
					activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
		} else {
			activity.setParentalCode(codeBuffer.toString());
			// The code is read back through getParentalCode rather than taken from str.
			activity.playProgram(program, activity.getParentalCode(), channel);
		}
	}
}
