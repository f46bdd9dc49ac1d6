/*
 * Editor-action listener that consumes only a hardware Enter key arriving with IME_NULL. Every
 * other action, including one with no key event, returns false so default handling goes on.
 */
package com.media.RadugaTVBox;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CodeEnterKeyListener implements TextView.OnEditorActionListener
{
    final VideoDialogCancelListener owner;

    CodeEnterKeyListener(VideoDialogCancelListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent)
    {
        if ((keyEvent != null) && (actionId == EditorInfo.IME_NULL) && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
            return true;
        return false;
    }
}
