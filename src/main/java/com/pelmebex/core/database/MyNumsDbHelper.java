/*
 * Owns db_mynums.db at version 1 and creates the mynums table whose columns MyNumsDao reads and
 * writes.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyNumsDbHelper extends SQLiteOpenHelper {
	public MyNumsDbHelper(Context context) {
		super(context, "db_mynums.db", null, 1);
	}
	
    @Override
    public void onCreate(SQLiteDatabase db) {
    	createTable(db, MyNumsDao.getTableName());
    }
    
	private void createTable(SQLiteDatabase db, String name) {
		// IF NOT EXISTS keeps this from failing when the table is already there; the column order
		// here is the order MyNumsDao.insert fills.
		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ name+ " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "lotterykey VARCHAR, "
				+ "issue VARCHAR, "
				+ "date VARCHAR, "
				+ "numstype INTEGER, "
				+ "nums VARCHAR, "
				+ "createtime VARCHAR, "
				+ "times INTEGER, "
				+ "hits VARCHAR, "
				+ "filters VARCHAR, "
				+ "other VARCHAR)"
				);
	}
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
