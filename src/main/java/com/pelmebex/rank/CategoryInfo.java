/*
 * A category with a key and a title, ordered by string comparison of key. The key must be
 * non-null.
 */
package com.pelmebex.rank;

public class CategoryInfo implements Comparable {
    public String key;
    public String title;

    public int compareByKey(CategoryInfo other) {
        return key.compareTo(other.key);
    }

    @Override
    public int compareTo(Object other) {
        return compareByKey((CategoryInfo)other);
    }
}
