/*
 * Runnable that only requests focus for its EditText, so posting it delays that request until the
 * queue reaches it.
 */
package com.media.RadugaTVBox;

import android.widget.EditText;

class FocusEditTextRunnable implements Runnable
{
    final ChannelsActivity activity;
    final EditText editText;

    FocusEditTextRunnable(ChannelsActivity activity, EditText editText)
    {
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public void run()
    {
        editText.requestFocus();
    }
}
