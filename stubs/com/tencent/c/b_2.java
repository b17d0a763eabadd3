// Stand-in for the QQ SDK's answer listener: done, error, cancelled.
package com.tencent.c;

public interface b_2 {
    void a(Object response);

    void a(d error);

    void a();
}
