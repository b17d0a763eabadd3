/*
 * Builds one row of a section from an inflated layout holding an icon, a title, a subtitle and a
 * divider line. The static factories fill the row and hide each part that has no content. They can
 * then attach a given click listener or a PageLaunchListener that opens a page. SectionView
 * toggles the divider through setShowLine.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;

public class SectionItemView extends LinearLayout implements View.OnClickListener
{

	private ImageView icon = null;
	private TextView title = null;
	private TextView subtitle = null;
	private View line = null;

	public SectionItemView(Context context)
	{
		super(context);
		initViews();
	}

	public static SectionItemView create(Context context, String title,
			String subtitle, int iconDrawableId)
	{
		SectionItemView item = new SectionItemView(context);
		// An id of zero or less hides the icon. If setting the background throws, the icon is
		// hidden too, so a bad id shows no icon at all.
		try
		{
			item.icon.setBackgroundResource(iconDrawableId);
			item.icon.setVisibility(iconDrawableId > 0 ? View.VISIBLE
					: View.GONE);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			item.icon.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(title))
		{
			item.title.setText(title);
		}
		// A null or empty title or subtitle hides its view rather than leaving an empty gap.
		item.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE
				: View.VISIBLE);
		if (!TextUtils.isEmpty(subtitle))
		{
			item.subtitle.setText(subtitle);
		}
		item.subtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE
				: View.VISIBLE);

		return item;
	}

	public static SectionItemView createWithClickListener(Context context,
			String title, String subtitle, int iconDrawableId,
			View.OnClickListener clickListener)
	{
		SectionItemView item = create(context, title, subtitle, iconDrawableId);
		if (clickListener != null)
		{
			item.setOnClickListener(clickListener);
		}
		return item;
	}

	public static SectionItemView createWithLaunch(Context context,
			String title, String subtitle, int iconDrawableId, Class fragmentClass,
			Bundle arguments)
	{
		SectionItemView item = create(context, title, subtitle, iconDrawableId);
		// Unlike createWithClickListener, which skips a null listener, this always attaches a
		// PageLaunchListener for the given fragment class and arguments.
		item.setOnClickListener(new PageLaunchListener(context, fragmentClass, arguments));

		return item;
	}

	private void initViews()
	{
		LayoutInflater.from(getContext()).inflate(LayoutIds.section_item, this, true);
		// The row has no parent while its constructor runs, so getRootView() is the row itself and
		// the inflated children are found through it.
		icon = (ImageView) getRootView().findViewById(ViewIds.item_icon);
		title = (TextView) getRootView().findViewById(ViewIds.item_title);
		subtitle = (TextView) getRootView().findViewById(ViewIds.item_subtitle);
		line = getRootView().findViewById(ViewIds.item_line);
	}

	@Override
	public void onClick(View v)
	{
	}
	
	public void setShowLine(int visibility)
	{
		line.setVisibility(visibility);
	}

}
