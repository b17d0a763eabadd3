// Stand-in for the app's API server (not available here): one lottery's config, its draws and its draw schedule.
package com.pelmebex.stub;

import static com.pelmebex.stub.ApiServer.obj;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class Lottery {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    final String key, name, group, style, timeformat, openinfo;
    final int reds, blues, redMin, redMax, blueMin, blueMax;
    final boolean digits;
    final String[] levels;
    /** Oldest first: issue, result, then optionally sales, pool and winners per prize level. */
    final List<String[]> draws = new ArrayList<>();
    private final Set<Integer> days;
    private final int interval, start, end;

    /** One line of lotteries.txt (its header says the fields). */
    Lottery(String line) {
        String[] f = line.split("\\|", -1);
        key = f[0]; name = f[1]; group = f[2]; style = f[3];
        String[] c = f[4].split(","), r = f[5].split("-"), b = f[6].split("-");
        reds = Integer.parseInt(c[0]); blues = Integer.parseInt(c[1]);
        redMin = Integer.parseInt(r[0]); redMax = Integer.parseInt(r[1]);
        blueMin = Integer.parseInt(b[0]); blueMax = Integer.parseInt(b[1]);
        digits = f[7].equals("1");
        String[] s = f[8].split("@");
        String[] t = s[1].split("-");
        start = minutes(t[0]);
        if (s[0].startsWith("m")) {
            interval = Integer.parseInt(s[0].substring(1)); end = minutes(t[1]); days = null;
        } else {
            interval = 0; end = 0; days = s[0].equals("d") ? null : new HashSet<>();
            if (days != null) for (String d : s[0].substring(1).split(",")) days.add(Integer.parseInt(d));
        }
        timeformat = f[9]; openinfo = f[10];
        levels = f[11].isEmpty() ? new String[0] : f[11].split(",");
    }

    /** A draws.txt line; its result is written without separators (two digits a number, one for digit games). */
    void add(String line) {
        String[] d = line.split("\\|", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0, w = digits ? 1 : 2; i < d[1].length(); i += w) sb.append(i > 0 ? "," : "").append(d[1], i, i + w);
        d[1] = sb.toString();
        draws.add(d);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2));
    }

    JSONObject config() {
        JSONObject o = obj("key", key, "name", name, "style", style, "openinfo", openinfo, "timeformat", timeformat);
        return style.equals("redblue") ? ApiServer.put(o, "styleinfo", new JSONArray().put(reds).put(blues)) : o;
    }

    int indexOf(String issue) {
        for (int i = 0; i < draws.size(); i++) if (draws.get(i)[0].equals(issue)) return i;
        return -1;
    }

    JSONObject record(int i, boolean withDetail) {
        String[] d = draws.get(i);
        JSONObject o = obj("issue", d[0], "time", drawTime(d[0]), "result", d[1]);
        if (d.length > 2) ApiServer.put(o, "money", d[2]);
        if (d.length > 3 && !d[3].isEmpty()) ApiServer.put(o, "balance", d[3]);
        if (withDetail) {
            JSONArray a = new JSONArray();
            String[] won = d.length > 4 ? d[4].split(",") : new String[0];
            for (int j = 0; j < won.length && j < levels.length; j++) {
                String[] l = levels[j].split(":");
                a.put(obj("name", l[0], "count", Integer.parseInt(won[j]), "money", l[1]));
            }
            ApiServer.put(o, "detail", a);
        }
        return o;
    }

    /** Numbers of draw i: [0] the reds (or digits), [1] the blues. */
    int[][] numbers(int i) {
        String[] p = draws.get(i)[1].split(",");
        int[][] n = {new int[reds], new int[p.length - reds]};
        for (int j = 0; j < p.length; j++) n[j < reds ? 0 : 1][j < reds ? j : j - reds] = Integer.parseInt(p[j]);
        return n;
    }

    private boolean drawDay(LocalDate d) {
        return days == null || days.contains(d.getDayOfWeek().getValue());
    }

    /** Draw day of an issue: yyyyMMdd + serial of the day for draws every few minutes, else year + serial of the year. */
    private LocalDate day(String issue) {
        if (interval > 0) return LocalDate.parse(issue.substring(0, 8), DAY);
        int n = Integer.parseInt(issue.substring(4));
        LocalDate d = LocalDate.of(Integer.parseInt(issue.substring(0, 4)), 1, 1).minusDays(1);
        while (n > 0) { d = d.plusDays(1); if (drawDay(d)) n--; }
        return d;
    }

    /** Epoch milliseconds of an issue's draw, from the schedule. */
    long drawTime(String issue) {
        int m = interval > 0 ? start + interval * Integer.parseInt(issue.substring(8)) : start;
        return day(issue).atStartOfDay().plusMinutes(m).atZone(ZONE).toInstant().toEpochMilli();
    }

    String nextIssue(String issue) {
        LocalDate d = day(issue);
        if (interval > 0) {
            int k = Integer.parseInt(issue.substring(8)) + 1;
            if (k > (end - start) / interval) { k = 1; d = d.plusDays(1); }
            return d.format(DAY) + String.format("%03d", k);
        }
        LocalDate n = d.plusDays(1);
        while (!drawDay(n)) n = n.plusDays(1);
        return n.getYear() == d.getYear() ? String.format("%d%03d", n.getYear(), Integer.parseInt(issue.substring(4)) + 1) : n.getYear() + "001";
    }

    String upcoming() {
        return nextIssue(draws.get(draws.size() - 1)[0]);
    }

    static String date(long ms) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZONE).toLocalDate().toString();
    }

    String fmt(int n) {
        return digits ? Integer.toString(n) : String.format("%02d", n);
    }

    /** Numbers ordered by how often the draws hold them (most first; ties: smaller first). */
    private List<Integer> byFrequency(int lo, int hi, int color, int position) {
        int[] seen = new int[hi + 1];
        for (int i = 0; i < draws.size(); i++) {
            int[] n = numbers(i)[color];
            for (int j = 0; j < n.length; j++) if (position < 0 || j == position) seen[n[j]]++;
        }
        List<Integer> l = new ArrayList<>();
        for (int x = lo; x <= hi; x++) l.add(x);
        l.sort(new FrequencyOrder(seen));
        return l;
    }

    /** Tickets from the draws' number frequencies: ticket t takes the hot numbers from place t * reds on. */
    JSONObject predict(int tickets) {
        String next = upcoming();
        JSONArray nums = new JSONArray();
        List<Integer> red = byFrequency(redMin, redMax, 0, -1), blue = byFrequency(blueMin, blueMax, 1, -1);
        for (int t = 0; t < tickets; t++) {
            List<Integer> r = new ArrayList<>(), b = new ArrayList<>();
            for (int j = 0; j < reds; j++)
                r.add(digits ? byFrequency(redMin, redMax, 0, j).get(t % (redMax - redMin + 1)) : red.get((t * reds + j) % red.size()));
            if (!digits) r.sort(null);
            for (int j = t * blues; b.size() < blues; j++) {
                int x = blue.get(j % blue.size());
                if (digits || blueMax != redMax || !r.contains(x)) b.add(x);
            }
            StringBuilder sb = new StringBuilder();
            for (int x : r) sb.append(sb.length() > 0 ? "," : "").append(fmt(x));
            for (int x : b) sb.append(',').append(fmt(x));
            nums.put(sb.toString());
        }
        return obj("issue", next, "date", date(drawTime(next)), "nums", nums);
    }

    /** Misses: how many draws ago each number last came (the number of draws when never). */
    JSONObject missData() {
        JSONObject[] miss = {new JSONObject(), new JSONObject()};
        int[][] range = {{redMin, redMax}, {blueMin, blues > 0 ? blueMax : blueMin - 1}};
        for (int c = 0; c < 2; c++)
            for (int x = range[c][0]; x <= range[c][1]; x++) {
                int ago = 0;
                while (ago < draws.size() && !contains(numbers(draws.size() - 1 - ago)[c], x)) ago++;
                ApiServer.put(miss[c], fmt(x), ago);
            }
        return obj("lotterykey", key, "issue", draws.get(draws.size() - 1)[0], "red", miss[0], "blue", miss[1]);
    }

    static boolean contains(int[] a, int x) {
        for (int y : a) if (y == x) return true;
        return false;
    }
}
