/*
 * Requests focus for the EditText it was built with; the VideoDialogCancelListener reference is
 * only stored.
 */
package com.media.RadugaTVBox;

import android.widget.EditText;

class EditTextFocusRunnable implements Runnable {
    private final EditText editText;
    private final VideoDialogCancelListener listener;

    EditTextFocusRunnable(VideoDialogCancelListener listener, EditText editText) {
        this.listener = listener;
        this.editText = editText;
    }

    @Override
    public void run() {
        this.editText.requestFocus();
    }
}
