/*
 * On click, reads the radio button's tag as a String and passes it, with the host's current state,
 * to host.select.
 */
package com.media.RadugaTVBox;

import android.view.View;
import android.widget.RadioButton;

class RadioClickListener implements View.OnClickListener {
	final RadioGroupHost host;
	final RadioButton radioButton;
	
	RadioClickListener(RadioGroupHost host, RadioButton radioButton) {
		this.host = host;
		this.radioButton = radioButton;
	}
	
	public void onClick(View view) 
	{
		// The cast throws ClassCastException if the tag holds anything other than a String or
		// null.
		String tag = (String) radioButton.getTag();
		host.select(RadioGroupHost.getState(host), tag);
	}
}
