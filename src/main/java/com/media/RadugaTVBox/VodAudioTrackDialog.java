/*
 * Dialog callback for ChannelsActivity playback: every state change goes through ChannelsActivity
 * static accessors, and the dialog's dismissal happens later on a Timer thread rather than in this
 * call.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

/**
 * Audio track dialog callback: resets the audio track index,
 * then applies the selected one.
 */
class VodAudioTrackDialog extends AudioTrackDialog {
	final ChannelsActivity activity;

	VodAudioTrackDialog(ChannelsActivity activity, Context context, MediaPlayer mediaPlayer, int currentTrackIndex,
						DialogButtonHolder dialogHolder) {
		super(context, mediaPlayer, currentTrackIndex, dialogHolder);
		this.activity = activity;
	}
	 @Override
	 public void onTrackSelected(DialogButtonHolder dialogHolder, int defaultAudioIndex) {
		 /*
		 Hide dialog
		 */
		 if(dialogHolder != null) {
			Timer timer = new Timer();
			// The dismiss runs 200 ms later on the Timer's own thread, so the track change below
			// does not wait for it; the task also receives the timer itself.
			timer.schedule(new DismissDialogTimerTask(this, dialogHolder, timer), 200);
		 }
		
		// The reset comes first, so a pick of -1 leaves the index at -1 and skips the refresh.
		ChannelsActivity.setAudioTrackIndex(activity, -1);
		if(defaultAudioIndex != -1) {
			// Any exception from setting the index or refreshing is swallowed, so the index may
			// already be set when the refresh fails.
			try {
					ChannelsActivity.setAudioTrackIndex(activity, defaultAudioIndex);
					ChannelsActivity.refreshPlayer(activity, ChannelsActivity.getPlayer(activity));
				
			} catch(Exception e) {
				
			}
		}
				
	}
}
