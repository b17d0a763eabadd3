// Stand-in for the app's API server (not available here): orders numbers by how often the draws hold them (most first; ties: smaller first).
package com.pelmebex.stub;

import java.util.Comparator;

final class FrequencyOrder implements Comparator<Integer> {
    /** number -> how often it was drawn */
    final int[] seen;

    FrequencyOrder(int[] seen) {
        this.seen = seen;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return seen[b] != seen[a] ? seen[b] - seen[a] : a - b;
    }
}
