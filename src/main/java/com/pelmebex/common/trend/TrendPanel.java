/*
 * Turns the draws of one lottery into the column blocks a chart type needs, one TrendPanel per
 * block. build picks the blocks by ChartType and registers each block's column labels. It then
 * records hits draw by draw through hit() and finishes every block with finish(), which derives
 * misses and colors from the hit cells. Row r of every block is row r of the numbers array, so it
 * lines up with the issues and dates of TrendDataManager.
 */
package com.pelmebex.common.trend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One block of columns of a trend chart (e.g. the red balls, or odd/even of the first position):
 * a title, the column labels, and per draw which columns it hit, with the misses (遗漏) that follow.
 * build() makes the blocks of each chart from the draws of TrendDataManager (oldest first).
 */
public class TrendPanel {
    public static final int RED = 0xFFE53935;
    public static final int BLUE = 0xFF1E88E5;
    public static final int OTHER = 0xFF8E24AA;
    /**
     * Colour of a number that TrendHelper.buildHitMatrix finds in a line of three hits (棕红色).
     */
    public static final int HOT = 0xFF7D0808;

    public String title;
    /**
     * Column labels; TrendView prints each with String.valueOf, and labels.size() is the block's
     * column count everywhere.
     */
    public List labels = new ArrayList();
    public int color;
    /**
     * [draw][column]: the text of a hit, null where the column missed.
     */
    public String[][] cells;
    /**
     * [draw][column]: draws since the column last hit, 0 on a hit; filled by finish().
     */
    public int[][] misses;
    /**
     * [draw][column]: a colour other than color for a hit cell, 0 for none.
     */
    public int[][] colors;

    TrendPanel(String title, int color, int rows) {
        this.title = title;
        this.color = color;
        // Only the outer array is made here; a row is allocated on its first hit, so a draw with
        // no hit keeps a null row.
        cells = new String[rows][];
    }

    private TrendPanel labels(Object... labels) {
        this.labels.addAll(Arrays.asList(labels));
        return this;
    }

    private TrendPanel range(int min, int max, boolean twoDigits) {
        for (int i = min; i <= max; i++) {
            labels.add(twoDigits ? TrendHelper.formatTwoDigits(i) : String.valueOf(i));
        }
        return this;
    }

    private void hit(int row, int column, String text) {
        // Rows are sized to the label count at the time of the hit. Some builders add labels while
        // row 0 is already being filled, as in the blue chart, where kinds fills row 0 before the
        // temperature and zone labels follow. A row made too short is widened with copyOf and
        // keeps its earlier hits.
        if (cells[row] == null || cells[row].length < labels.size()) {
            cells[row] = cells[row] == null ? new String[labels.size()] : Arrays.copyOf(cells[row], labels.size());
        }
        // A column outside the labels is ignored.
        if (column >= 0 && column < labels.size()) {
            cells[row][column] = text;
        }
    }

    private void finish() {
        // A column hit in rows 0 and 3 gets misses 0, 1, 2, 0; a column never hit counts 1, 2, 3
        // from the first draw.
        misses = new int[cells.length][labels.size()];
        // colors starts at all zero, meaning the block colour; build may then set HOT entries, so
        // finish must run before that step.
        colors = new int[cells.length][labels.size()];
        for (int r = 0; r < cells.length; r++) {
            for (int c = 0; c < labels.size(); c++) {
                boolean hit = cells[r] != null && c < cells[r].length && cells[r][c] != null;
                misses[r][c] = hit ? 0 : (r > 0 ? misses[r - 1][c] : 0) + 1;
            }
        }
    }

    /**
     * Every draw's hit columns have one hit at most, so the hits can be joined by a broken line.
     */
    public boolean isSingleHit() {
        for (String[] row : cells) {
            int n = 0;
            // A null row counts as no hits.
            for (int c = 0; row != null && c < row.length; c++) {
                n += row[c] != null ? 1 : 0;
            }
            if (n > 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * The blocks of a chart. Each numbers row holds the reds (or digits) and then the blues.
     */
    public static ArrayList<TrendPanel> build(ChartType type, TrendInfo info, int[][] numbers) {
        ArrayList<TrendPanel> panels = new ArrayList<TrendPanel>();
        // n is the count of main numbers per row: positions for digit games, drawn balls for pool
        // games; any blues start at index n.
        int n = info.pickCount > 0 ? info.pickCount : info.numberCount;
        boolean digits = info.pickCount > 0;
        int rows = numbers.length;
        // Blues are charted only with a positive blue count, a positive blue pool size and
        // blueHidden not positive.
        boolean blues = info.blueCount > 0 && info.blueTotal > 0 && info.blueHidden <= 0;
        if (type == ChartType.WINNUMDISTRIBUTION) {
            if (digits) {
                for (int p = 0; p < n; p++) {
                    TrendPanel panel = new TrendPanel("第" + (p + 1) + "位", RED, rows).range(info.rangeMin, info.rangeMax, false);
                    for (int r = 0; r < rows; r++) {
                        // The column is the digit less rangeMin, so with the range 0 to 9 a 7
                        // lands in column 7.
                        panel.hit(r, numbers[r][p] - info.rangeMin, String.valueOf(numbers[r][p]));
                    }
                    panels.add(panel);
                }
            } else {
                // Pool games put all reds of a draw into one block, so a draw of 6 reds puts 6
                // hits in its row.
                TrendPanel panel = new TrendPanel("红球", RED, rows).range(info.rangeMin, info.rangeMax, true);
                for (int r = 0; r < rows; r++) {
                    for (int p = 0; p < n; p++) {
                        panel.hit(r, numbers[r][p] - info.rangeMin, TrendHelper.formatTwoDigits(numbers[r][p]));
                    }
                }
                panels.add(panel);
            }
        } else if (type == ChartType.ODDEVEN || type == ChartType.PRIMEPAY || type == ChartType.NUM012
                || type == ChartType.NUM_N_SYNTHESIZE) {
            // One block per main position, then one per blue when blues show; a main position is
            // measured against rangeMax, a blue against blueTotal.
            for (int p = 0; p < n + (blues ? info.blueCount : 0); p++) {
                TrendPanel panel = new TrendPanel(p < n ? "第" + (p + 1) + "位" : "蓝球", p < n ? RED : BLUE, rows);
                int max = p < n ? info.rangeMax : info.blueTotal;
                for (int r = 0; r < rows; r++) {
                    // kinds adds this block's labels while handling row 0, so the loop must start
                    // at row 0; with no draws the block has no columns.
                    panel.kinds(type, r, numbers[r][p], max);
                }
                panels.add(panel);
            }
        } else if (type == ChartType.RED_AC || type == ChartType.RED_AND_SYNTHESIZE || type == ChartType.SPAN_SYNTHESIZE) {
            String name = type == ChartType.RED_AC ? "AC值" : type == ChartType.RED_AND_SYNTHESIZE ? "和值" : "跨度";
            TrendPanel value = new TrendPanel(name, OTHER, rows).labels(name);
            TrendPanel parity = new TrendPanel(name + "奇偶", RED, rows);
            TrendPanel prime = new TrendPanel(name + "质合", RED, rows);
            // Each of these blocks takes its two columns from the tab objects; the hits below put
            // odd (or prime) values in column 0 and the others in column 1.
            parity.labels.addAll(new ParityTabs(parity));
            prime.labels.addAll(new PrimeTabs(prime));
            for (int r = 0; r < rows; r++) {
                // Only the first n numbers are reds, so the blues are cut off before the value is
                // computed.
                int[] reds = Arrays.copyOf(numbers[r], n);
                int v = type == ChartType.RED_AC ? ac(reds) : type == ChartType.RED_AND_SYNTHESIZE ? sum(reds) : span(reds);
                value.hit(r, 0, String.valueOf(v));
                parity.hit(r, TrendHelper.isOdd(v) ? 0 : 1, String.valueOf(v));
                prime.hit(r, TrendHelper.isPrime(v) ? 0 : 1, String.valueOf(v));
            }
            panels.addAll(Arrays.asList(value, parity, prime));
        } else if (type == ChartType.BLUE_SYNTHESIZE || type == ChartType.BLUE_MOD4) {
            // The loop body runs only when blues show, once per blue position.
            for (int p = n; blues && p < n + info.blueCount; p++) {
                TrendPanel panel = new TrendPanel("蓝球", BLUE, rows);
                for (int r = 0; r < rows; r++) {
                    int b = numbers[r][p];
                    if (type == ChartType.BLUE_MOD4) {
                        // Labels are added while row 0 is handled; the remainder by 4 picks the
                        // column, so blue 14 lands in column 2.
                        if (r == 0) panel.labels("余0", "余1", "余2", "余3");
                        panel.hit(r, b % 4, String.valueOf(b));
                        continue;
                    }
                    // kinds fills columns 0 to 5 with the size, parity and prime pairs; the
                    // temperature tabs and four zones follow, with the zones from column 8.
                    panel.kinds(ChartType.NUM_N_SYNTHESIZE, r, b, info.blueTotal);
                    if (r == 0) {
                        panel.labels.addAll(new TemperatureTabs(panel));
                        panel.labels("一区", "二区", "三区", "四区");
                    }
                    boolean hot = TrendHelper.containsValue(Arrays.copyOf(numbers[r], n), b);
                    // Column 7 when the blue also appears among the same draw's reds, else column
                    // 6.
                    panel.hit(r, hot ? 7 : 6, String.valueOf(b));
                    // The zones split 1 to blueTotal into quarters: with blueTotal 16, blue 5
                    // gives 4*4/16 = 1, so column 9, and blue 16 gives 60/16 = 3, so column 11.
                    panel.hit(r, 8 + (b - 1) * 4 / info.blueTotal, String.valueOf(b));
                }
                panels.add(panel);
            }
        } else if (type == ChartType.RED_THREE_REGION || type == ChartType.RED_FIVE_REGION || type == ChartType.RED_SEVEN_REGION) {
            int k = type == ChartType.RED_THREE_REGION ? 3 : type == ChartType.RED_FIVE_REGION ? 5 : 7;
            String[] names = {"一", "二", "三", "四", "五", "六", "七"};
            TrendPanel panel = new TrendPanel(names[k - 1] + "分区", RED, rows);
            TrendPanel ratio = new TrendPanel(names[k - 1] + "区比", OTHER, rows).labels("区比");
            for (int i = 0; i < k; i++) {
                panel.labels(names[i] + "区");
            }
            for (int r = 0; r < rows; r++) {
                int[] counts = new int[k];
                for (int p = 0; p < n; p++) {
                    // The offset from rangeMin is scaled into k equal parts: with 1 to 33 and k 3,
                    // number 11 gives 30/33 = 0, 12 gives 33/33 = 1, and 33 gives 96/33 = 2.
                    counts[(numbers[r][p] - info.rangeMin) * k / (info.rangeMax - info.rangeMin + 1)]++;
                }
                String text = "";
                for (int i = 0; i < k; i++) {
                    // A region without a number gets no hit, so its miss count keeps growing; the
                    // ratio text lists every count, for example 2:3:1.
                    if (counts[i] > 0) panel.hit(r, i, String.valueOf(counts[i]));
                    text += (i > 0 ? ":" : "") + counts[i];
                }
                ratio.hit(r, 0, text);
            }
            panels.add(panel);
            panels.add(ratio);
        } else if (type == ChartType.RED_JMSHT) {
            // 金, 木, 水, 火; every other number is 土.
            int[][] elements = {{9, 10, 21, 22, 33, 34}, {3, 4, 15, 16, 27, 28}, {1, 12, 13, 24, 25}, {6, 7, 18, 19, 30, 31}};
            TrendPanel panel = new TrendPanel("五行", RED, rows);
            panel.labels.addAll(new ElementTabs(panel));
            for (int r = 0; r < rows; r++) {
                // counts[4] collects every number found in none of the four lists above.
                int[] counts = new int[5];
                for (int p = 0; p < n; p++) {
                    int e = 4;
                    for (int i = 0; i < 4; i++) {
                        if (TrendHelper.containsValue(elements[i], numbers[r][p])) e = i;
                    }
                    counts[e]++;
                }
                for (int i = 0; i < 5; i++) {
                    if (counts[i] > 0) panel.hit(r, i, String.valueOf(counts[i]));
                }
            }
            panels.add(panel);
        } else if (type == ChartType.RED_HEAD_TAIL) {
            for (int end = 0; end < 2; end++) {
                TrendPanel panel = new TrendPanel(end == 0 ? "红首" : "红尾", RED, rows);
                for (int r = 0; r < rows; r++) {
                    // Sorting a copy makes index 0 the smallest red (the head) and index n-1 the
                    // largest (the tail). Each is then split by size, parity and primality against
                    // rangeMax.
                    int[] reds = Arrays.copyOf(numbers[r], n);
                    Arrays.sort(reds);
                    panel.kinds(ChartType.NUM_N_SYNTHESIZE, r, reds[end == 0 ? 0 : n - 1], info.rangeMax);
                }
                panels.add(panel);
            }
        } else if (type == ChartType.RED_N_MISS || type == ChartType.BLUE_N_MISS) {
            boolean red = type == ChartType.RED_N_MISS;
            if (red || blues) {
                // The red form reads the first n numbers over the main range; the blue form reads
                // the numbers after index n over 1 to blueTotal.
                int from = red ? 0 : n, count = red ? n : info.blueCount;
                int min = red ? info.rangeMin : 1, max = red ? info.rangeMax : info.blueTotal;
                TrendPanel panel = new TrendPanel(red ? "红球遗漏" : "蓝球遗漏", red ? RED : BLUE, rows).labels("最大遗漏", "第二大遗漏", "第三大遗漏");
                // miss[v] holds the count of draws since number v + min last appeared.
                int[] miss = new int[max - min + 1];
                for (int r = 0; r < rows; r++) {
                    int[] drawn = Arrays.copyOfRange(numbers[r], from, from + count);
                    // The top misses come from the state before this draw, so a hit in column 0
                    // means that the number absent longest came up; row 0 has no history and gets
                    // no hit.
                    int[] top = r > 0 ? topMisses(miss, 3) : new int[0];
                    for (int i = 0; i < top.length; i++) {
                        if (TrendHelper.containsValue(drawn, top[i] + min)) panel.hit(r, i, TrendHelper.formatTwoDigits(top[i] + min));
                    }
                    for (int v = 0; v < miss.length; v++) {
                        // Updated after the check: a drawn number resets to 0, and every other
                        // number grows by one.
                        miss[v] = TrendHelper.containsValue(drawn, v + min) ? 0 : miss[v] + 1;
                    }
                }
                panels.add(panel);
            }
        } else if (type == ChartType.REDS_NEXT_BLUE && blues) {
            TrendPanel panel = new TrendPanel("蓝中上红", BLUE, rows);
            panel.labels.addAll(new TemperatureTabs(panel));
            // Starts at row 1 because each blue is compared with the previous draw's reds, so row
            // 0 keeps a null row; only the first blue, at index n, is read.
            for (int r = 1; r < rows; r++) {
                int b = numbers[r][n];
                panel.hit(r, TrendHelper.containsValue(Arrays.copyOf(numbers[r - 1], n), b) ? 1 : 0, String.valueOf(b));
            }
            panels.add(panel);
        }
        // Added after the red block, so for pool games panels.get(0) below is still the red block.
        if (blues && type == ChartType.WINNUMDISTRIBUTION) {
            TrendPanel panel = new TrendPanel("蓝球", BLUE, rows).range(1, info.blueTotal, true);
            for (int r = 0; r < rows; r++) {
                for (int p = n; p < n + info.blueCount; p++) {
                    // Blue labels run from 1, so the column is the value minus one.
                    panel.hit(r, numbers[r][p] - 1, TrendHelper.formatTwoDigits(numbers[r][p]));
                }
            }
            panels.add(panel);
        }
        // Only pool games, whose single red block sits at index 0 with columns starting at
        // rangeMin.
        if (type == ChartType.WINNUMDISTRIBUTION && !digits && rows > 0) {
            // Lines of three drawn numbers (连号) show in the hot colour.
            TrendPanel red = panels.get(0);
            // finish runs early so that colors exists; the closing loop then skips this block
            // because misses is already set.
            red.finish();
            int[][] hot = TrendHelper.buildHitMatrix(rows, numbers, 0, n, info.rangeMin, info.rangeMax);
            for (int r = 0; r < rows; r++) {
                // The loop reads hot[r][i] as belonging to the i-th smallest red of draw r, so a
                // sorted copy gives that red's column.
                int[] sorted = Arrays.copyOf(numbers[r], n);
                Arrays.sort(sorted);
                for (int i = 0; i < n; i++) {
                    if (hot[r][i] != 0) red.colors[r][sorted[i] - info.rangeMin] = HOT;
                }
            }
        }
        for (TrendPanel panel : panels) {
            // Blocks finished earlier keep their misses and colors; every other block is finished
            // here.
            if (panel.misses == null) panel.finish();
        }
        return panels;
    }

    /**
     * Hits of size (小 below half the largest number, else 大), parity and primality, as the chart type
     * asks: ODDEVEN and PRIMEPAY one pair, NUM012 the remainder by 3, NUM_N_SYNTHESIZE all three pairs.
     */
    private void kinds(ChartType type, int row, int v, int max) {
        String text = String.valueOf(v);
        // Labels are added only for row 0 and are reused by later rows. For NUM_N_SYNTHESIZE the
        // indexes below rely on this order: size in columns 0 and 1, parity in 2 and 3, prime in 4
        // and 5.
        if (row == 0) {
            if (type == ChartType.NUM012) labels.addAll(new RoadTabs(this));
            if (type == ChartType.NUM_N_SYNTHESIZE) labels.addAll(new SizeTabs(this));
            if (type == ChartType.ODDEVEN || type == ChartType.NUM_N_SYNTHESIZE) labels.addAll(new ParityTabs(this));
            if (type == ChartType.PRIMEPAY || type == ChartType.NUM_N_SYNTHESIZE) labels.addAll(new PrimeTabs(this));
        }
        if (type == ChartType.NUM012) {
            // The remainder by 3 picks the column, so 14 goes to column 2.
            hit(row, v % 3, text);
        } else if (type == ChartType.NUM_N_SYNTHESIZE) {
            // Small when twice the value is below max: with max 33, 16 is small (32 < 33) and 17
            // is large.
            hit(row, 2 * v < max ? 0 : 1, text);
            hit(row, TrendHelper.isOdd(v) ? 2 : 3, text);
            hit(row, TrendHelper.isPrime(v) ? 4 : 5, text);
        } else {
            hit(row, (type == ChartType.ODDEVEN ? TrendHelper.isOdd(v) : TrendHelper.isPrime(v)) ? 0 : 1, text);
        }
    }

    static int sum(int[] reds) {
        int s = 0;
        for (int v : reds) s += v;
        return s;
    }

    static int span(int[] reds) {
        int[] sorted = reds.clone();
        Arrays.sort(sorted);
        // An empty array spans 0.
        return sorted.length > 0 ? sorted[sorted.length - 1] - sorted[0] : 0;
    }

    /**
     * AC value: the distinct differences of all pairs, less the count of numbers minus one.
     */
    static int ac(int[] reds) {
        ArrayList<Integer> diffs = new ArrayList<Integer>();
        for (int i = 0; i < reds.length; i++) {
            for (int j = i + 1; j < reds.length; j++) {
                int d = Math.abs(reds[i] - reds[j]);
                if (!diffs.contains(d)) diffs.add(d);
            }
        }
        // For 1, 2 and 4 the differences are 1, 3 and 2, which are three distinct values, so AC is
        // 3 - 2 = 1; the result never drops below 0.
        return Math.max(0, diffs.size() - (reds.length - 1));
    }

    /**
     * Indexes of the k largest misses, largest first; the smaller number first on a tie.
     */
    static int[] topMisses(int[] miss, int k) {
        // When there are fewer numbers than k the result shrinks, so every pass finds an untaken
        // index.
        int[] top = new int[Math.min(k, miss.length)];
        boolean[] taken = new boolean[miss.length];
        for (int i = 0; i < top.length; i++) {
            int best = -1;
            for (int v = 0; v < miss.length; v++) {
                // Each pass takes the largest untaken miss: misses 4, 7, 7, 2 with k 3 give
                // indexes 1, 2, 0.
                if (!taken[v] && (best < 0 || miss[v] > miss[best])) best = v;
            }
            taken[best] = true;
            top[i] = best;
        }
        return top;
    }
}
