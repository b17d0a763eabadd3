/*
 * An initially empty list that keeps a reference to its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class EmptyTabs extends ArrayList
{

    final TrendPanel panel;

    EmptyTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
    }
}
