package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.widget.TextView;

class PasswordFieldEditorListener implements TextView.OnEditorActionListener {
    private final PasswordChangeDialog dialog;

    PasswordFieldEditorListener(PasswordChangeDialog passwordChangeDialog) {
        this.dialog = passwordChangeDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
        return keyEvent != null && keyCode == 0 && keyEvent.getKeyCode() == 66;
    }
}
