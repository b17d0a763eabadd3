// Stand-in for the Weixin SDK's media message.
package com.tencent.b.b.e;

import android.graphics.Bitmap;

public class f {
    public final i media;
    /** title */
    public String b;
    /** description */
    public String c;
    public Bitmap thumb;

    public f(i media) {
        this.media = media;
    }

    public void a(Bitmap thumb) {
        this.thumb = thumb;
    }
}
