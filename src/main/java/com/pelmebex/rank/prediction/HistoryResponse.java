/*
 * Plain holder for one master's answer: the three lists start empty rather than null, so readers
 * can iterate them before anything is added.
 */
package com.pelmebex.rank.prediction;

import java.util.ArrayList;

/**
 * A master's current prediction with his history (PredictionRecord), summary (RankRow) and
 * scores (ScoreRow).
 */
public class HistoryResponse {
    public CurrentPrediction current;
    public ArrayList history = new ArrayList();
    public ArrayList summary = new ArrayList();
    public ArrayList scores = new ArrayList();
}
