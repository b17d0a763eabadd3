// Stand-in for the app's API server (not available here): orders masters by their score: most right first, then the longer streak, then id.
package com.pelmebex.stub;

import java.util.Comparator;
import java.util.Map;

final class MasterScoreOrder implements Comparator<Rank.Master> {
    /** master -> {right in the last WINDOW draws, current streak, longest streak} */
    final Map<Rank.Master, int[]> scores;

    MasterScoreOrder(Map<Rank.Master, int[]> scores) {
        this.scores = scores;
    }

    @Override
    public int compare(Rank.Master a, Rank.Master b) {
        int[] x = scores.get(a), y = scores.get(b);
        if (x[0] != y[0]) return Integer.compare(y[0], x[0]);
        if (x[1] != y[1]) return Integer.compare(y[1], x[1]);
        return a.id.compareTo(b.id);
    }
}
