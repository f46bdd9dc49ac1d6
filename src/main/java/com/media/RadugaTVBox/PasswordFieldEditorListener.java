/*
 * An editor-action listener for the old-password field that consumes only a hardware Enter event
 * with IME_NULL and returns false for everything else. It keeps the dialog but does not use it.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PasswordFieldEditorListener implements TextView.OnEditorActionListener {
    private final PasswordChangeDialog dialog;

    PasswordFieldEditorListener(PasswordChangeDialog passwordChangeDialog) {
        this.dialog = passwordChangeDialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return keyEvent != null && actionId == EditorInfo.IME_NULL && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
