/*
 * A list preloaded with four fixed string labels, in order, that keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class SeasonTabs extends ArrayList
{

    final TrendPanel panel;

    SeasonTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u6625");
        add("\u590F");
        add("\u79CB");
        add("\u51AC");
    }
}
