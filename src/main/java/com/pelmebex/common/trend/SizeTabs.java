/*
 * A list preloaded with two fixed string labels that keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class SizeTabs extends ArrayList
{

    final TrendPanel panel;

    SizeTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u5C0F");
        add("\u5927");
    }
}
