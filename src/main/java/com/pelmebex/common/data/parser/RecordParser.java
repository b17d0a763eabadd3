/*
 * Turns one JSON object into a lottery record: parse fills the record it is given, or one from the
 * subclass's createRecord, copies whichever of issue, time, money and balance are present, passes
 * the result string to the subclass's parseResult, and appends prize details. The date formatter
 * is built from datePattern on first use and kept on the parser, so every record this parser
 * handles shares it.
 */
package com.pelmebex.common.data.parser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.PrizeDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RecordParser
{
  public String name;
  public SimpleDateFormat dateFormat;
  public String gameType;
  public String period;
  public String datePattern;

  public RecordParser(String gameType, String name, String datePattern, String period)
  {
    this.gameType = gameType;
    this.name = name;
    this.datePattern = datePattern;
    this.period = period;
  }

  public abstract LotteryRecord createRecord();

  public LotteryRecord parse(JSONObject jsonObject) throws JSONException
  {
    return parse(jsonObject, null);
  }

  public LotteryRecord parse(JSONObject jsonObject, LotteryRecord record) throws JSONException
  {
    // Reusing a caller's record keeps earlier values for any key missing from this JSON, since
    // only present keys are written.
    if (record == null)
    {
      record = createRecord();
    }
    record.parser = this;
    if (jsonObject.has("issue"))
    {
      record.issue = jsonObject.getString("issue");
    }
    if (jsonObject.has("time"))
    {
      if (dateFormat == null)
      {
        dateFormat = new SimpleDateFormat(datePattern);
      }
      // Time is epoch milliseconds; both the raw value and its datePattern-formatted string are
      // stored.
      long timeMillis = jsonObject.getLong("time");
      record.date = dateFormat.format(new Date(timeMillis));
      record.time = timeMillis;
    }
    if (jsonObject.has("money"))
    {
      record.money = jsonObject.getString("money");
    }
    if (jsonObject.has("balance"))
    {
      record.balance = jsonObject.getString("balance");
    }
    if (jsonObject.has("result"))
    {
      parseResult(jsonObject.getString("result"), record);
    }
    if (jsonObject.has("detail"))
    {
      JSONArray details = jsonObject.getJSONArray("detail");
      // Details are appended to any existing list, so parsing the same JSON into the same record
      // twice lists each prize level twice.
      ArrayList<PrizeDetail> list = record.details;
      if (list == null)
      {
        list = new ArrayList<PrizeDetail>(details.length());
        record.details = list;
      }
      for (int i = 0; i < details.length(); i++)
      {
        JSONObject detail = details.getJSONObject(i);
        // A detail is kept only when count, money and name are all present; any other entry is
        // skipped silently.
        if (detail.has("count"))
        {
          int count = detail.getInt("count");
          if (detail.has("money"))
          {
            String money = detail.getString("money");
            if (detail.has("name"))
            {
              String levelName = detail.getString("name");
              list.add(new PrizeDetail(levelName, money, count));
            }
          }
        }
      }
    }
    return record;
  }

  abstract void parseResult(String line, LotteryRecord record);

  @Override
  public String toString()
  {
    return this.getClass().getName();
  }
}
