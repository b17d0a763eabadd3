/*
 * Plain holder of whether the coming issue's prediction is free and active, and of that issue.
 */
package com.pelmebex.rank.prediction;

/**
 * State of a master's prediction for the coming issue.
 */
public class CurrentPrediction {
    public boolean free;
    public boolean active;
    public String issue;
}
