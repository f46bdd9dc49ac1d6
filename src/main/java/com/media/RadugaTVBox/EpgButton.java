/*
 * Image button that targets either a Channel or a ListItemInfo, never both, because each setter
 * clears the other. refreshIcon shows the no-archive icon only when a channel is set and its
 * hasNoArchive is true. The drawables are loaded in field initializers, which run before the
 * constructor body sets the default icon.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.media.RadugaTVBox.service.Channel;

public class EpgButton extends ImageView
{
	private Channel channel = null;
	private ListItemInfo epgSource = null;
	static final int iconRes = R.drawable.epg_icon;
	static final int noArchiveIconRes = R.drawable.epg_icon_no_archive;
	private Drawable iconDrawable = getResources().getDrawable(iconRes);
	private Drawable noArchiveDrawable = getResources().getDrawable(noArchiveIconRes);
	
	public EpgButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setImageDrawable(iconDrawable);
		// setPadding takes pixels, not density-independent units.
		setPadding(20, 3, 20, 3);
		channel = null;
		epgSource = null;
	}
	
	public void refreshIcon()
	{
		if (channel!=null && channel.hasNoArchive())
			setImageDrawable(noArchiveDrawable);
		else
			setImageDrawable(iconDrawable);
	}
	
	public void setEpgSource(ListItemInfo epgSource)
	{
		this.epgSource = epgSource;
		channel = null;
	}
	
	public void setChannel(Channel channel)
	{
		this.channel = channel;
		epgSource = null;
	}
	
	public Channel getChannel()
	{
		return channel;
	}
	
	public ListItemInfo getEpgSource()
	{
		return epgSource;
	}
	
	public void showDefaultIcon()
	{
		setImageDrawable(iconDrawable);
	}
}
