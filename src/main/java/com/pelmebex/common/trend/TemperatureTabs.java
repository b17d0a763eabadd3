/*
 * A list preloaded with two fixed string labels, in order, that keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class TemperatureTabs extends ArrayList
{

    final TrendPanel panel;

    TemperatureTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u51B7");
        add("\u70ED");
    }
}
