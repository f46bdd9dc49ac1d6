/*
 * On each focus change, whether gained or lost, passes the radio button's id to
 * AspectRatioDialog.previewOptionOf so the dialog can preview that option.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.RadioButton;

class RadioFocusListener implements View.OnFocusChangeListener {
    final RadioButton button;
    final AspectRatioDialog owner;

    RadioFocusListener(AspectRatioDialog dialog, RadioButton radioButton) {
        owner = dialog;
        button = radioButton;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.getId();
        int index = button.getId();
        AspectRatioDialog.previewOptionOf(owner, index);
    }
}
