/*
 * Touch events go both to the children and to a GestureDetector whose listener moves scrollOffset,
 * directly on a drag or through the Scroller on a fling, and then requests layout. Each onLayout
 * clamps scrollOffset to the range 0 to maxX, shifts the children by the change since currentX,
 * drops those pushed past either edge, adds adapter views to fill the gaps, and reposts itself
 * while a fling runs.
 */
package com.media.RadugaTVBox.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/** Horizontal list of the main menu: shows the adapter's items side by side and scrolls by drag or fling. */
public class MenuListView extends AdapterView<ListAdapter> {
    ListAdapter adapter;
    int scrollOffset;
    private int currentX;
    /** Position of the item just left of the first child. */
    int firstPosition = -1;
    /**
     * Adapter position of the next item to add on the right, one past the last child.
     */
    private int nextPosition;
    /**
     * x of the first child's left edge, held before the current layout pass applies its shift.
     */
    private int displayOffset;
    /**
     * MAX_VALUE until the last item has been added, so the right bound is open until then.
     */
    private int maxX = Integer.MAX_VALUE;
    boolean dataChanged;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final AdapterDataObserver observer = new AdapterDataObserver(this);

    public MenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new MenuListGestureListener(this));
    }

    void reset() {
        currentX = 0;
        scrollOffset = 0;
        firstPosition = -1;
        nextPosition = 0;
        displayOffset = 0;
        maxX = Integer.MAX_VALUE;
        removeAllViewsInLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reset();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    boolean handleDown(MotionEvent e) {
        // Stops a running fling so that a touch halts the list; returning true lets the rest of
        // the gesture arrive.
        scroller.forceFinished(true);
        return true;
    }

    boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        synchronized (this) {
            // Velocity is negated so that a leftward fling raises the offset; the fling is bounded
            // to 0 through maxX.
            scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
        }
        requestLayout();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The non-short-circuit | makes the detector see every event, even when a child consumes
        // it.
        return super.dispatchTouchEvent(ev) | gestureDetector.onTouchEvent(ev);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (dataChanged) {
            // reset zeroes currentX and scrollOffset; scrollOffset is then restored so that the
            // rebuild lands where the list was.
            int oldX = currentX;
            reset();
            scrollOffset = oldX;
            dataChanged = false;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrX();
        }
        if (scrollOffset <= 0) {
            scrollOffset = 0;
            scroller.forceFinished(true);
        }
        if (scrollOffset >= maxX) {
            scrollOffset = maxX;
            scroller.forceFinished(true);
        }
        // For example, currentX 100 and scrollOffset 130 give dx -30, which moves every child 30
        // px left.
        int dx = currentX - scrollOffset;
        View child = getChildAt(0);
        while (child != null && child.getRight() + dx <= 0) {
            displayOffset += child.getMeasuredWidth();
            removeViewInLayout(child);
            firstPosition++;
            child = getChildAt(0);
        }
        child = getChildAt(getChildCount() - 1);
        while (child != null && child.getLeft() + dx >= getWidth()) {
            removeViewInLayout(child);
            nextPosition--;
            child = getChildAt(getChildCount() - 1);
        }
        int edge = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() : displayOffset;
        while (edge + dx < getWidth() && nextPosition < adapter.getCount()) {
            edge += addItem(nextPosition, -1);
            if (nextPosition == adapter.getCount() - 1) {
                // Scroll offset at which the last item's right edge meets the view's; for example,
                // currentX 0, edge 1500 and width 1000 give 500, and content narrower than the
                // view gives 0.
                maxX = Math.max(currentX + edge - getWidth(), 0);
            }
            nextPosition++;
        }
        edge = displayOffset;
        // Items are prepended at index 0 while a gap remains left of the first child and
        // firstPosition is still a valid item.
        while (edge + dx > 0 && firstPosition >= 0) {
            int width = addItem(firstPosition, 0);
            edge -= width;
            displayOffset -= width;
            firstPosition--;
        }
        displayOffset += dx;
        int x = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        currentX = scrollOffset;
        // Posted rather than called, so the next pass runs after this one ends; scrollOffset can
        // exceed maxX here when maxX shrank during this pass, and the next pass clamps it.
        if (!scroller.isFinished() || scrollOffset > maxX) {
            post(new Runnable() {
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    private int addItem(int position, int index) {
        // No convertView is passed, so every added item is a fresh view from the adapter; index -1
        // appends and 0 prepends.
        View child = adapter.getView(position, null, this);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
        return child.getMeasuredWidth();
    }
}
