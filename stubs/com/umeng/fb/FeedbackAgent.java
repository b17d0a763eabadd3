// Stand-in for the Umeng feedback SDK's FeedbackAgent (not available here): asks the system to open the SDK's feedback screen.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {

    /** The feedback screen the SDK would open. */
    public static final String FEEDBACK_ACTIVITY = "com.umeng.fb.ConversationActivity";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent().setClassName(context, FEEDBACK_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
