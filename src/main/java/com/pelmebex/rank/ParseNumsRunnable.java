/*
 * Worker-thread step for the numbers fragment's request-4 reply: it passes strData through
 * com.a.c.a.o and posts the returned string to the fragment's handler as a what=1 message.
 */
package com.pelmebex.rank;

import android.os.Message;

class ParseNumsRunnable implements Runnable {
    final PredictionNumsFragment fragment;
    final String strData;

    ParseNumsRunnable(PredictionNumsFragment fragment, String data) {
        this.fragment = fragment;
        strData = data;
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
