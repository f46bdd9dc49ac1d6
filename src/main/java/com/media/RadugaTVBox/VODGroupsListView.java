/*
 * A list view for a ChannelsActivity that wraps D-pad navigation while the list itself has focus.
 * DOWN on the last row jumps to the first, UP on the first row jumps to the last, and LEFT calls
 * the activity's onVodGroupsLeftPressed. Each wrap checks and selects the target row at once, then
 * starts a thread running a scroll task given this view and a Handler. All other keys fall through
 * to ListView.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class VODGroupsListView extends ListView {
	
	private ChannelsActivity activity;
	
	public VODGroupsListView(Context context) {
		super(context);
		bindActivity(context);
	}

	public VODGroupsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindActivity(context);
	}

	public VODGroupsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bindActivity(context);
	}
	
	private void bindActivity(Context c){
		// The cast throws ClassCastException unless the view is created with a ChannelsActivity
		// context.
		activity = (ChannelsActivity)c;
	}
	
	@Override
	public void clearChildFocus(View child) {
		super.clearChildFocus(child);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if(isFocused()){
				int selectedIndex = this.getSelectedItemPosition();
				if(selectedIndex != AdapterView.INVALID_POSITION){
					if(getCount() > 0){
						// Wrap around from the last item to the first one
						if(selectedIndex == (this.getCount() - 1)){
							setItemChecked(0, true);
							this.setSelection(0);
							
							if(this.getAdapter() != null){	
								// Created here so it binds to the looper of the thread handling
								// the key.
								Handler h = new Handler();
								VodGroupsScrollToFirstTask run = new VodGroupsScrollToFirstTask(this, h);
								new Thread(run).start();
							}
							return true;
						}
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			if(isFocused()){
				int selectedIndex = this.getSelectedItemPosition();
				// Wrap around from the first item to the last one
				if(selectedIndex == 0){
					// On an empty list n is -1, so both calls fall back to row 0, no scroll task
					// starts, and the key is still consumed.
					int n = this.getCount() - 1;
					
					setItemChecked(n >= 0 ? n : 0, true);	
					this.setSelection(n >= 0 ? n : 0);
					
					if(this.getAdapter() != null && this.getAdapter().getCount() > 0){
						Handler h = new Handler();
					    VodGroupsScrollToLastTask poster = new VodGroupsScrollToLastTask(this, h);
					    new Thread(poster).start();
					}
					return true;
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if(isFocused()){
				activity.onVodGroupsLeftPressed();
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
