/*
 * Channel-group list whose key handling lets the D-pad pick a group, wrap around the ends and
 * leave the list to the left. Each action happens only while the activity reports navigation
 * enabled and not busy and the list is focused. Centre, Enter and media play pass the selected
 * group's id to selectGroup, and left calls onGroupsLeftKey. Apart from the two wraps, which
 * return true, every path ends by handing the key to ListView.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.media.RadugaTVBox.adapter.GroupListAdapter;
import com.media.RadugaTVBox.service.ChannelGroup;

public class GroupsListView extends ListView
{
	private ChannelsActivity activity;
	
	public GroupsListView(Context context)
	{
		super(context);
		activity = (ChannelsActivity) context;
	}

	public GroupsListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		activity = (ChannelsActivity) context;
	}

	public GroupsListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		activity = (ChannelsActivity) context;
	}
	
	@Override
	public void clearChildFocus(View child)
	{
		super.clearChildFocus(child);
	}
	
	@Override
	public void clearFocus()
	{
		super.clearFocus();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean unusedFlag = AppUtils.unusedFlag;
		int index;
		
		// Labelled blocks route the keys. Breaking handleDown runs the down-wrap code, breaking
		// handleLeft runs the left-key code, and breaking callSuper skips straight to ListView's
		// handling.
		callSuper:
		{
			handleLeft:
			{
				handleDown:
				{
					switch (keyCode)
					{
						case KeyEvent.KEYCODE_DPAD_UP:
							break;
						
						case KeyEvent.KEYCODE_DPAD_DOWN:
							break handleDown;
						
						case KeyEvent.KEYCODE_DPAD_LEFT:
							break handleLeft;
						
						case KeyEvent.KEYCODE_DPAD_CENTER:
						case KeyEvent.KEYCODE_ENTER:
						case KeyEvent.KEYCODE_MEDIA_PLAY:
							if (activity.isNavigationEnabled() && !activity.isBusy() && isFocused())
							{
								int position = getSelectedItemPosition();
								if (position != AdapterView.INVALID_POSITION)
								{
									GroupListAdapter adapter = (GroupListAdapter) getAdapter();
									if (adapter != null)
									{
										// A missing adapter or a null item at the position means
										// no group is selected.
										ChannelGroup group = adapter.getItem(position);
										if (group != null)
											activity.selectGroup(group.getId());
									}
								}
								
								if (unusedFlag)
									break;
							}
							break callSuper;
						
						default:
							break callSuper;
					}
					
					// up on the first item wraps to the last one
					if (!activity.isNavigationEnabled() || activity.isBusy() || !isFocused())
						break callSuper;
					
					index = getSelectedItemPosition();
					// Only lists with more than one row wrap. With 5 rows, up on row 0 selects row
					// 4; with one row, the key goes to ListView.
					if (index != AdapterView.INVALID_POSITION && getCount()>1 && index==0)
					{
						index = getCount()-1;
						setItemChecked(index, true);
						setSelection(index);
						
						if (getAdapter() != null && getAdapter().getCount() > 0)
						{
							Handler handler = new Handler();
							new Thread(new GroupsScrollToLastTask(this, handler)).start();
						}
						
						return true;
					}
					
					if (!unusedFlag)
						break callSuper;
				}
				
				// down on the last item wraps to the first one
				if (!activity.isNavigationEnabled() || activity.isBusy() || !isFocused())
					break callSuper;
				
				index = getSelectedItemPosition();
				// With 5 rows, down on row 4 selects row 0. The scroll task starts only when the
				// adapter has rows.
				if (index != AdapterView.INVALID_POSITION && getCount()>1 && index==getCount()-1)
				{
					index = 0;
					setItemChecked(index, true);
					setSelection(index);
					
					if (getAdapter() != null && getAdapter().getCount() > 0)
					{
						Handler handler = new Handler();
						new Thread(new GroupsScrollToFirstTask(this, handler)).start();
					}
					
					return true;
				}
				
				if (!unusedFlag)
					break callSuper;
			}
			
			// Left reaches here and tells the activity when navigation is allowed. The key then
			// still goes on to ListView.
			if (activity.isNavigationEnabled() && !activity.isBusy() && isFocused())
				activity.onGroupsLeftKey();
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return super.onKeyUp(keyCode, event);
	}

}
