/*
 * Plain data for one ranking row; RankFragment uses its issue, price, views and user to open the
 * master's detail.
 */
package com.pelmebex.rank;

/**
 * One row of the masters' ranking.
 */
public class RankMaster {
    public String id;
    public String recentResult;
    public String issue;
    public String date;
    public double price;
    /**
     * Above 0: moved up, below 0: moved down.
     */
    public int rankChange;
    public int views;
    public int rank;
    public int recentHit;
    public int maxHit;
    public User user;
}
