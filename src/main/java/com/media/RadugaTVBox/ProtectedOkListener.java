/*
 * OK handler of the parental-code prompt. It turns the typed text into a code and, if the code is
 * non-empty, saves it as the parental code and starts the video with it.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.media.RadugaTVBox.service.Video;

class ProtectedOkListener implements DialogInterface.OnClickListener {
	final VideoDialogCancelListener owner;
	final View dialogView;
	final StringBuffer codeBuffer;
	final Video video;

	ProtectedOkListener(VideoDialogCancelListener owner, View view, StringBuffer code, Video video) {
		this.owner = owner;
		dialogView = view;
		codeBuffer = code;
		this.video = video;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditText editText = (EditText) dialogView.findViewById(R.id.password);
		// The trimmed entry is appended to the shared buffer, which nothing here clears, so the
		// code is whatever the buffer held plus this entry. Input of spaces only adds nothing.
		codeBuffer.append(editText.getText().toString().trim());
		String code = codeBuffer.toString();
		if (code.length() == 0) {
			AppUtils.showSizedToast(owner.activity,
					owner.activity.getResources().getString(R.string.parental_code_empty), Toast.LENGTH_LONG);
		} else {
			owner.activity.setParentalCode(code);
			ChannelsActivity.startVideo(owner.activity, video, code);
		}
	}
}
