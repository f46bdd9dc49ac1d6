/*
 * Moves input focus back to the view that ChannelsActivity.getFocusView returns for the holder's
 * activity, and does nothing when that view is null.
 */
package com.media.RadugaTVBox;

class ChannelFocusRunnable implements Runnable {
    final ListPostRunnable holder;

    ChannelFocusRunnable(ListPostRunnable listPostRunnable) {
        this.holder = listPostRunnable;
    }

    @Override
    public void run() {
        if (ChannelsActivity.getFocusView(this.holder.activity) != null) {
            ChannelsActivity.getFocusView(this.holder.activity).requestFocus();
        }
    }
}
