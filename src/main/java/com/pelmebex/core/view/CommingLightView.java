/*
 * A SurfaceView driven from outside: CommingLightSurfaceCallback, registered in the constructor,
 * reports size changes, and the draw loop calls drawFrame with each frame's canvas. The view keeps
 * the state that loop shares: the holder, the thread, the isDrawing flag and the lock. Items are
 * drawn in list order, so later items cover earlier ones.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

/**
 * A surface whose items CommingLightDrawLoop draws frame after frame, on drawThread, while
 * isDrawing is set; the loop waits on lock otherwise.
 */
public class CommingLightView extends SurfaceView {

    final Object lock = new Object();
    volatile Thread drawThread;
    /**
     * volatile so a change made on one thread, such as stopDrawing, is seen by the draw thread
     * without locking.
     */
    volatile boolean isDrawing;
    SurfaceHolder surfaceHolder;
    final ArrayList<Drawable> drawItems = new ArrayList<Drawable>();
    CommingLightCallback callback;

    public CommingLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new CommingLightSurfaceCallback(this));
    }

    void onSurfaceSizeChanged(int width, int height) {
        surfaceHolder = getHolder();
        // Every item is stretched over the whole surface; an item added after a size change keeps
        // its old bounds until the next one.
        for (Drawable item : drawItems)
            item.setBounds(0, 0, width, height);
    }

    void drawFrame(Canvas canvas) {
        // The callback hears of each frame before any item is drawn on it.
        if (callback != null)
            callback.onFrameStart();
        for (Drawable item : drawItems)
            item.draw(canvas);
    }

    void stopDrawing() {
        isDrawing = false;
    }
}
