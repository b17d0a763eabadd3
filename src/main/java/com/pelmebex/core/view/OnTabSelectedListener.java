/*
 * Callback that receives the index of a newly selected tab.
 */
package com.pelmebex.core.view;

public abstract interface OnTabSelectedListener
{
	public abstract void onTabSelected(int tabIndex);
}
