/*
 * Lists five header placements: one floating and four pinned to a side.
 */
package com.pelmebex.common.trend;

public enum HeaderPosition {
    FLOAT, PIN_LEFT, PIN_RIGHT, PIN_TOP, PIN_BOTTOM
}
