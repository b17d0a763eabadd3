/*
 * A list preloaded with five fixed string labels, in order, that also keeps its TrendPanel.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;

class ElementTabs extends ArrayList
{

    final TrendPanel panel;

    ElementTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u91D1");
        add("\u6728");
        add("\u6C34");
        add("\u706B");
        add("\u571F");
    }
}
