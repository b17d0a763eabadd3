/*
 * An initially empty list that keeps a reference to its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class ReserveTabs extends ArrayList
{

    final TrendPanel panel;

    ReserveTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
    }
}
