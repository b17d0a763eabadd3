/*
 * Lists eight marker shapes: solid or hollow circles, rectangles and rounded rectangles, plus text
 * and none.
 */
package com.pelmebex.common.trend;

public enum MarkerShape {
    CIRCLE_SOLID, CIRCLE_HOLLOW, RECT_SOLID, RECT_HOLLOW, ROUNDRECT_SOLID, ROUNDRECT_HOLLOW, TEXT, NONE
}
