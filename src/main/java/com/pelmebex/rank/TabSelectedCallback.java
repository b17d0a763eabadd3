/*
 * Single-method callback through which TabStrip reports each tab change, as to RankFragment.
 */
package com.pelmebex.rank;

/**
 * Told by TabStrip which tab is now selected; oldIndex is -1 on the first selection.
 */
public interface TabSelectedCallback {
    void onTabSelected(int index, int oldIndex);
}
