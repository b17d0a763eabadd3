/*
 * An immutable value: the constructor sets all five public final fields once, and callers read
 * them directly.
 */
package com.pelmebex.share;

/**
 * One share: the page it starts from, the channel (type "weixin", "wxtimeline", "qq" or "qqzone") and
 * what the receiver sees.
 */
public class ShareContent
{
    public final String page;
    public final String type;
    public final String title;
    public final String summary;
    public final String targetUrl;

    /**
     * Arguments go in field order and none is checked, so any of them may be null.
     */
    public ShareContent(String page, String type, String title, String summary, String targetUrl)
    {
        this.page = page;
        this.type = type;
        this.title = title;
        this.summary = summary;
        this.targetUrl = targetUrl;
    }
}
