/*
 * Channel list that wraps D-pad selection around its ends and can report the selected Channel to
 * the owning ChannelsActivity when a key is released. Wrapping happens only while the activity
 * reports navigation enabled and not busy and the list holds focus. In groups 5675 and 5677, row 1
 * serves as the top instead of row 0. After a wrap, the view sets the checked item and selection
 * itself and returns true, so ListView does not move them again. It then starts a new thread whose
 * runnable gets the view and a Handler made on the key-handling thread.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.media.RadugaTVBox.service.Channel;

public class ChannelsListView extends ListView
{
	/**
	 * Set by casting the constructor's Context, so the view must be created with a
	 * ChannelsActivity as context or construction throws ClassCastException.
	 */
	private ChannelsActivity activity;
	private boolean focusBlocked;
	
	private Handler handler = new Handler(new ChannelsListViewMessageHandler(this));
	private static final int KEY_REPEAT_DELAY = 700;
	private long lastEventTime;
	
	private final int defaultMode = ListView.CHOICE_MODE_SINGLE;
	
	public ChannelsListView(Context context)
	{
		super(context);
		activity = (ChannelsActivity) context;
		focusBlocked = false;
		lastEventTime = 0;
	}
	
	public ChannelsListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		activity = (ChannelsActivity) context;
		focusBlocked = false;
		lastEventTime = 0;
	}
	
	public ChannelsListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		activity = (ChannelsActivity) context;
		focusBlocked = false;
		lastEventTime = 0;
	}
	
	/**
	 * Package-level static accessor that stores the time and returns the same value.
	 */
	static long setLastEventTime(ChannelsListView view, long time)
	{
		view.lastEventTime = time;
		return time;
	}
	
	static ChannelsActivity getActivity(ChannelsListView view)
	{
		return view.activity;
	}
	
	public void setFocusBlocked(boolean focusBlocked)
	{
		this.focusBlocked = focusBlocked;
	}
	
	@Override
	public void clearChildFocus(View child)
	{
		super.clearChildFocus(child);
	}

	@Override
	public void clearFocus()
	{
		// While focusBlocked is true, requests to drop focus are ignored and the list stays
		// focused.
		if (!this.focusBlocked)
			super.clearFocus();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		int index;
		
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_DPAD_UP:
				if (activity.isNavigationEnabled() && !activity.isBusy() && isFocused())
				{
					// INVALID_POSITION (-1) means no row is selected, and then no wrap is
					// attempted.
					int selected = getSelectedItemPosition();
					if (selected != AdapterView.INVALID_POSITION)
					{
						// in groups 5675 and 5677 the first row is skipped when wrapping
						if ((activity.listGroupId==5675 || activity.listGroupId==5677) && selected==1 || activity.listGroupId!=5675 && activity.listGroupId!=5677 && selected==0)
						{
							// An empty list gives -1, which is clamped to 0.
							index = getCount()-1>=0 ? getCount()-1 : 0;
							if (index==0 && (activity.listGroupId==5675 || activity.listGroupId==5677) && selected==1)
								index = getCount()-1;
							setItemChecked(index, true);
							setSelection(index);
							
							if (getAdapter() != null && getAdapter().getCount() > 0)
							{
								Handler handler = new Handler();
								new Thread(new ChannelsListRunnable(this, handler)).start();
							}
							
							return true;
						}
					}
					
					if (AppUtils.unusedFlag)
						break;
				}
				
				return super.onKeyDown(keyCode, event);
			
			case KeyEvent.KEYCODE_DPAD_DOWN:
				break;
			
			default:
				return super.onKeyDown(keyCode, event);
		}
		
		if (activity.isNavigationEnabled() && !activity.isBusy() && isFocused())
		{
			index = getSelectedItemPosition();
			// Down on the last row wraps: with 10 rows, row 9 goes to row 0, or to row 1 in groups
			// 5675 and 5677. No selection or an empty list falls through to ListView.
			if (index != AdapterView.INVALID_POSITION && getCount()>0 && index==getCount()-1)
			{
				index = 0;
				if ((activity.listGroupId==5675 || activity.listGroupId==5677) && index==0)
					index = 1;
				setItemChecked(index, true);
				setSelection(index);
				
				if (getAdapter() != null)
				{
					Handler handler = new Handler();
					new Thread(new ListFocusPoster(this, handler)).start();
				}
				
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_UP)
		{
			switch (keyCode)
			{
				case KeyEvent.KEYCODE_DPAD_UP:
				case KeyEvent.KEYCODE_DPAD_DOWN:
					// In selection mode 1, releasing up or down passes the selected Channel to
					// onChannelSelected and then showChannelInfo, and returns false. With no
					// selected item, the release goes to ListView.
					if (activity.selectionMode == 1)
					{
						Channel channel = (Channel) getSelectedItem();
						if (channel != null)
						{
							activity.onChannelSelected(channel);
							activity.showChannelInfo(channel);
							return false;
						}
					}
			}
		}
		return super.onKeyUp(keyCode, event);
	}
}
