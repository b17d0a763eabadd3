/*
 * Plain holder for one list row, an index with title and content text; there is no constructor
 * logic, so both strings stay null until set.
 */
package com.pelmebex.core.domain;

public class ListItem {

    private int index;
    private String title;
    private String content;


    public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
