package com.media.RadugaTVBox;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {


    private int swipeThreshold = 100;
    private int swipeDistance = 100;
    final SwipeDetector handler;

    public SwipeGestureListener(SwipeDetector detector) {
        super();
        handler = detector;
        // minimum fling velocity, scaled to the screen density
        int i = (int) ((200F * (float) handler.context.getResources().getDisplayMetrics().densityDpi) / 160F + 0.5D);
        swipeDistance = i;
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1) {
        boolean flag = AppUtils.controlFlag;
        try {
            float f2 = motionevent1.getY() - motionevent.getY();
            float f3 = motionevent1.getX() - motionevent.getX();
            if (Math.abs(f3) > Math.abs(f2)) {
                if (!(Math.abs(f3) > (float) swipeThreshold && Math.abs(f) > (float) swipeDistance))
                    return false;
                if (f3 > 0.0F) {
                    handler.onSwipeRight();
                    if (!flag)
                        return false;
                }
                handler.onSwipeLeft();
                if (!flag)
                    return false;
            }
            if (!(Math.abs(f2) > (float) swipeThreshold && Math.abs(f1) > (float) swipeDistance))
                return false;
            if (f2 > 0.0F) {
                handler.onSwipeDown();
                if (!flag)
                    return false;
            }
            handler.onSwipeUp();
            return false;
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return false;
    }
}
