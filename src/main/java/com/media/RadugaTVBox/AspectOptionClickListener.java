/*
 * Handles clicks on one aspect-ratio radio button. It reads the option value stored as the
 * button's Integer tag and passes it, with the dialog's service holder, to onOptionSelected. A
 * button without a tag throws when the tag is unboxed.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.RadioButton;

class AspectOptionClickListener implements View.OnClickListener
{
    final RadioButton button;
    final AspectRatioDialog owner;

    AspectOptionClickListener(AspectRatioDialog owner, RadioButton button)
    {
        this.owner = owner;
        this.button = button;
    }
    
    @Override
    public void onClick(View view)
    {
        Integer optionValue = (Integer) button.getTag();
        owner.onOptionSelected(AspectRatioDialog.getServiceHolder(owner), optionValue.intValue());
    }
}
