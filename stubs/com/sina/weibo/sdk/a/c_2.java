// Stand-in for the Weibo SDK's auth listener: done, error, cancelled.
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {
    void a(Bundle values);

    void a(com.sina.weibo.sdk.c.c_2 error);

    void a();
}
