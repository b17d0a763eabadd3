// Stand-in for the Weixin SDK's web page object.
package com.tencent.b.b.e;

public class i {
    /** url */
    public String a;
}
