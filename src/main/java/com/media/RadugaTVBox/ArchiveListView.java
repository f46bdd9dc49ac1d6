/*
 * List view that draws centred status text on top of its rows. It shows the loading text while
 * setLoading(true) is in effect, and otherwise the empty-guide text when there is no adapter or
 * the adapter has no items. The paint is built once in initPaint from a decoded colour string and
 * a dimension resource, and setLoading invalidates the view so the overlay changes at once.
 */
package com.media.RadugaTVBox;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ArchiveListView extends ListView
{
    /**
     * Parsed by Color.parseColor in initPaint, which throws IllegalArgumentException if the text
     * is not a colour.
     */
    private static final String loadingColor = decodeString(toKeyChars(""));
    private Paint paint;
    private boolean loading;
    private Context context;

    public ArchiveListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initPaint(context);
    }

    public ArchiveListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        initPaint(context);
    }

    public ArchiveListView(Context context)
    {
        super(context);

        initPaint(context);
    }

    /**
     * Shared by all three constructors. It keeps the context for string lookups during drawing,
     * and starts with loading off, so the empty text can show before any data arrives.
     */
    private void initPaint(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setColor(Color.parseColor(loadingColor));
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.loading_size));
        paint.setTextAlign(Paint.Align.CENTER);
        loading = false;
    }

    // XOR-decodes the characters with a five-value repeating key
    private static String decodeString(char c[])
    {
        // Key values 95, 28, 56, 17 and 120 are chosen by i % 5, and the array is overwritten in
        // place.
        for (int i = 0, len = c.length; len > i; ++i) {
            c[i] = (char)(c[i] ^ (i % 5 == 0 ? 95 : i % 5 == 1 ? 28 : i % 5 == 2 ? 56 : i % 5 == 3 ? 17 : 120));
        }
        return new String(c).intern();
    }
    private static char[] toKeyChars(String s)
    {
        char chars[] = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 120;
        }
        return chars;
    }

    public void setLoading(boolean isLoading)
    {
        loading = isLoading;
        invalidate();
    }

    @Override
    public void clearChildFocus(View view) {
        super.clearChildFocus(view);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // The text is drawn after super.dispatchDraw so it appears above the rows. With
        // Align.CENTER the x value is the text centre, while y is the baseline, so the text sits
        // just above the exact middle.
        super.dispatchDraw(canvas);
        if (loading)
        {
            canvas.drawText(context.getResources().getString(R.string.loading), getWidth() / 2, getHeight() / 2, paint);
        }
        // The two messages never show together: loading wins, and the empty text needs loading off
        // and no items.
        if (!loading && (getAdapter() == null || getAdapter().getCount() == 0))
        {
            canvas.drawText(context.getResources().getString(R.string.epg_empty), getWidth() / 2, getHeight() / 2, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
