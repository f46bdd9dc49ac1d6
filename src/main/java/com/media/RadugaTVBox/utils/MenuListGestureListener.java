/*
 * Gesture callbacks for MenuListView, fed by the GestureDetector that the view creates. Down and
 * fling go back to the view's handleDown and handleFling. Scroll adds the drag to the view's
 * scrollOffset and asks for layout. Long press and confirmed single tap find the child under the
 * touch and report its adapter position to the view's item listeners.
 */
package com.media.RadugaTVBox.utils;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class MenuListGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MenuListView view;

    MenuListGestureListener(MenuListView view) {
        this.view = view;
    }

    /**
     * Compares raw screen coordinates with the child's on-screen bounds; for example, a child at
     * screen x 100 and 50 px wide is hit for raw x from 100 to 149, since Rect.contains excludes
     * the right edge.
     */
    private boolean isViewUnder(MotionEvent ev, View view) {
        Rect hitRect = new Rect();
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        int screenLeft = screenLocation[0];
        int screenRight = screenLeft + view.getWidth();
        int screenTop = screenLocation[1];
        hitRect.set(screenLeft, screenTop, screenRight, screenTop + view.getHeight());
        return hitRect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return this.view.handleDown(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return this.view.handleFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The position is firstPosition + 1 + child index, since firstPosition sits one left of
        // the first child; for example, firstPosition -1 and child 0 give position 0.
        for (int i = 0, n = this.view.getChildCount(); i < n; i++) {
            View child = this.view.getChildAt(i);
            if (isViewUnder(e, child)) {
                // The first child hit ends the search whether or not a listener is set.
                if (this.view.getOnItemLongClickListener() == null) {
                    return;
                } else {
                    this.view.getOnItemLongClickListener().onItemLongClick(this.view,
                            child, this.view.firstPosition + 1 + i,
                            this.view.adapter.getItemId(this.view.firstPosition + 1 + i));
                    return;
                }
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        // Locks the view, as its onLayout and handleFling do, before changing scrollOffset;
        // distanceX is positive when the finger moves left, which advances the content, and
        // clamping is left to onLayout.
        synchronized (this.view) {
            this.view.scrollOffset += (int) distanceX;
        }
        this.view.requestLayout();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The click listener runs first, then the selected listener, for the same position; the
        // tap is reported as consumed even when no child is hit.
        for (int i = 0, n = this.view.getChildCount(); i < n; i++) {
            View child = this.view.getChildAt(i);
            if (isViewUnder(e, child)) {
                if (this.view.getOnItemClickListener() != null) {
                    this.view.getOnItemClickListener().onItemClick(this.view, child,
                            this.view.firstPosition + 1 + i,
                            this.view.adapter.getItemId(this.view.firstPosition + 1 + i));
                }
                if (this.view.getOnItemSelectedListener() == null) {
                    return true;
                } else {
                    this.view.getOnItemSelectedListener().onItemSelected(this.view, child,
                            this.view.firstPosition + 1 + i,
                            this.view.adapter.getItemId(this.view.firstPosition + 1 + i));
                    return true;
                }
            }
        }
        return true;
    }
}
