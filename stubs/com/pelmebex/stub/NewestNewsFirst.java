// Stand-in for the app's API server (not available here): orders news items (split lines of news.txt) by id, newest first.
package com.pelmebex.stub;

import java.util.Comparator;

final class NewestNewsFirst implements Comparator<String[]> {
    @Override
    public int compare(String[] a, String[] b) {
        return Integer.parseInt(b[0]) - Integer.parseInt(a[0]);
    }
}
