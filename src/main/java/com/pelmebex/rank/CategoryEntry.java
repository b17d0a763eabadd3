/*
 * A labelled entry, ordered by string comparison of id, so "10" sorts before "6". The id must be
 * non-null.
 */
package com.pelmebex.rank;

public class CategoryEntry implements Comparable {

    public String       label;
    public String       id;
    public CategoryInfo category;

    public int compareById(CategoryEntry other) {
        return id.compareTo(other.id);
    }

    @Override
    public int compareTo(Object other) {
        return compareById((CategoryEntry)other);
    }
}
