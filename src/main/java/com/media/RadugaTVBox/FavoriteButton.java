/*
 * Image button bound to a Channel that shows either the favorite or the normal icon, both taken
 * from the shared DrawableProvider instance. It starts with the normal icon.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.RadugaTVBox.service.Channel;

public class FavoriteButton extends ImageView
{
	private Channel channel = null;
	
	public FavoriteButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setImageDrawable(DrawableProvider.getInstance().getNormalIcon());
		setPadding(15, 3, 5, 3);
		channel = null;
	}
	
	public Channel getChannel()
	{
		return channel;
	}
	
	public void setChannel(Channel channel)
	{
		this.channel = channel;
		// The channel must be non-null, since isFavorite is called on it. A favorite channel gets
		// the favorite icon, and any other channel gets the normal one.
		if (channel.isFavorite())
		{
			showFavoriteIcon();
			if (!AppUtils.unusedFlag)
				return;
		}
		showNormalIcon();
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
