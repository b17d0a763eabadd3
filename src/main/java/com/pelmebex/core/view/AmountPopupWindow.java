/*
 * Lets the user pick one of seven fixed amounts (1, 3, 5, 10, 20, 30 or 50) from a popup and
 * stores the pick under the preference key "key_selection_amount". Each time the popup is shown,
 * it wires the option views and reloads the stored value into amount. A click on an option sets
 * amount, saves it and closes the popup.
 */
package com.pelmebex.core.view;

import android.view.View;
import android.widget.PopupWindow;

import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppPreferences;

public class AmountPopupWindow extends PopupWindow implements View.OnClickListener
{

	/**
	 * Holds the last picked or loaded amount. It starts at 1, the same default used when nothing
	 * is stored.
	 */
	public int amount = 1;

	public AmountPopupWindow(View contentView, int width, int height,
			boolean focusable)
	{
		super(contentView, width, height, focusable);
	}

	private void saveAmount()
	{
		AppPreferences.getInstance().putInt("key_selection_amount", amount);
		this.dismiss();
	}

	public void bindOptionListeners()
	{
		getContentView().findViewById(ViewIds.item_1).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_3).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_5).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_10).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_20).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_30).setOnClickListener(this);
		getContentView().findViewById(ViewIds.item_50).setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// A click on a view with any other id changes nothing and leaves the popup open.
		int id = view.getId();
		if (id == ViewIds.item_1)
		{
			amount = 1;
			saveAmount();
		}
		else if (id == ViewIds.item_3)
		{
			amount = 3;
			saveAmount();
		}
		else if (id == ViewIds.item_5)
		{
			amount = 5;
			saveAmount();
		}
		else if (id == ViewIds.item_10)
		{
			amount = 10;
			saveAmount();
		}
		else if (id == ViewIds.item_20)
		{
			amount = 20;
			saveAmount();
		}
		else if (id == ViewIds.item_30)
		{
			amount = 30;
			saveAmount();
		}
		else if (id == ViewIds.item_50)
		{
			amount = 50;
			saveAmount();
		}

	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff)
	{
		bindOptionListeners();
		// The saved value is reloaded on every show, so it replaces whatever amount held before.
		// The result is 1 when nothing is stored.
		amount = AppPreferences.getInstance().getInt("key_selection_amount", 1);
		super.showAsDropDown(anchor, xoff, yoff);
	}

}
