/*
 * Static queries over the categories and entries in the global
 * GameConfigLoader.predictionCategories. Categories are sorted by key and entries by id, and
 * entries are grouped by their category's key. Entry selection is stored per id as a boolean
 * preference under "__kuspcp_" plus the id. buildCategoryViews turns the sorted data into rows of
 * tagged tiles. getSelectedEntries reads the stored selection and writes a default set when
 * nothing is selected.
 */
package com.pelmebex.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.util.DensityUtils;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.config.GameConfigLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Static helpers over GameConfigLoader.predictionCategories, which must be set; only a null map inside it
 * is tolerated. Values of categoriesById are used as CategoryInfo, and values of categoriesByKey
 * as CategoryEntry.
 */
public class PredictionCategories {

    /**
     * Despite the names, categoriesById holds the categories and categoriesByKey holds the
     * entries, which are looked up by entry id.
     */
    public HashMap categoriesById;
    public HashMap categoriesByKey;

    public PredictionCategories(){
        this.categoriesById = new HashMap();
        this.categoriesByKey = new HashMap();
    }

    /**
     * An empty or null id returns null without touching the map. Any other id that has no entry
     * also returns null.
     */
    public static CategoryEntry findEntry(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return (CategoryEntry)GameConfigLoader.predictionCategories.categoriesByKey.get(id);
    }

    /**
     * Returns an empty string when index is outside the sorted category list. Otherwise it returns
     * the ids of that category's entries, comma-joined in id order; for example ids "6" and "10"
     * give "10,6".
     */
    public static String getEntryIdsCsv(int index) {
        StringBuilder ids = new StringBuilder();
        ArrayList categories = sortedCategories();
        if ((index < 0) || (index >= categories.size()))
            return ids.toString();
        ArrayList entries = entriesByCategory(((CategoryInfo)categories.get(index)).key);
        for (int i = 0; ; i++) {
            if (i >= entries.size())
                return ids.toString();
            ids.append(((CategoryEntry)entries.get(i)).id);
            if (i < entries.size() - 1)
                ids.append(",");
        }
    }

    /**
     * A null list gives an empty result. Labels keep the order of the entries.
     */
    public static ArrayList extractLabels(ArrayList entries) {
        ArrayList labels = new ArrayList();
        if (entries == null)
            return labels;
        for (int i = 0; ; i++) {
            if (i >= entries.size())
                return labels;
            labels.add(((CategoryEntry)entries.get(i)).label);
        }
    }

    /**
     * Both the list and categoryKey must be non-null, and each entry must have a category. Input
     * order is kept, so sorted input gives sorted output.
     */
    public static ArrayList filterByCategory(ArrayList entries, String categoryKey) {
        ArrayList matches = new ArrayList();
        Iterator iterator = entries.iterator();
        while (true) {
            if (!iterator.hasNext())
                return matches;
            CategoryEntry entry = (CategoryEntry)iterator.next();
            if (categoryKey.equals(entry.category.key))
                matches.add(entry);
        }
    }

    /**
     * Marks four fixed ids as selected. Ids already stored as true stay true, because nothing is
     * cleared here.
     */
    public static void resetDefaultSelection() {
        String[] defaultIds = "10,6,7,11".split(",");
        for (int i = 0; ; i++) {
            if (i >= defaultIds.length)
                return;
            AppPreferences.getInstance()
                    .putBoolean("__kuspcp_" + defaultIds[i], true);
        }
    }

    /**
     * columnCount must be above zero, since a new row starts every columnCount entries.
     * Example: 7 entries in 3 columns give rows of 3, 3 and 1. When showTitles is set, the category
     * title is added before each row, not once per category.
     */
    public static void buildCategoryViews(Context context, LinearLayout container, View.OnClickListener listener, boolean showTitles, boolean restoreSelection, int backgroundResId, int columnCount) {
        if (context == null || container == null) {
            return;
        }
        ArrayList categories = sortedCategories();
        LayoutInflater inflater = LayoutInflater.from(context);
        Iterator iterator = categories.iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            CategoryInfo category = (CategoryInfo) iterator.next();
            ArrayList entries = entriesByCategory(category.key);
            // row is assigned when j is 0, because 0 % columnCount is 0, so it is never null at
            // addView.
            ViewGroup row = null;
            for (int j = 0; j < entries.size(); j++) {
                if (j % columnCount == 0) {
                    if (showTitles) {
                        TextView titleView = new TextView(context);
                        titleView.setText(" " + category.title);
                        container.addView(titleView);
                    }
                    row = (ViewGroup) inflater.inflate(LayoutIds.predication_category_row,
                            container, false);
                    container.addView(row);
                }
                // inflate a category entry
                CategoryEntry entry = (CategoryEntry) entries.get(j);
                TextView entryView = (TextView) inflater.inflate(LayoutIds.predication_category_entry,
                        row, false);

                entryView.setText(entry.label);
                entryView.setBackgroundResource(backgroundResId);
                entryView.setOnClickListener(listener);
                // 30 dp is converted to pixels for each tile and applied to top and bottom only.
                int padding = DensityUtils.dipToPx(context, 30.0F);
                entryView.setPadding(0, padding, 0, padding);
                // The tag carries the entry id. CategoryClickListener reads it back as the
                // category to open.
                entryView.setTag(entry.id);

                // Uses the same preference key that getSelectedEntries and resetDefaultSelection
                // use, so the tiles match the stored selection.
                if (restoreSelection) {
                    boolean selected = AppPreferences
                            .getInstance().getBoolean("__kuspcp_" + entry.id, false);
                    entryView.setSelected(selected);
                }

                row.addView(entryView);
            }
        }
    }

    /**
     * Re-sorts all entries on each call, then keeps those whose category key matches.
     */
    public static ArrayList entriesByCategory(String categoryKey) {
        return filterByCategory(sortedEntries(), categoryKey);
    }

    /**
     * When the map is null a fresh empty map is returned, so anything written to it is not kept.
     */
    public static HashMap getCategoryMap() {
        return GameConfigLoader.predictionCategories.categoriesById == null ? new HashMap() : GameConfigLoader.predictionCategories.categoriesById;
    }

    /**
     * Returns 0 both for an unknown id and when no category matches. That result looks the same as
     * a match on the first category.
     */
    public static int indexOfCategory(String entryId) {
        int i = 0;
        CategoryEntry entry = findEntry(entryId);
        if (entry == null)
            return i;
        ArrayList categories = sortedCategories();
        for (int j = 0; ; j++) {
            if (j >= categories.size())
                return i;
            if (((CategoryInfo) categories.get(j)).key.equals(entry.category.key))
                return j;
        }
    }

    /**
     * A new list on each call, sorted by category key through CategoryInfo.compareTo.
     */
    public static ArrayList sortedCategories() {
        ArrayList categories = new ArrayList(getCategoryMap().values());
        Collections.sort(categories);
        return categories;
    }

    public static HashMap getEntryMap() {
        return GameConfigLoader.predictionCategories.categoriesByKey == null ? new HashMap() : GameConfigLoader.predictionCategories.categoriesByKey;
    }

    /**
     * A new list on each call, sorted by entry id as strings.
     */
    public static ArrayList sortedEntries() {
        ArrayList entries = new ArrayList(getEntryMap().values());
        Collections.sort(entries);
        return entries;
    }

    // load selected entries from settings
    public static ArrayList getSelectedEntries() {
        ArrayList results = new ArrayList();
        ArrayList entries = sortedEntries();
        int selectedNums = 0;
        // Trace: with entries "6" and "9" and no stored flags, the first pass selects none, the
        // defaults mark "6", and the recursive call returns the "6" entry. That second pass finds
        // one selected entry, so the recursion stops.
        for (int i = 0; ; i++) {
            if (i >= entries.size()) {
                // If there are entries but none is selected, the defaults are written and the list
                // is rebuilt. With no entries at all, or none among the defaults, an empty list is
                // returned.
                boolean needsDefaults = entries.size() > 0 && selectedNums <= 0;
                // reset selection
                if (!needsDefaults)
                    return results;
                resetDefaultSelection();
                // The recursion only happens when a default id matches an existing entry, which
                // guarantees a non-empty result on the next pass.
                for (Object entry : entries)
                    if (AppPreferences.getInstance().getBoolean("__kuspcp_" + ((CategoryEntry) entry).id, false))
                        return getSelectedEntries();
                return results;
            }
            boolean shouldSelect = AppPreferences
                    .getInstance()
                    .getBoolean(
                            "__kuspcp_"
                                    + ((CategoryEntry)entries.get(i)).id,
                            false);
            if (!shouldSelect)
                continue;
            results.add(entries.get(i));
            ++selectedNums;
        }
    }
}
