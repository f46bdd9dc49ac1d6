/*
 * A ListView that wraps D-pad selection: DOWN on the last row selects and checks the first, UP on
 * the first row the last, each followed by a scroll task on a new thread with a Handler from the
 * calling thread. Unlike the groups list it does not require focus and leaves LEFT to ListView;
 * the draw and focus overrides only call through to ListView.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class VODPageListView extends ListView {
	
	private Paint paint;
	
	private Context context;

	public VODPageListView(Context context) {
		super(context);
		bindContext(context);
	}

	public VODPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindContext(context);
	}

	public VODPageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		bindContext(context);
	}
	
	private void bindContext(Context c){
		context = c;
	}
	
	@Override
	public void clearChildFocus(View child) {
		super.clearChildFocus(child);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_DPAD_DOWN:
			// Declared in this case but reused by the UP case, as switch cases share one scope; UP
			// assigns it before reading, so no value carries over.
			int selectedIndex = this.getSelectedItemPosition();
			if(selectedIndex != AdapterView.INVALID_POSITION){
				if(getCount() > 0){
					// Wrap around from the last item to the first one
					if(selectedIndex == (this.getCount() - 1)){
						setItemChecked(0, true);
						this.setSelection(0);
						
						if(this.getAdapter() != null){	
							// Handler() binds to the looper of the thread handling the key.
							Handler h = new Handler();
							VodPageScrollToFirstTask run = new VodPageScrollToFirstTask(this, h);
							new Thread(run).start();
						}
						return true;
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			selectedIndex = this.getSelectedItemPosition();
			// Wrap around from the first item to the last one
			if(selectedIndex == 0){
				// An empty list gives n = -1, so both calls fall back to row 0 and no scroll task
				// starts.
				int n = this.getCount() - 1;
				
				setItemChecked(n >= 0 ? n : 0, true);	
				this.setSelection(n >= 0 ? n : 0);
				
				if(this.getAdapter() != null && this.getAdapter().getCount() > 0){
					Handler h = new Handler();
				    VodPageScrollToLastTask poster = new VodPageScrollToLastTask(this, h);
				    new Thread(poster).start();
				}
				return true;
			}
			break;
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
