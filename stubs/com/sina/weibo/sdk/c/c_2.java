// Stand-in for the Weibo SDK's exception.
package com.sina.weibo.sdk.c;

public class c_2 extends Exception {
}
