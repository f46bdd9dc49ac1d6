package com.media.RadugaTVBox;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

class VodPageKeyListener implements DialogInterface.OnKeyListener {
    private final ChannelsActivity activity;
    private final int maxPage;
    private final TextView pageLabel;

    VodPageKeyListener(ChannelsActivity mainActivity, int i, TextView textView) {
        this.activity = mainActivity;
        this.maxPage = i;
        this.pageLabel = textView;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = true;
        if ((keyCode == 22 || keyCode == 21) && keyEvent.getAction() == 1 && !keyEvent.isCanceled() && ChannelsActivity.getVodPage(this.activity) != -1) {
            // Pages wrap around between 1 and maxPage
            boolean stepBack = keyCode != 22;
            if (keyCode == 22) {
                ChannelsActivity.nextVodPage(this.activity);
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
        if (keyCode != 66 && keyCode != 23 || keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
            handled = false;
        } else {
            ChannelsActivity.openVodPage(this.activity, ChannelsActivity.getVodPage(this.activity));
            dialogInterface.dismiss();
        }
        return handled;
    }
}
