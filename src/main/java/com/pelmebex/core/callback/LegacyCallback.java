package com.pelmebex.core.callback;

/**
 * Receives the result of an operation.
 */
@Deprecated
public interface LegacyCallback {
	/**
	 * @param op
	 *            operation
	 * @param params
	 *            A variable-length parameter list for the operation result.
	 */
	void onResult(int op, Object... params);
}
