/*
 * A rounded rectangle filled with a left-to-right linear gradient of the given colors; withAlpha
 * returns the same drawable for chaining.
 */
package com.media.RadugaTVBox;

import android.graphics.drawable.GradientDrawable;

public class GradientFillDrawable extends GradientDrawable {
	
	public GradientFillDrawable(int[] colors, int radius) {
		super(Orientation.LEFT_RIGHT, colors);
		
		setShape(GradientDrawable.RECTANGLE);
		setGradientType(GradientDrawable.LINEAR_GRADIENT);
		setCornerRadius(radius);
	}
	
	// Takes a transparency in percent
	public GradientFillDrawable withAlpha(int percent){
		// For 40 percent: 255 - 10200/100 = 153; 0 percent keeps full opacity and 100 gives 0.
		setAlpha(255 - (255 * percent / 100));
		return this;
	}

}
