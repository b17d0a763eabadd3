/*
 * A plain mutable holder: the constructor copies its five arguments into public fields, and
 * callers read or change those fields directly.
 */
package com.pelmebex.core.util;

/**
 * One toolbox entry: the id the toolbox dispatches on, its texts and icon, and whether it is an extra one.
 */
public class ToolData {
    public int id;
    public String title;
    public String description;
    public int iconRes;
    public boolean extra;

    public ToolData(int id, String title, String description, int iconRes, boolean extra) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.extra = extra;
    }
}
