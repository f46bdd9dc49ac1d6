package com.media.RadugaTVBox;

import android.view.KeyEvent;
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
        if ((keyEvent != null) && (actionId == 0) && (keyEvent.getKeyCode() == 66))
            return true;
        return false;
    }
}
