/*
 * Shows the download_error string as a long toast, using the DownloadTask's activity both for
 * resources and as the toast context.
 */
package com.media.RadugaTVBox;

import android.content.res.Resources;
import android.widget.Toast;

/**
 * Toast с информацией об ошибке загрузки.
 * 
 * 
 */
class DownloadErrorToast implements Runnable {
	final DownloadTask task;
	
	DownloadErrorToast(DownloadTask owner) {
		task = owner;
	}
	
	@Override
	public void run() {
		Resources r = task.activity.getResources();
		String s = r.getString(R.string.download_error);
		Toast.makeText(task.activity, s, Toast.LENGTH_LONG).show();
	}
}
