/*
 * Program list for one EPG day that turns D-pad moves past either end into day changes. Up on the
 * first row asks the activity for the previous day, and down on the last row asks for the next.
 * Each request records a ScrollMode, so a later applyScrollMode call made after the new rows
 * arrive selects the last or first row. Otherwise applyScrollMode asks the activity to scroll to
 * the current program. dispatchDraw paints a centred loading or empty message over the rows, MENU
 * opens the program menu, and focusBlocked turns clearFocus into a no-op.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.media.RadugaTVBox.service.Program;

public class EPGListView extends ListView
{
	private static final String textColor = decodeChars(toDecodeChars(""));
	private ChannelsActivity activity;
	private Paint textPaint;
	private boolean loading;
	/**
	 * One-shot target for the next applyScrollMode, which resets it to SCROLL_TO_CURRENT before
	 * acting.
	 */
	private ScrollMode scrollMode;
	private boolean focusBlocked;
	
	public EPGListView(Context context)
	{
		super(context);
		init(context);
	}

	public EPGListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public EPGListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Only a one-character input is changed here, XORed with 'O'. Any other length is returned as
	 * is.
	 */
	private static char[] toDecodeChars(String code)
	{
		char[] chars = code.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= 'O';
		}
		return chars;
	}
	
	// XOR-decodes an obfuscated string constant with a five-value key
	private static String decodeChars(char[] chars)
	{
		// The array is changed in place, and each character's key is chosen by i%5, so index 7
		// takes the key for case 2, which is 15.
		int length = chars.length;
		for (int i=0; length>i; i++)
		{
			int key;
			switch (i%5)
			{
			case 0:
				key = 39;
				break;
			case 1:
				key = 80;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 111;
				break;
			default:
				key = 79;
			}
			chars[i] ^= key;
		}
		return new String(chars).intern();
	}
	
	private void init(Context context)
	{
		textPaint = new Paint();
		textPaint.setColor(Color.parseColor(textColor));
		// The text size comes from a dimension resource, converted to whole pixels.
		textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.loading_size));
		textPaint.setTextAlign(Paint.Align.CENTER);
		loading = false;
		scrollMode = ScrollMode.SCROLL_TO_CURRENT;
		activity = (ChannelsActivity) context;
		focusBlocked = false;
	}
	
	public void applyScrollMode()
	{
		boolean unusedFlag = AppUtils.unusedFlag;
		
		ScrollMode buf = scrollMode;
		scrollMode = ScrollMode.SCROLL_TO_CURRENT;
		
		switch (buf)
		{
		case SCROLL_TO_CURRENT:
			activity.scrollEpgToCurrent();
			if (!unusedFlag)
				return;
			
		case SCROLL_TO_FIRST:
			setItemChecked(0, true);
			setSelection(0);
			
			if (getAdapter() != null)
			{
				Handler handler = new Handler();
				new Thread(new EpgScrollToFirstTask(this, handler)).start();
			}
			
			if (!unusedFlag)
				return;
			
		case SCROLL_TO_LAST:
			// An empty list gives -1, which is clamped to 0. The scroll task starts only when the
			// adapter has rows.
			int position = getCount()-1>=0 ? getCount()-1 : 0;
			setItemChecked(position, true);
			setSelection(position);
			
			if (getAdapter() != null && getAdapter().getCount() > 0)
			{
				Handler handler = new Handler();
				new Thread(new EpgScrollToLastTask(this, handler)).start();
			}
			break;
			
		default:
			return;
		}
	}
	
	/**
	 * invalidate forces a redraw, so dispatchDraw shows or hides the loading text.
	 */
	public void setLoading(boolean loading)
	{
		this.loading = loading;
		invalidate();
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
		if (!this.focusBlocked)
			super.clearFocus();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		
		// The two messages never show together. Align.CENTER centres each one horizontally on
		// width/2, with its baseline at height/2.
		if (loading)
			canvas.drawText(activity.getResources().getString(R.string.loading), getWidth()/2, getHeight()/2, textPaint);
		if (!loading && (getAdapter()==null || getAdapter().getCount()==0))
			canvas.drawText(activity.getResources().getString(R.string.epg_empty), getWidth()/2, getHeight()/2, textPaint);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean unusedFlag = AppUtils.unusedFlag;
		int index;
		
		// DOWN leaves this labelled block for the last-row check below, while UP stays inside it.
		handleDown:
		{
			switch (keyCode)
			{
				case KeyEvent.KEYCODE_DPAD_UP:
					break;
				
				case KeyEvent.KEYCODE_DPAD_DOWN:
					break handleDown;
				
				case KeyEvent.KEYCODE_MENU:
					if (activity.isNavigationEnabled() && !activity.isBusy())
					{
						// getSelectedItem is null when no row is selected, and that null is passed
						// on to showProgramMenu unchanged.
						Program program = (Program) getSelectedItem();
						activity.showProgramMenu(program);
						if (unusedFlag)
							break;
					}
					return super.onKeyDown(keyCode, event);
				
				default:
					return super.onKeyDown(keyCode, event);
			}
			
			if (!activity.isNavigationEnabled() || activity.isBusy() || !isFocused())
				return super.onKeyDown(keyCode, event);
			
			// Up on row 0 loads the previous day and arms SCROLL_TO_LAST, so reading continues
			// from that day's end. With no selection the position is -1, and ListView handles the
			// key.
			if (getSelectedItemPosition() == 0)
			{
				scrollMode = ScrollMode.SCROLL_TO_LAST;
				activity.loadPreviousEpgDay();
				return true;
			}
			
			if (!unusedFlag)
				return super.onKeyDown(keyCode, event);
		}
		
		if (activity.isNavigationEnabled() && !activity.isBusy() && isFocused())
		{
			index = getSelectedItemPosition();
			// Down on the last row, say row 23 of 24, loads the next day and arms SCROLL_TO_FIRST.
			if (index != AdapterView.INVALID_POSITION && getCount()>0 && index==getCount()-1)
			{
				scrollMode = ScrollMode.SCROLL_TO_FIRST;
				activity.loadNextEpgDay();
				return true;
			}
		}
		
		return super.onKeyDown(keyCode, event);
	}
}
