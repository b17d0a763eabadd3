/*
 * Runs on a background thread that PredictionDetailFragment starts for request 4. It passes
 * resultXml through com.a.c.a.o with the owner's activity and posts the returned string as message
 * 1 to the owner's handler.
 */
package com.pelmebex.rank;

import android.os.Message;

class ParseResultRunnable implements Runnable {

    final PredictionDetailFragment owner;
    final String resultXml;

    ParseResultRunnable(PredictionDetailFragment predictionDetailFragment, String resultXml) {
        this.owner = predictionDetailFragment;
        this.resultXml = resultXml;
    }

    @Override
    public void run() {
        String result = new com.a.c.a.o(this.owner.getBaseActivity()).a(this.resultXml);
        Message localMessage1 = new Message();
        localMessage1.what = 1;
        localMessage1.obj = result;
        // Sending the message makes PaymentHandler process the result on the handler's own thread,
        // not on this worker thread.
        this.owner.handler.sendMessage(localMessage1);
    }
}
