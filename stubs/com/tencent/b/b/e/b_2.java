// Stand-in for the Weixin SDK's sign-in request.
package com.tencent.b.b.e;

public class b_2 {
    /** scope */
    public String c;
}
