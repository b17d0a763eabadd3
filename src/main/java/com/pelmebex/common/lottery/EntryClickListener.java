/*
 * Ties one toolbox row to its entry, so a tap hands that entry and the tapped view's context to
 * the adapter's dispatcher.
 */
package com.pelmebex.common.lottery;

import android.view.View;

import com.pelmebex.core.util.ToolData;

class EntryClickListener implements View.OnClickListener {
	final ToolboxAdapter adapter;
	final ToolData entry;
	
	EntryClickListener(ToolboxAdapter adapter, ToolData entry) {
		this.adapter = adapter;
		this.entry = entry;
	}
	
	@Override
	public void onClick(View v) {
		this.adapter.handleEntry(v.getContext(), entry);
	}
}
