/*
 * Audio-track dialog for live playback. On a selection it closes the dialog after a short delay
 * and restarts the current player with the chosen track.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

class LiveAudioTrackDialog extends AudioTrackDialog {
	final ChannelsActivity activity;

	LiveAudioTrackDialog(ChannelsActivity activity, Context context, MediaPlayer mediaPlayer, int currentTrackIndex,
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
			// Dismissal goes through a one-shot Timer 200 ms later; with a null holder nothing is
			// dismissed.
			Timer timer = new Timer();
			timer.schedule(new LiveAudioTrackDismissTask(this, dialogHolder, timer), 200);
		 }
		 // An index of -1 leaves playback as it is. Otherwise playback restarts at position 0 with
		 // the new index, then the player is refreshed; an exception from either call ends the
		 // method silently.
		 if(defaultAudioIndex != -1) {
			 try {
				 ChannelsActivity.restartPlayback(activity, ChannelsActivity.getPlayer(this.activity), 0, defaultAudioIndex);
				 ChannelsActivity.refreshPlayer(activity, ChannelsActivity.getPlayer(activity));
			 } catch(Exception e) {

			 }
		 }
				
	}
}
