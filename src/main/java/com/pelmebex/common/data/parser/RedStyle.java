/*
 * Parser style for results made only of red balls. It supplies RedBlueRecord instances and splits
 * the result line on commas into reds, leaving blues empty.
 */
package com.pelmebex.common.data.parser;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.RedBlueRecord;

/**
 * The result line is a comma list of red balls only.
 */
public class RedStyle extends RecordParser
{
  public RedStyle(String gameType, String name, String datePattern, String period)
  {
    super(gameType, name, datePattern, period);
  }

  @Override
  public LotteryRecord createRecord()
  {
    return new RedBlueRecord();
  }

  @Override
  void parseResult(String line, LotteryRecord record)
  {
    RedBlueRecord realRecord = (RedBlueRecord) record;
    // The cast holds for records made by createRecord. "03,10,13" gives reds {"03","10","13"}, and
    // the empty blues array keeps later joins from meeting null.
    realRecord.redBalls = line.split(",");
    realRecord.blueBalls = new String[0];
  }
}
