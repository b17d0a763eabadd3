/*
 * Multiplies the stored scale ratio by each pinch step's factor. A zero scroll then re-clamps the
 * view's offsets to the new content size, redraws it and notifies its handler.
 */
package com.pelmebex.common.trend;

import android.view.ScaleGestureDetector;

/**
 * Pinching the trend chart changes its scale ratio.
 */
class TrendScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TrendView view;

    TrendScaleListener(TrendView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        TrendSettings settings = TrendSettings.getInstance();
        settings.setScaleRatio(settings.getScaleRatio() * detector.getScaleFactor());
        view.scrollChart(0, 0);
        return true;
    }
}
