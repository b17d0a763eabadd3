/*
 * Plain record for one history row. showEntries reads its issue, remark and prediction, and
 * winningNumbers as a comma-separated list.
 */
package com.pelmebex.rank;

public class PredictionRecord {
    public CategoryEntry category;
    public int level;
    public String issue;
    public String title;
    public String prediction;
    public String winningNumbers;
    public String remark;
}
