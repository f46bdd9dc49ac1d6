/*
 * Image button that holds a Program and starts with the favorite icon. setProgram does not change
 * the icon, so callers choose it with showFavoriteIcon or showNormalIcon.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.RadugaTVBox.service.Program;

public class FavoriteProgramButton extends ImageView
{
	private Program program = null;
	
	public FavoriteProgramButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setImageDrawable(DrawableProvider.getInstance().getFavoriteIcon());
		setPadding(6, 2, 12, 2);
		program = null;
	}
	
	public Program getProgram()
	{
		return program;
	}
	
	public void setProgram(Program program)
	{
		this.program = program;
	}
	
	public void showFavoriteIcon()
	{
		setImageDrawable(DrawableProvider.getInstance().getFavoriteIcon());
	}
	
	public void showNormalIcon()
	{
		setImageDrawable(DrawableProvider.getInstance().getNormalIcon());
	}
}
