/*
 * Worker-thread step for the history fragment's request-4 reply: it passes strData through
 * com.a.c.a.o, built on the activity, and posts the returned string to the fragment's handler as a
 * what=1 message.
 */
package com.pelmebex.rank;

import android.os.Message;

final class ParseDetailRunnable implements Runnable{
    final PredictionHistoryFragment fragment;
    final String strData;
    ParseDetailRunnable(PredictionHistoryFragment fragment, String str){
        this.fragment = fragment;
        strData = str;
    }
    @Override
    public void run() {
        String result = new com.a.c.a.o(fragment.getActivity()).a(strData);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;

        fragment.handler.sendMessage(msg);
    }
}
