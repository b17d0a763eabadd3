/*
 * A list preloaded with three labels, the digits 0 to 2 each followed by one shared suffix.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class RoadTabs extends ArrayList
{

    final TrendPanel panel;

    RoadTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("0\u8DEF");
        add("1\u8DEF");
        add("2\u8DEF");
    }
}
