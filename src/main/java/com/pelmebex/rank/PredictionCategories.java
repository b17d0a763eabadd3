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
 * Static helpers over GameConfigLoader.rankManager, which must be set; only a null map inside it
 * is tolerated. Values of categoriesById are used as CategoryInfo, and values of categoriesByKey
 * as CategoryEntry.
 */
public class PredictionCategories {

    public HashMap categoriesById;
    public HashMap categoriesByKey;

    public PredictionCategories(){
        this.categoriesById = new HashMap();
        this.categoriesByKey = new HashMap();
    }

    public static CategoryEntry findEntry(String Id) {
        if (TextUtils.isEmpty(Id)) {
            return null;
        }
        return (CategoryEntry)GameConfigLoader.rankManager.categoriesByKey.get(Id);
    }

    /**
     * Returns the comma-joined ids of the entries in the category at index, in sorted order, with
     * no trailing comma. Example: ids 6 and 10 give "10,6". An out-of-range index gives "".
     */
    public static String getEntryIdsCsv(int index) {
        StringBuilder localStringBuilder1 = new StringBuilder().append("");
        ArrayList localArrayList = sortedCategories();
        if ((index < 0) || (index >= localArrayList.size()))
            return localStringBuilder1.toString();
        ArrayList localArrayList2 = entriesByCategory(((CategoryInfo)localArrayList.get(index)).key);
        for (int i = 0; ; i++) {
            if (i >= localArrayList2.size())
                return localStringBuilder1.toString();
            localStringBuilder1.append(((CategoryEntry)localArrayList2.get(i)).id);
            if (i < -1 + localArrayList2.size())
                localStringBuilder1.append(",");
        }
    }

    /**
     * A null list yields an empty list.
     */
    public static ArrayList extractLabels(ArrayList paramArrayList) {
        ArrayList localArrayList = new ArrayList();
        if (paramArrayList == null)
            return localArrayList;
        for (int i = 0; ; i++) {
            if (i >= paramArrayList.size())
                return localArrayList;
            localArrayList.add(((CategoryEntry)paramArrayList.get(i)).label);
        }
    }

    /**
     * Matches on the entry's category key; an entry without a category throws.
     */
    public static ArrayList filterByCategory(ArrayList paramArrayList, String title) {
        ArrayList localArrayList = new ArrayList();
        Iterator localIterator = paramArrayList.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return localArrayList;
            CategoryEntry localCategoryEntry = (CategoryEntry)localIterator.next();
            if (title.equals(localCategoryEntry.category.key))
                localArrayList.add(localCategoryEntry);
        }
    }

    /**
     * Marks the default entries as selected. The "__kuspcp_" prefix must match the reads in
     * buildCategoryViews and getSelectedEntries.
     */
    public static void resetDefaultSelection() {
        String[] arrayOfString = "10,6,7,11".split(",");
        for (int i = 0; ; i++) {
            if (i >= arrayOfString.length)
                return;
            AppPreferences.getInstance()
                    .putBoolean("__kuspcp_" + arrayOfString[i], true);
        }
    }

    /**
     * i is the column count and must be above zero, since a new row starts every i entries.
     * Example: 7 entries in 3 columns give rows of 3, 3 and 1. When runtime is set, the category
     * title is added before each row, not once per category.
     */
    public static void buildCategoryViews(Context paramActivity, LinearLayout paramLinearLayout, View.OnClickListener paramOnClickListener, boolean runtime, boolean showAll, int paramInt4, int i) {
        if (paramActivity == null || paramLinearLayout == null) {
            return;
        }
        ArrayList localArrayList = sortedCategories();
        LayoutInflater localLayoutInflater = LayoutInflater.from(paramActivity);
        Iterator localIterator = localArrayList.iterator();
        while (true) {
            if (!localIterator.hasNext())
                return;
            CategoryInfo localCategoryInfo = (CategoryInfo) localIterator.next();
            ArrayList localArrayList2 = entriesByCategory(localCategoryInfo.key);
            ViewGroup localViewGroup = null;
            for (int j = 0; j < localArrayList2.size(); j++) {
                if (j % i == 0) {
                    if (runtime) {
                        TextView localTextView = new TextView(paramActivity);
                        localTextView.setText(" " + localCategoryInfo.title);
                        paramLinearLayout.addView(localTextView);
                    }
                    localViewGroup = (ViewGroup) localLayoutInflater.inflate(LayoutIds.predication_category_row,
                            paramLinearLayout, false);
                    paramLinearLayout.addView(localViewGroup);
                }
                // inflate a category entry
                CategoryEntry entry = (CategoryEntry) localArrayList2.get(j);
                TextView entryView = (TextView) localLayoutInflater.inflate(LayoutIds.predication_category_entry,
                        localViewGroup, false);

                entryView.setText(entry.label);
                entryView.setBackgroundResource(paramInt4);
                entryView.setOnClickListener(paramOnClickListener);
                int padding = DensityUtils.dipToPx(paramActivity, 30.0F);
                entryView.setPadding(0, padding, 0, padding);
                // Click listeners read this id tag back as a String.
                entryView.setTag(entry.id);

                if (showAll) {
                    boolean selected = AppPreferences
                            .getInstance().getBoolean("__kuspcp_" + entry.id, false);
                    entryView.setSelected(selected);
                }

                localViewGroup.addView(entryView);
            }
        }
    }

    public static ArrayList entriesByCategory(String title) {
        return filterByCategory(sortedEntries(), title);
    }

    public static HashMap getEntryMap() {
        return GameConfigLoader.rankManager.categoriesById == null ? new HashMap() : GameConfigLoader.rankManager.categoriesById;
    }

    /**
     * Returns 0 both for an unknown or empty id and for the first category.
     */
    public static int indexOfCategory(String paramCategoryEntryId) {
        int i = 0;
        CategoryEntry localCategoryEntry = findEntry(paramCategoryEntryId);
        if (localCategoryEntry == null)
            return i;
        ArrayList localArrayList = sortedCategories();
        for (int j = 0; ; j++) {
            if (j >= localArrayList.size())
                return i;
            if (((CategoryInfo) localArrayList.get(j)).key.equals(localCategoryEntry.category.key))
                return j;
        }
    }

    /**
     * Collections.sort uses compareTo, so categories sort by key and entries by id, both as
     * strings.
     */
    public static ArrayList sortedCategories() {
        ArrayList localArrayList = new ArrayList(getEntryMap().values());
        Collections.sort(localArrayList);
        return localArrayList;
    }

    public static HashMap getGroupMap() {
        return GameConfigLoader.rankManager.categoriesByKey == null ? new HashMap() : GameConfigLoader.rankManager.categoriesByKey;
    }

    public static ArrayList sortedEntries() {
        ArrayList localArrayList = new ArrayList(getGroupMap().values());
        Collections.sort(localArrayList);
        return localArrayList;
    }

    // load selected entries from settings
    public static ArrayList getSelectedEntries() {
        ArrayList results = new ArrayList();
        ArrayList entries = sortedEntries();
        int selectedNums = 0;
        for (int i = 0; ; i++) {
            if (i >= entries.size()) {
                // If there are entries but none is selected, the defaults are written and the list
                // is rebuilt. With no entries at all, or none among the defaults, an empty list is
                // returned.
                boolean bail = entries.size() > 0 && selectedNums <= 0;
                // reset selection
                if (!bail)
                    return results;
                resetDefaultSelection();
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
