package com.media.RadugaTVBox;

import android.view.View;
import android.widget.RadioButton;

class TrackSelectListener implements View.OnClickListener
{
    final RadioButton button;
    final AspectRatioDialog owner;

    TrackSelectListener(AspectRatioDialog owner, RadioButton button)
    {
        this.owner = owner;
        this.button = button;
    }
    
    @Override
    public void onClick(View view)
    {
        Integer trackIndex = (Integer) button.getTag();
        owner.onOptionSelected(AspectRatioDialog.getServiceHolder(owner), trackIndex.intValue());
    }
}
