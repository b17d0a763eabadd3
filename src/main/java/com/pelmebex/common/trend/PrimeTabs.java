/*
 * A list preloaded with two fixed string labels that keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class PrimeTabs extends ArrayList
{

    final TrendPanel panel;

    PrimeTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u8D28");
        add("\u5408");
    }
}
