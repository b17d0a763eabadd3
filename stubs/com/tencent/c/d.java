// Stand-in for the QQ SDK's error value.
package com.tencent.c;

public class d {
}
