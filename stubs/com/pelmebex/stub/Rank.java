// Stand-in for the app's API server (not available here): prediction masters, their stored predictions and how those score against the draws.
package com.pelmebex.stub;

import static com.pelmebex.stub.ApiServer.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class Rank {
    static final int WINDOW = 10;
    static final String[] SOURCES = {"hong_dan", "hong_sha", "lan_dan", "lan_sha"};

    static final class Category {
        String id, name, type;
        int source, take, need;
    }

    static final class Master {
        String id, name;
        double price;
        int views;
        /** issue -> the four lists of SOURCES */
        final TreeMap<String, int[][]> predictions = new TreeMap<>();
    }

    final Lottery lottery;
    final JSONArray types = new JSONArray();
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Master> masters = new LinkedHashMap<>();

    /** rank.txt (its header says the line kinds) over the draws of lottery. */
    Rank(List<String> lines, Lottery lottery) {
        this.lottery = lottery;
        for (String line : lines) {
            String[] f = line.split("\\|");
            if (f[0].equals("T")) types.put(obj("id", f[1], "name", f[2]));
            if (f[0].equals("C")) {
                Category c = new Category();
                c.id = f[1]; c.name = f[2]; c.type = f[3];
                c.source = Arrays.asList("hd", "hs", "ld", "ls").indexOf(f[4]);
                c.take = Integer.parseInt(f[5]); c.need = Integer.parseInt(f[6]);
                categories.put(c.id, c);
            }
            if (f[0].equals("M")) {
                Master m = new Master();
                m.id = f[1]; m.name = f[2]; m.price = Double.parseDouble(f[3]); m.views = Integer.parseInt(f[4]);
                masters.put(m.id, m);
            }
            if (f[0].equals("P")) {
                int[][] p = new int[4][];
                for (int i = 0; i < 4; i++) {
                    p[i] = new int[f[i + 3].length() / 2];
                    for (int j = 0; j < p[i].length; j++) p[i][j] = Integer.parseInt(f[i + 3].substring(2 * j, 2 * j + 2));
                }
                masters.get(f[1]).predictions.put(f[2], p);
            }
        }
    }

    static int[] numbers(String csv) {
        if (csv.trim().isEmpty()) return new int[0];
        String[] s = csv.split(",");
        int[] n = new int[s.length];
        for (int i = 0; i < s.length; i++) n[i] = Integer.parseInt(s[i].trim());
        return n;
    }

    JSONObject items() {
        JSONArray a = new JSONArray();
        for (Category c : categories.values()) a.put(obj("id", c.id, "name", c.name, "type", c.type));
        return obj("type", types, "category", a);
    }

    Master master(String id) {
        Master m = masters.get(id);
        if (m == null) throw new ApiServer.ApiError(404, "没有这位专家: " + id);
        return m;
    }

    Category category(String id) {
        Category c = categories.get(id);
        if (c == null) throw new ApiServer.ApiError(404, "没有这个类别: " + id);
        return c;
    }

    int[] predicted(int[][] p, Category c) {
        int[] a = Arrays.copyOf(p[c.source], Math.min(c.take, p[c.source].length));
        Arrays.sort(a);
        return a;
    }

    /** Predicted numbers that the draw holds (blue lists are checked against the blue balls). */
    int[] hits(int[][] p, Category c, int draw) {
        int[] drawn = lottery.numbers(draw)[c.source < 2 ? 0 : 1];
        int[] predicted = predicted(p, c), hits = new int[predicted.length];
        int n = 0;
        for (int x : predicted) if (Lottery.contains(drawn, x)) hits[n++] = x;
        hits = Arrays.copyOf(hits, n);
        Arrays.sort(hits);
        return hits;
    }

    /** A pick is right with at least need hits; a kill list (need 0) is right when none of it is drawn. */
    boolean right(int[][] p, Category c, int draw) {
        int h = hits(p, c, draw).length;
        return c.need == 0 ? h == 0 : h >= c.need;
    }

    boolean right(Master m, Category c, int draw) {
        int[][] p = m.predictions.get(lottery.draws.get(draw)[0]);
        return p != null && right(p, c, draw);
    }

    String join(int[] a) {
        StringBuilder sb = new StringBuilder();
        for (int x : a) sb.append(sb.length() > 0 ? "," : "").append(lottery.fmt(x));
        return sb.toString();
    }

    /** A prediction record (as LotteryJsonParser.parsePredictionRecord reads it); for an issue not drawn yet hit and open stay empty. */
    JSONObject record(Master m, Category c, String issue) {
        int[][] p = m.predictions.get(issue);
        if (p == null) throw new ApiServer.ApiError(404, m.name + "没有第" + issue + "期的预测");
        int d = lottery.indexOf(issue);
        return obj("id", m.id + "-" + issue + "-" + c.id, "category", c.id, "issue", issue,
                "hit", d < 0 ? "" : join(hits(p, c, d)), "prediction", join(predicted(p, c)),
                "result", d >= 0 && right(p, c, d) ? 1 : 0, "open", d < 0 ? "" : lottery.draws.get(d)[1]);
    }

    /** Scores over the draws before index end: [right in the last WINDOW draws, current streak, longest streak]. */
    int[] score(Master m, Category c, int end) {
        int recent = 0, streak = 0, max = 0, run = 0;
        for (int i = 0; i < end; i++) {
            boolean ok = right(m, c, i);
            run = ok ? run + 1 : 0;
            max = Math.max(max, run);
            if (ok && i >= end - WINDOW) recent++;
        }
        while (streak < end && right(m, c, end - 1 - streak)) streak++;
        return new int[]{recent, streak, max};
    }

    /** Masters by their score over the draws before end: most right first, then the longer streak, then id. */
    List<Master> ranking(Category c, int end) {
        List<Master> l = new ArrayList<>(masters.values());
        Map<Master, int[]> s = new java.util.HashMap<>();
        for (Master m : l) s.put(m, score(m, c, end));
        l.sort(new MasterScoreOrder(s));
        return l;
    }

    String upcoming() {
        return lottery.upcoming();
    }

    JSONObject current(Master m) {
        String next = upcoming();
        return obj("price", m.price, "state", m.predictions.containsKey(next) ? 1 : 0, "issue", next);
    }

    /** v2/rank/rank: rows of one category filtered by free/paid, ordered by order_by, paged. */
    JSONObject rank(String categoryId, String type, String orderBy, int start, int count) {
        Category c = category(categoryId);
        int n = lottery.draws.size();
        List<Master> now = ranking(c, n), before = ranking(c, n - 1);
        List<JSONObject> rows = new ArrayList<>();
        for (Master m : now) {
            if ("free".equals(type) && m.price > 0 || "paid".equals(type) && m.price <= 0) continue;
            int[] s = score(m, c, n);
            int rank = now.indexOf(m) + 1;
            String issue = m.predictions.lastKey();
            rows.add(obj("id", c.id + "-" + m.id, "master_id", m.id, "master_name", m.name, "master_icon", "",
                    "recent_result", "近" + WINDOW + "期中" + s[0] + "期", "issue", issue,
                    "date", Lottery.date(lottery.drawTime(issue)), "price", m.price,
                    "rank_change", before.indexOf(m) + 1 - rank, "views", m.views, "rank", rank,
                    "recent_hit", s[1], "max_hit", s[2]));
        }
        String k = orderBy == null ? "" : orderBy;
        // recent_result (and no order) keeps the ranking; the sort is stable, so ties keep it too
        if (Arrays.asList("recent_hit", "rank_change", "views").contains(k)) rows.sort(new RowValueOrder(k));
        JSONArray a = new JSONArray();
        for (int i = start; i < rows.size() && i < start + count; i++) a.put(rows.get(i));
        return obj("data", a);
    }

    /** Indices of the last count draws this master predicted, newest first. */
    List<Integer> recentDraws(Master m, int count) {
        List<Integer> l = new ArrayList<>();
        for (int i = lottery.draws.size() - 1; i >= 0 && l.size() < count; i--)
            if (m.predictions.containsKey(lottery.draws.get(i)[0])) l.add(i);
        return l;
    }

    JSONObject recentPrediction(Master m, Category c, int count) {
        JSONArray history = new JSONArray();
        for (int i : recentDraws(m, count)) history.put(record(m, c, lottery.draws.get(i)[0]));
        int[] s = score(m, c, lottery.draws.size());
        List<Master> now = ranking(c, lottery.draws.size());
        JSONArray summary = new JSONArray()
                .put(new JSONArray().put("近" + WINDOW + "期").put("中" + s[0] + "期").put("命中率" + s[0] * 100 / WINDOW + "%"))
                .put(new JSONArray().put("最近连中").put(s[1] + "期").put(s[1] > 0 ? "上期中" : "上期未中"))
                .put(new JSONArray().put("最大连中").put(s[2] + "期").put("历史最好成绩"))
                .put(new JSONArray().put("排名").put("第" + (now.indexOf(m) + 1) + "名").put("共" + now.size() + "位专家"));
        return obj("current_prediction", current(m), "history", history, "summary", summary);
    }

    JSONObject recentResult(Master m, String categoryIds, int count) {
        List<Category> cs = new ArrayList<>();
        for (String id : categoryIds.split(",")) cs.add(category(id.trim()));
        JSONArray data = new JSONArray();
        for (int i : recentDraws(m, count)) {
            String issue = lottery.draws.get(i)[0];
            int[][] p = m.predictions.get(issue);
            JSONArray row = new JSONArray().put(issue);
            for (Category c : cs) {
                int h = hits(p, c, i).length;
                row.put(new JSONArray().put(right(p, c, i) ? "1" : "0").put(c.need > 0 ? "中" + h : h == 0 ? "全对" : "错" + h));
            }
            data.put(row);
        }
        return obj("current_prediction", current(m), "data", data);
    }

    /** Open answer of v2/rank/issueprediction: every category's prediction for the issue. */
    JSONObject issuePrediction(Master m, String issue) {
        if (!m.predictions.containsKey(issue)) throw new ApiServer.ApiError(404, m.name + "未上传第" + issue + "期预测号码");
        JSONArray data = new JSONArray();
        for (Category c : categories.values()) data.put(record(m, c, issue));
        int d = lottery.indexOf(issue);
        return obj("issue", issue, "number", d < 0 ? "" : lottery.draws.get(d)[1],
                "next", m.predictions.higherKey(issue), "previous", m.predictions.lowerKey(issue), "data", data);
    }

    /** Whether the issue's numbers are still secret: a paid master's prediction for an issue not drawn yet. */
    boolean locked(Master m, String issue) {
        return m.price > 0 && lottery.indexOf(issue) < 0;
    }
}
