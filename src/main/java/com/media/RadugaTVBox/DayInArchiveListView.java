/*
 * ListView whose three constructors each call init, which keeps the given Context in a field. Its
 * focus and drawing overrides only call ListView's own versions, so it lays out, draws and handles
 * focus as a plain ListView does.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class DayInArchiveListView extends ListView
{
	private Context context;
	private Paint paint;
	
	public DayInArchiveListView(Context context)
	{
		super(context);
		init(context);
	}

	public DayInArchiveListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public DayInArchiveListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		this.context = context;
	}
	
	@Override
	public void clearChildFocus(View child)
	{
		super.clearChildFocus(child);
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
	}
}
