/*
 * Callback that MasterPredictingView calls once its dot animation has run all its frames.
 */
package com.pelmebex.core.view;

/**
 * Told when the master's predicting animation has played to its end.
 */
public interface MasterPredictListener {
    void onPredictFinished();
}
