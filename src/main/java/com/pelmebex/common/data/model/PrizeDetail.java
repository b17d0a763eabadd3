/*
 * Plain holder for one prize level of a draw; money stays as the server's text, and count is the
 * number of winners.
 */
package com.pelmebex.common.data.model;

/**
 * One prize level of a draw: its name, the prize money and the number of winners.
 */
public class PrizeDetail {
    public String name;
    public String money;
    public int count;

    public PrizeDetail(String name, String money, int count) {
        this.name = name;
        this.money = money;
        this.count = count;
    }
}
