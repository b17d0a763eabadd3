// Stand-in for the QQ SDK's token holder of a signed-in account.
package com.tencent.connect.b;

public class v {
    private final String accessToken;

    public v(String accessToken) {
        this.accessToken = accessToken;
    }

    public String c() {
        return accessToken;
    }
}
