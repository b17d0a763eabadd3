/*
 * Plain holder of three public text fields for one summary row; it has no behaviour.
 */
package com.pelmebex.rank.prediction;

/**
 * One summary line of a master's record: three texts.
 */
public class RankRow {
    public String first;
    public String second;
    public String third;
}
