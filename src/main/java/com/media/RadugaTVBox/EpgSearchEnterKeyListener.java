/*
 * Consumes Enter when it arrives as a key event with IME_NULL. A null event, meaning an IME action
 * rather than a key press, returns false and keeps default handling.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EpgSearchEnterKeyListener implements TextView.OnEditorActionListener {
    final ChannelsActivity activity;

    EpgSearchEnterKeyListener(ChannelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event != null) {
            return actionId == EditorInfo.IME_NULL && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        }
        return false;
    }
}
