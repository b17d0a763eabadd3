// Stand-in for the Weixin SDK's send-message request.
package com.tencent.b.b.e;

public class d {
    /** transaction */
    public String a;
    /** message */
    public f c;
    /** scene: 0 a friend, 1 the timeline */
    public int d;
}
