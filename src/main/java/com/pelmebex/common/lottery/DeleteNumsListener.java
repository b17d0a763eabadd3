/*
 * Click handler for a row's button area that deletes the stored row matching the record at the
 * captured position by issue, numbers and creation time together, then reloads the adapter.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.database.MyNumsDao;

class DeleteNumsListener implements View.OnClickListener {
	final IssueListAdapter adapter;
	final int position;

	DeleteNumsListener(IssueListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String filter = " issue=? and  nums=? and createtime=?";
		String[] whereArgs = new String[] { adapter.issues[position].issue,
				adapter.issues[position].nums,
				adapter.issues[position].timestamp };
		adapter.dbHelper.delete(MyNumsDao.getTableName(), filter, whereArgs);

		adapter.reload();
	}
}
