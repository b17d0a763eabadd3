/*
 * Holds one page of a paged list answer in public fields that the caller fills; entries starts as
 * an empty list rather than null.
 */
package com.pelmebex.common.data;

import java.util.ArrayList;

/**
 * One page of a list answer: the server's page index, the total, and the page's items.
 */
public class PagedResult {
    public int current;
    public int total;
    public ArrayList entries = new ArrayList();
}
