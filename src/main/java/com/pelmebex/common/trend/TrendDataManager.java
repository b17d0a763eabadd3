/*
 * Holds the parsed draws that the trend chart reads, as a process-wide singleton. Callers turn
 * server records into rows with parseWinNumbers and pass them to setWinNumbers. That method
 * replaces the arrays and recomputes first through refresh. beginLoad and setLoaded mark loading
 * progress, and TrendView reads issues, dates, numbers and first directly. The three arrays are
 * always replaced together, so they share one length.
 */
package com.pelmebex.common.trend;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.RedBlueRecord;

import java.util.ArrayList;

/**
 * The draws of the lottery on the trend screen, oldest first as the TrendHelper matrix helpers expect,
 * and the window of them TrendSettings asks to show.
 */
public class TrendDataManager {
    private static TrendDataManager instance;

    /**
     * All loaded draws, oldest first: issue, date, and the numbers (reds or digits, then blues).
     */
    public String[] issues = new String[0];
    public String[] dates = new String[0];
    public int[][] numbers = new int[0][];
    /**
     * Index of the first draw shown: the last getIssueCount() draws are shown.
     */
    public int first;
    private boolean busy;
    private boolean loaded;

    public static synchronized TrendDataManager getInstance() {
        if (instance == null) {
            instance = new TrendDataManager();
        }
        return instance;
    }

    /**
     * The server lists the newest draw first; the rows come out oldest first: issue, date, then
     * each number. Null when there is no draw or a draw has no balls (a result kept as plain text).
     */
    public static String[][] parseWinNumbers(ArrayList<LotteryRecord> records) {
        if (records == null || records.isEmpty()) {
            return null;
        }
        String[][] rows = new String[records.size()][];
        for (int i = 0; i < rows.length; i++) {
            // Reads the list backwards, so with three records rows[0], rows[1] and rows[2] take
            // records 2, 1 and 0.
            LotteryRecord record = records.get(rows.length - 1 - i);
            if (!(record instanceof RedBlueRecord)) {
                return null;
            }
            RedBlueRecord r = (RedBlueRecord) record;
            // Six reds and one blue give a row of 2 + 6 + 1 = 9 cells.
            String[] row = new String[2 + r.redBalls.length + r.blueBalls.length];
            row[0] = r.issue;
            row[1] = r.date;
            System.arraycopy(r.redBalls, 0, row, 2, r.redBalls.length);
            System.arraycopy(r.blueBalls, 0, row, 2 + r.redBalls.length, r.blueBalls.length);
            rows[i] = row;
        }
        return rows;
    }

    /**
     * False when there are no rows or a number is not a number; the data is then left empty.
     */
    public synchronized boolean setWinNumbers(String[][] rows) {
        // Clearing first means a rejected input leaves empty arrays and loaded false, not the
        // previous draws.
        clear();
        if (rows == null) {
            return false;
        }
        // Fills local arrays and assigns the fields only after every number has parsed.
        String[] issues = new String[rows.length];
        String[] dates = new String[rows.length];
        int[][] numbers = new int[rows.length][];
        try {
            for (int i = 0; i < rows.length; i++) {
                issues[i] = rows[i][0];
                dates[i] = rows[i][1];
                numbers[i] = new int[rows[i].length - 2];
                for (int j = 0; j < numbers[i].length; j++) {
                    // trim accepts padded cells such as " 07"; a blank or non-numeric cell throws
                    // and rejects the whole set.
                    numbers[i][j] = Integer.parseInt(rows[i][j + 2].trim());
                }
            }
        } catch (NumberFormatException e) {
            return false;
        }
        this.issues = issues;
        this.dates = dates;
        this.numbers = numbers;
        refresh();
        return true;
    }

    public synchronized void clear() {
        issues = new String[0];
        dates = new String[0];
        numbers = new int[0][];
        first = 0;
        loaded = false;
        busy = false;
    }

    /**
     * busy and loaded are plain flags taken without the lock; setLoaded also clears busy, and
     * clear resets both.
     */
    public void beginLoad() {
        busy = true;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        busy = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Applies the issue count of TrendSettings to the window shown.
     */
    public synchronized void refresh() {
        // With 120 draws and an issue count of 30, first is 90, so draws 90 to 119 show; with 20
        // draws it stays 0.
        first = Math.max(0, numbers.length - TrendSettings.getInstance().getIssueCount());
    }
}
