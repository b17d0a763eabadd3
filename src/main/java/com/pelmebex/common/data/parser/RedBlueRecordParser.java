/*
 * Splits a comma-separated result so that the first redCount balls are red and the next blueCount
 * are blue, and supplies RedBlueRecord instances for the shared parse flow.
 */
package com.pelmebex.common.data.parser;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.RedBlueRecord;

public class RedBlueRecordParser extends RecordParser
{
  public int redCount;
  public int blueCount;

  public RedBlueRecordParser(String gameType, String name, String datePattern, String period, int redCount, int blueCount)
  {
    super(gameType, name, datePattern, period);
    this.redCount = redCount;
    this.blueCount = blueCount;
  }

  @Override
  public LotteryRecord createRecord()
  {
    return new RedBlueRecord();
  }

  @Override
  public void parseResult(String line, LotteryRecord record)
  {
    // With redCount 6 and blueCount 1, "01,02,03,04,05,06,07" gives red 01 to 06 and blue 07;
    // extra tokens are ignored, and fewer than redCount plus blueCount makes arraycopy throw.
    String[] balls = line.split(",");
    RedBlueRecord realRecord = (RedBlueRecord) record;
    realRecord.redBalls = new String[redCount];
    realRecord.blueBalls = new String[blueCount];
    System.arraycopy(balls, 0, realRecord.redBalls, 0, redCount);
    System.arraycopy(balls, redCount, realRecord.blueBalls, 0, blueCount);
  }

  @Override
  public String toString()
  {
    return this.getClass().getName() + " red:" + redCount + ", blue:" + blueCount;
  }
}
