/*
 * Shows an update prompt on the LoginActivity. The message is the short update text, or the full
 * text with the description formatted in when one is given. The yes and no buttons go to
 * DownloadClickListener and UpdateDeclineClickListener, and each of them is handed this runnable.
 */
package com.media.RadugaTVBox;

import android.app.AlertDialog;

class UpdateDialogRunnable implements Runnable {
    final LoginActivity activity;
    private String version = "";
    private String description = "";

    public UpdateDialogRunnable(LoginActivity loginActivity, String version, String description) {
        this.activity = loginActivity;
        this.version = version;
        this.description = description;
    }

    /**
     * Static accessor for the version string passed to the constructor.
     */
    static String getVersion(UpdateDialogRunnable updateDialogRunnable) {
        return updateDialogRunnable.version;
    }

    @Override
    public void run() {
        String string = this.activity.getResources().getString(R.string.update_description);
        // A description equal to "" keeps the short text; any other value is put into
        // update_description_full, so "fixes" yields that text with "fixes" in place of its format
        // specifier.
        if (!this.description.equals("")) {
            string = String.format(this.activity.getResources().getString(R.string.update_description_full), this.description);
        }
        new AlertDialog.Builder(this.activity)
                .setIcon(R.drawable.icon)
                .setTitle(R.string.update_info)
                .setMessage(string)
                .setPositiveButton(R.string.yes, new DownloadClickListener(this))
                .setNegativeButton(R.string.no, new UpdateDeclineClickListener(this))
                .show();
    }
}
