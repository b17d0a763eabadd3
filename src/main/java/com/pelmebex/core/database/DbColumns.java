/*
 * Column lists for the recommendation table and its summary projection.
 */
package com.pelmebex.core.database;

public class DbColumns {
	public static final String[] summaryColumns = new String[] {
			"_id", "issue", "number", "lottery_key"};
	/**
	 * Name, type pairs in order; MainDbHelper builds the recommendation table from them.
	 */
	public static final String[] schemaColumns = new String[] {
			"issue", "text", "number", "text", "lottery_key", "text", 
			"s1", "text", "s2", "text", "s3", "text", 
			"i1", "integer", "i2", "integer", "i3", "integer"
			};
}
