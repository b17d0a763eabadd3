/*
 * Integer IDs for array resources, one constant per array, with values rising by one in
 * declaration order.
 */
package com.pelmebex.core;

public final class ArrayRes {
    public static final int help_items = 2131099648;
    public static final int hobby = 2131099649;
    public static final int report_issue_count = 2131099650;
    public static final int report_issue_name = 2131099651;
    public static final int shuangseqiu_graph_list = 2131099652;
}
