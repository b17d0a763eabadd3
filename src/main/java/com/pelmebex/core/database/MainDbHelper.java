/*
 * Opens db.db at version 1 and, when the file is first created, builds its recommendation table
 * from DbColumns.schemaColumns, passing "_id" as the id column name to ViewUtils.createTableSql.
 */
package com.pelmebex.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelmebex.core.config.ViewUtils;

public class MainDbHelper extends SQLiteOpenHelper {
	private MainDbHelper(Context context) {
		super(context, "db.db", null, 1);
	}
	
	/**
	 * Must run before instance is set, and each call replaces it with a new helper.
	 */
	public static void init(Context context){
		instance=new MainDbHelper(context);
	}
	
	private static MainDbHelper instance;
	
    @Override
    public void onCreate(SQLiteDatabase db) {
    	db.execSQL(ViewUtils.createTableSql("recommendation", "_id", DbColumns.schemaColumns));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
