/*
 * Applies the holder's aspect mode to its owner's activity with apply set, so the mode's name also
 * appears on screen.
 */
package com.media.RadugaTVBox;

class AspectModeApplyRunnable implements Runnable {
    final DismissDialogOnUiTask holder;

    AspectModeApplyRunnable(DismissDialogOnUiTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ChannelsActivity.setAspectMode(holder.owner.activity, holder.aspectMode, true);
    }
}
