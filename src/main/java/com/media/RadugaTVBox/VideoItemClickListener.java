/*
 * Handles a click on a row of the video dialog's list. It unwraps the header adapter and looks up
 * the Video at the clicked row. For types 3, 5 and 6 it asks AppConfig for film data with the
 * dialog as listener and leaves the dialog open. Otherwise it marks the dialog busy and cancels
 * it.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

import com.media.RadugaTVBox.adapter.VideoAdapter;
import com.media.RadugaTVBox.service.AppConfig;
import com.media.RadugaTVBox.service.Video;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final VideoFileDialog dialog;
	/**
	 * The text of the long toast shown when the clicked row holds no video; it is built once at
	 * class load through stringToKey and decodeChars.
	 */
	private static final String noItemMessage = decodeChars(stringToKey(""));
	VideoItemClickListener(VideoFileDialog dialog) {
		this.dialog = dialog;
	}
	
	private static char[] stringToKey(String input) {
		char[] x = input.toCharArray();
		// Only one-character input is altered.
		if (x.length == 1)
			x[0] = (char)(x[0] ^ 0x50);
		return x;
	}

	private static String decodeChars(char[] x) {
		// Same in-place XOR scheme as the other listeners, with this class's own five values
		// cycling by index modulo 5.
		for (int i = 0, len = x.length; i < len; i ++)
			x[i] = (char)(x[i] ^ (i % 5 == 0 ? 0x44 : (i % 5 == 1 ? 0x53 : (i % 5 == 2 ? 0x7a : (i % 5 == 3 ? 0x17 : 0x50)))));
		return new String(x).intern();
	}

	public void onItemClick(AdapterView<?> adapter, View view, 
			int position, long rowId) {
		// Expects a HeaderViewListAdapter that wraps a VideoAdapter; any other adapter type throws
		// ClassCastException.
		HeaderViewListAdapter mainAdapter = (HeaderViewListAdapter)VideoFileDialog.getListView(dialog).getAdapter();
		VideoAdapter videoAdapter = (VideoAdapter)mainAdapter.getWrappedAdapter();
		if (videoAdapter != null) {
			// The activity becomes the listener before the lookup, so it stays registered if no
			// video is found and the method returns early.
			AppConfig.getInstance().setListener(VideoFileDialog.getChannelsActivity(dialog));
			// Subtracts one to skip a leading row in the list: a click at position 3 reads adapter
			// item 2.
			Video selectedVideo = videoAdapter.getItem(position - 1);
			if (selectedVideo == null) {
				Toast.makeText(dialog.getContext(), noItemMessage, Toast.LENGTH_LONG).show();
				return;
			}

			VideoFileDialog.assignVideo(dialog, selectedVideo);
			if (
					selectedVideo.getType() == 3 ||
							selectedVideo.getType() == 5 ||
							selectedVideo.getType() == 6) {
				// The dialog replaces the activity as listener before the request is sent.
				AppConfig.getInstance().setListener(dialog);
				AppConfig.getInstance().requestVodFilmData(selectedVideo.getId(), 
						selectedVideo.getType());
			}  else {
				// busy is set before cancel() so that it is already true when cancellation runs.
				dialog.busy = true;
				dialog.cancel();
			}
		} else {
			dialog.busy = true;
			dialog.cancel();
		}
	}
}
