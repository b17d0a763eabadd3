package com.pelmebex.rank;

/**
 * Ordered by key as strings; a null key throws on compare.
 */
public class CategoryInfo implements Comparable {
    public String key;
    public String title;

    public int compareByKey(CategoryInfo paramCategoryInfo) {
        return key.compareTo(paramCategoryInfo.key);
    }

    @Override
    public int compareTo(Object paramCategoryInfo) {
        return compareByKey((CategoryInfo)paramCategoryInfo);
    }
}
