/*
 * An image view showing the shared remove icon that carries a ListItemInfo, null until setAction
 * stores one; getAction returns it and resetIcon restores the icon.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RemoveButton extends ImageView {
	
	private ListItemInfo action = null;
	
	public RemoveButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImageDrawable(DrawableProvider.getInstance().getRemoveIcon());
		// Padding values are raw pixels, not dp.
		setPadding(12, 3, 12, 3);
		action = null;
	}
	
	public void resetIcon(){
		setImageDrawable(DrawableProvider.getInstance().getRemoveIcon());	
	}
	
	public void setAction(ListItemInfo action){
		this.action = action;		
	}
	
	public ListItemInfo getAction(){
		return action;
	}
}
