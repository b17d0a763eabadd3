/*
 * Extends LotteryRecord with red and blue ball texts, both null until a parser style fills them.
 */
package com.pelmebex.common.data.model;

/**
 * A draw whose result is red balls and then blue balls.
 */
public class RedBlueRecord extends LotteryRecord {
    public String[] redBalls;
    public String[] blueBalls;
}
