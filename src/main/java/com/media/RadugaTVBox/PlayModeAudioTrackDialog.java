/*
 * Audio-track dialog for the playback modes of ChannelsActivity. A selection closes the dialog
 * after a short delay, then applies the track in a way that depends on activity.playMode.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.media.MediaPlayer;

import com.media.RadugaTVBox.service.DialogButtonHolder;

import java.util.Timer;

class PlayModeAudioTrackDialog extends AudioTrackDialog {
	final ChannelsActivity activity;

	PlayModeAudioTrackDialog(ChannelsActivity activity, Context context, MediaPlayer mediaPlayer, int currentTrackIndex,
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
			timer.schedule(new DismissDialogTask(this, dialogHolder, timer), 200);
		 }
		 try {
			// In mode 3 the stored track index is cleared to -1 first, so picking no track (-1)
			// leaves it cleared.
			switch(activity.playMode) {
			case 3:
				ChannelsActivity.setAudioTrackIndex(activity, -1);
				break;
			}
		 } catch(Exception e) {
			 throw e;
		 }

		if(defaultAudioIndex != -1) {
			try { 
				boolean unusedFlag = AppUtils.unusedFlag;
				// Modes 1 and 2 restart playback at position 0 with the new track. Mode 3 stores
				// the index and restarts only when the flag is set. Any other mode skips both but
				// still refreshes. For example, mode 3 with index 2 ends with index 2 stored,
				// followed by a refresh.
				switch(activity.playMode) {
				case 1:
				case 2:
					ChannelsActivity.restartPlayback(activity, ChannelsActivity.getPlayer(this.activity), 0, defaultAudioIndex); 
					break;
				case 3:
					ChannelsActivity.setAudioTrackIndex(activity, defaultAudioIndex);
					if(unusedFlag) {
						ChannelsActivity.restartPlayback(activity, ChannelsActivity.getPlayer(this.activity), 0, defaultAudioIndex);
					}
					break;
				}
					
					ChannelsActivity.refreshPlayer(activity, ChannelsActivity.getPlayer(activity));
			} catch(Exception e) {
				
			}
		}
				
	}
}
