package com.pelmebex.common.trend;

import java.util.ArrayList;

/**
 * Fixed list of twelve tab labels, kept in this order. The panel is only stored.
 */
class ZodiacTabs extends ArrayList
{

    final TrendPanel panel;

    ZodiacTabs(TrendPanel panel)
    {
        super();
        this.panel = panel;
        add("\u9F20");
        add("\u725B");
        add("\u864E");
        add("\u5154");
        add("\u9F99");
        add("\u86C7");
        add("\u9A6C");
        add("\u7F8A");
        add("\u7334");
        add("\u9E21");
        add("\u72D7");
        add("\u732A");
    }
}
