/*
 * Cancel listener for the video file dialog. When that dialog ended with a video picked, it starts
 * the video right away if the video's URL is present. Otherwise it builds a code-entry dialog
 * whose OK button starts the video with the typed code. The activity is marked busy first,
 * whatever the outcome.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.media.RadugaTVBox.service.Video;

class VideoDialogCancelListener implements DialogInterface.OnCancelListener {
	final ChannelsActivity activity;
	private ChannelsActivity owner;
	
	public VideoDialogCancelListener(ChannelsActivity activity, ChannelsActivity context) {
		this.activity = activity;
		owner = context;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		owner.setBusy(true);
		// The cast requires the cancelled dialog to be a VideoFileDialog; any other dialog throws
		// ClassCastException here.
		VideoFileDialog videoDialog = (VideoFileDialog)dialog;
		if (!videoDialog.isBusy() || videoDialog.getVideo() == null)
			return;
		Video video = videoDialog.getVideo();
		if (!video.isVideoUrlEmpty()) {
			// An empty code is passed because this video needs none.
			ChannelsActivity.startVideo(activity, video, "");
		} else {
			// Each prompt gets a fresh buffer; ProtectedOkListener appends the typed code to it.
			StringBuffer buffer = new StringBuffer();
			View inflator = LayoutInflater.from(owner).inflate(R.layout.protected_channel, null);
			ContextThemeWrapper wrapper = activity.getThemedContext();
			ChannelsDialogBuilder builder = new ChannelsDialogBuilder(activity, wrapper);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle(activity.getResources().getString(R.string.protected_video));
			builder.setMessage(activity.getResources().getString(R.string.enter_code));
			EditText editText = (EditText)inflator.findViewById(R.id.password);
			editText.setOnEditorActionListener(new CodeEnterKeyListener(this));
			// new Handler() binds to the current thread's looper. The focus request and, further
			// down, the show are both posted there with a 200 ms delay, with the focus request
			// posted first.
			Handler handler = new Handler();
			handler.postDelayed(new EditTextFocusRunnable(this, editText), 200);
			TextView info = (TextView)inflator.findViewById(R.id.info);
			info.setText("");
			builder.setView(inflator);
			builder.setPositiveButton(activity.getResources().getString(android.R.string.ok),
				new ProtectedOkListener(this, inflator, buffer, video));
			builder.setNegativeButton(activity.getResources().getString(
				android.R.string.cancel), new EmptyDialogClickListener(this));
			AlertDialog alertDialog = builder.create();
			Window window = alertDialog.getWindow();
			// Keeps the soft keyboard hidden when the window gains focus.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			handler = new Handler();
			handler.postDelayed(new DialogShowRunnable(this, alertDialog), 200);
		}
	}

}
