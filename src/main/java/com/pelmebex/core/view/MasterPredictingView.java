/*
 * A TextView animating by posting itself: start resets frame to 0 and posts, each run sets the
 * text and posts again after STEP_MS, and after FRAMES texts the listener is called. A frame of -1
 * means stopped, and stop also removes any pending run.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The master "thinking": a line whose dots grow for FRAMES steps of STEP_MS, then the listener is told.
 */
public class MasterPredictingView extends TextView implements Runnable {
    static final int FRAMES = 8;
    static final int STEP_MS = 250;

    private int frame = -1;
    private MasterPredictListener listener;

    public MasterPredictingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMasterPredictListener(MasterPredictListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Pending runs are removed first so a restart never leaves two chains posting at once.
        removeCallbacks(this);
        frame = 0;
        post(this);
    }

    public void stop() {
        removeCallbacks(this);
        frame = -1;
    }

    @Override
    public void run() {
        if (frame < 0)
            return;
        // With FRAMES 8 and STEP_MS 250, the last text appears about 1750 ms after start and the
        // listener is called about 2000 ms after start.
        if (frame == FRAMES) {
            frame = -1;
            if (listener != null)
                listener.onPredictFinished();
            return;
        }
        // frame % 4 gives 0 to 3 dots: frames 0 to 7 show none, one, two, three, then the same
        // again.
        setText("大师正在推算" + "...".substring(0, frame % 4));
        frame++;
        postDelayed(this, STEP_MS);
    }
}
