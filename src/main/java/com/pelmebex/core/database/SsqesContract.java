/*
 * Holds the provider URI that MyNumsDao.importFromProvider queries.
 */
package com.pelmebex.core.database;

import android.net.Uri;

public final class SsqesContract extends BaseContract {
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.pelmebex.doubleball/ssqes");
}
