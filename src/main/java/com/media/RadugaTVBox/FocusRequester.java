/*
 * Focuses the view of its VodPageScrollToLastTask when run.
 */
package com.media.RadugaTVBox;

class FocusRequester implements Runnable {
    final VodPageScrollToLastTask holder;

    FocusRequester(VodPageScrollToLastTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.view.requestFocus();
    }
}
