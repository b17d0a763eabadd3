/*
 * Reads, writes and deletes Record rows in the mynums table of db_mynums.db, and fills that table
 * from a content provider. importFromProvider builds a date-to-issue map, reads time, red and blue
 * columns from SsqesContract.CONTENT_URI, turns each usable row into a Record and inserts it
 * through a dao of its own that it closes when done. The column order in insert and the names read
 * in query both follow the table created by MyNumsDbHelper.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.pelmebex.common.trend.LotteryType;
import com.pelmebex.common.trend.TrendHelper;
import com.pelmebex.core.domain.Record;

import java.util.ArrayList;
import java.util.HashMap;

public class MyNumsDao {
	private MyNumsDbHelper helper;
	private SQLiteDatabase database;
	
	public static String getTableName(){
		return "mynums";
	}

	/**
	 * Opens the writable database at once, which runs MyNumsDbHelper.onCreate when the file is
	 * new.
	 */
	public MyNumsDao(Context context) {
		helper = new MyNumsDbHelper(context);
		database = helper.getWritableDatabase();
	}
	
	public static void importFromProvider(Context context){
		int[] days = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int n = 1;
		int startWeek = 0;
		
		HashMap<String, String> issueByDate = new HashMap<String, String>();
		
		// maps each 2014 draw date to its issue number
		for (int i = 2; i <= days.length; i++) {
			for (int j = 1; j <= days[i - 1]; j++) {
				// Only dates from startWeek 8 (February 9) on get an issue, each 2014012 + n; a
				// date whose week value is 2, 4 or 7 then advances n, so the days after it map to
				// the next issue. Trace: startWeek 8 gives week 2, key 2014-02-09, issue 2014013,
				// then n becomes 2; startWeek 9 gives 2014014; startWeek 10 (week 4) also gives
				// 2014014, then n becomes 3.
				if (startWeek >= 8) {
					int week = startWeek % 7 + 1;
					issueByDate.put("2014-"+TrendHelper.formatTwoDigits(i)+"-"+TrendHelper.formatTwoDigits(j), ""+(2014012 + n));
					if (week == 2 || week == 4 || week == 7) {
						n++;
					}
				}
				startWeek++;
			}
		}
		
		MyNumsDao dao = new MyNumsDao(context);
		
		String timeName = "time";
		String redName = "red";
		String blueName = "blue";

		String[] select = new String[] { BaseColumns._ID, timeName, redName, blueName };

		Cursor cursor = context.getContentResolver().query(SsqesContract.CONTENT_URI, select, null, null, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					try {
						String time = cursor.getString(cursor.getColumnIndex(timeName));
						String red = cursor.getString(cursor.getColumnIndex(redName));
						String blue = cursor.getString(cursor.getColumnIndex(blueName));
						
						// A row with a blank red or blue value, or whose time has no entry in the
						// map, is skipped without error.
						if (red != null && blue != null && red.trim().length() > 0 && blue.trim().length() > 0) {
							String issue=issueByDate.get(time);
							if(!TextUtils.isEmpty(issue)){
								// Collapses runs of spaces to one, then turns them into commas and
								// appends + and the blue value: red "01  02 03" with blue "07"
								// gives "01,02,03+07".
								String num = red.trim().replaceAll("          ", " ")
								.replaceAll("       ", " ").replaceAll("      ", " ")
								.replaceAll("     ", " ").replaceAll("    ", " ")
								.replaceAll("   ", " ").replaceAll("  ", " ").trim()
								.replaceAll(" ", ",") + "+" + blue.trim();
								Record record = new Record(issue,
										TrendHelper.getLotteryCode(LotteryType.SHUANGSEQIU), 0, num);
								dao.insert(getTableName(), record);
							}
						}
					} catch (Exception e) {
						// Catching per row means a failing row is logged and the import goes on
						// with the next one.
						e.printStackTrace();
					}
				} while (cursor.moveToNext());
			}
		} finally {
			// Runs even if the loop throws, so the cursor and the database are always closed.
			if (cursor != null) {
				cursor.close();
			}
			dao.helper.close();
		}
	}
	
	/**
	 * Builds the SQL by plain concatenation, so where, order and limit go in as given. Example:
	 * table mynums, order _id, orderSub -1, limit 10 gives SELECT * FROM mynums ORDER BY _id  DESC
	 * limit 10. Returns null for a null table or a null cursor; a row that fails to map is logged
	 * and left out.
	 */
	public ArrayList<Record> query(String table,String order,int orderSub,String limit,String where) {
		ArrayList<Record> ret = null;
		if(table==null){
			return ret;
		}
		else{
			ret=new ArrayList<Record>();
		}
		
        String sql = "SELECT * FROM "+ table;
        if(where!=null && where.trim().length()>0){
    		sql += " WHERE " + where;
        }
        if(order!=null && order.trim().length()>0){
    		sql += " ORDER BY " + order;
        }
        if(orderSub!=0){
    		sql += " " + (orderSub<0 ? " DESC " : " ASC ");
        }
        if(limit!=null && limit.trim().length()>0){
        	sql += " limit "+limit;
        }
		
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor == null) {
        	ret=null;
        } else {
			while (cursor.moveToNext()) {
				try {
					Record record = new Record();
					record.id =cursor.getInt(cursor.getColumnIndex("_id"));
					record.lotteryKey = cursor.getString(cursor.getColumnIndex("lotterykey"));
					record.issue=cursor.getString(cursor.getColumnIndex("issue"));
					record.date=cursor.getString(cursor.getColumnIndex("date"));
					record.type=cursor.getInt(cursor.getColumnIndex("numstype"));
					record.nums=cursor.getString(cursor.getColumnIndex("nums"));
					record.timestamp=cursor.getString(cursor.getColumnIndex("createtime"));
					record.times=cursor.getInt(cursor.getColumnIndex("times"));
					record.hits=cursor.getString(cursor.getColumnIndex("hits"));
					record.filters=cursor.getString(cursor.getColumnIndex("filters"));
					record.other=cursor.getString(cursor.getColumnIndex("other"));
					ret.add(record);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			cursor.close();
		}
        
        return ret;
	}
	
	public void insert(String table,Record item){
		if(table==null || item==null){
			return;
		}
		
		database.beginTransaction();
		try {
			// The leading null lets AUTOINCREMENT assign _id; the ten args must stay in the
			// table's column order, lotterykey through other.
			String sql="INSERT INTO "+table+" VALUES(null, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			Object[] args=new Object[10];
			args[0]=item.lotteryKey;
			args[1]=item.issue;
			args[2]=item.date;
			args[3]=item.type;
			args[4]=item.nums;
			args[5]=item.timestamp;
			args[6]=item.times;
			args[7]=item.hits;
			args[8]=item.filters;
			args[9]=item.other;
			database.execSQL(sql, args);
			// Each insert has its own transaction; if execSQL throws, it is never marked
			// successful, so endTransaction rolls it back.
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
		}
	}
	
	public void delete(String table,String whereClause,String[] whereArgs){
		// Does nothing unless table and clause are non-empty and args are given; a failed delete
		// is only logged.
		if(TextUtils.isEmpty(table) || TextUtils.isEmpty(whereClause) || whereArgs==null){
			return;
		}
		try {
			database.delete(table, whereClause, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
