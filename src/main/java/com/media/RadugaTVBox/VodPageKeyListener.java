/*
 * A dialog key listener for picking a VOD page. Left and right arrows on key-up step the
 * activity's page and refresh the label from the vod_page format. Enter or the DPAD centre key on
 * key-up opens that page and dismisses the dialog. Only the open action returns true; the arrows
 * return false.
 */
package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

class VodPageKeyListener implements DialogInterface.OnKeyListener {
    private final ChannelsActivity activity;
    private final int maxPage;
    private final TextView pageLabel;

    VodPageKeyListener(ChannelsActivity activity, int maxPage, TextView pageLabel) {
        this.activity = activity;
        this.maxPage = maxPage;
        this.pageLabel = pageLabel;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        // Stepping is skipped while the page is -1.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled() && ChannelsActivity.getVodPage(this.activity) != -1) {
            // Pages wrap around between 1 and maxPage
            boolean stepBack = keyCode != KeyEvent.KEYCODE_DPAD_RIGHT;
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                ChannelsActivity.nextVodPage(this.activity);
                // With maxPage 5, a right step that leaves the page at 6 resets it to 1 and,
                // unless AppUtils.unusedFlag is set, skips the step back below. A left step that
                // leaves it at 0 sets it to 5.
                if (ChannelsActivity.getVodPage(this.activity) > this.maxPage) {
                    ChannelsActivity.setVodPage(this.activity, 1);
                    stepBack = AppUtils.unusedFlag;
                }
            }
            if (stepBack) {
                ChannelsActivity.previousVodPage(this.activity);
                if (ChannelsActivity.getVodPage(this.activity) < 1) {
                    ChannelsActivity.setVodPage(this.activity, this.maxPage);
                }
            }
            this.pageLabel.setText(String.format(this.activity.getResources().getString(R.string.vod_page), Integer.valueOf(ChannelsActivity.getVodPage(this.activity))));
        }
        // && binds tighter than ||, so this reads: neither Enter nor centre, or not a key-up, or
        // canceled.
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER || keyEvent.getAction() != KeyEvent.ACTION_UP || keyEvent.isCanceled()) {
            handled = false;
        } else {
            ChannelsActivity.openVodPage(this.activity, ChannelsActivity.getVodPage(this.activity));
            dialogInterface.dismiss();
        }
        return handled;
    }
}
