/*
 * Parser style for free-text results: plain LotteryRecord instances keep the whole line in result,
 * which composeResult then returns unchanged.
 */
package com.pelmebex.common.data.parser;

import com.pelmebex.common.data.model.LotteryRecord;

/**
 * The result line is free text, kept as it is.
 */
public class StringStyle extends RecordParser
{
  public StringStyle(String gameType, String name, String datePattern, String period)
  {
    super(gameType, name, datePattern, period);
  }

  @Override
  public LotteryRecord createRecord()
  {
    return new LotteryRecord();
  }

  @Override
  void parseResult(String line, LotteryRecord record)
  {
    record.result = line;
  }
}
