/*
 * Dismisses the owner's popupWindow when a touch lands outside the view and reports it handled;
 * any other touch returns false so normal handling continues.
 */
package com.media.RadugaTVBox;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener
    implements android.view.View.OnTouchListener {
    final PopupDialogBase owner;

    OutsideTouchListener(PopupDialogBase controller) { super(); owner = controller; }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;

        if(motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {

            owner.popupWindow.dismiss();
            handled = true;

        }

        return handled;
    }
}
