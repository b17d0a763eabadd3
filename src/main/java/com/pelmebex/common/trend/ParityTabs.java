/*
 * A list preloaded with two fixed string labels that keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class ParityTabs extends ArrayList
{

    final TrendPanel panel;

    ParityTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u5947");
        add("\u5076");
    }
}
