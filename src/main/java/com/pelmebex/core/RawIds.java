/*
 * Holds two int identifiers, 0x7f050000 and 0x7f050001, in name order.
 */
package com.pelmebex.core;

public final class RawIds {
    public static final int beep = 0x7f050000;
    public static final int prediction = 0x7f050001;
}
