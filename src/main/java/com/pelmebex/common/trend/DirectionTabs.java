/*
 * A list preloaded with four fixed string labels, in order, that also keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class DirectionTabs extends ArrayList
{

    final TrendPanel panel;

    DirectionTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u4E1C");
        add("\u5357");
        add("\u897F");
        add("\u5317");
    }
}
