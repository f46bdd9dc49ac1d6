/*
 * Turns flings into swipe callbacks on a SwipeDetector: the larger of horizontal and vertical
 * travel picks the axis, and both distance and speed must pass their minimums. onFling always
 * returns false; exceptions are printed and swallowed.
 */
package com.media.RadugaTVBox;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {


    /**
     * Raw pixels, not scaled for density.
     */
    private int minSwipeDistance = 100;
    private int minSwipeVelocity = 100;
    final SwipeDetector handler;

    public SwipeGestureListener(SwipeDetector detector) {
        super();
        handler = detector;
        // minimum fling velocity, scaled to the screen density
        minSwipeVelocity = (int) ((200F * handler.context.getResources().getDisplayMetrics().densityDpi) / 160F + 0.5D);
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        // Claiming the down event lets the detector go on to report the fling.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        boolean flag = AppUtils.controlFlag;
        try {
            float diffY = end.getY() - start.getY();
            float diffX = end.getX() - start.getX();
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (!(Math.abs(diffX) > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity))
                    return false;
                if (diffX > 0.0F) {
                    handler.onSwipeRight();
                    // When controlFlag is true, control falls through to onSwipeLeft and the
                    // vertical checks.
                    if (!flag)
                        return false;
                }
                handler.onSwipeLeft();
                if (!flag)
                    return false;
            }
            if (!(Math.abs(diffY) > minSwipeDistance && Math.abs(velocityY) > minSwipeVelocity))
                return false;
            if (diffY > 0.0F) {
                handler.onSwipeDown();
                if (!flag)
                    return false;
            }
            handler.onSwipeUp();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
