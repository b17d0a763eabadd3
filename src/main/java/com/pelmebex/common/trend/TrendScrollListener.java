/*
 * Turns drags into chart scrolling. onDown returns true so the detector keeps tracking the
 * gesture, and the distances are negated so the content follows the finger.
 */
package com.pelmebex.common.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Dragging the trend chart scrolls it.
 */
class TrendScrollListener extends GestureDetector.SimpleOnGestureListener {
    final TrendView view;

    TrendScrollListener(TrendView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        view.scrollChart(-dx, -dy);
        return true;
    }
}
