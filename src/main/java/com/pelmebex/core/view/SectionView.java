/*
 * Builds a titled group of SectionItemView rows inside an inflated layout. The style number picks
 * the background of the content area. Each added row re-runs the divider pass, so only the last
 * row lacks a line. The divider pass casts every child of the content layout to SectionItemView,
 * so only such rows may be added.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;

public class SectionView extends LinearLayout
{
	private TextView title = null;
	private LinearLayout contentLayout = null;
	/**
	 * Style 2 is the value that create passes. Numbers outside 0 to 5 keep the layout's own
	 * background.
	 */
	private int style = 2;

	public SectionView(Context context, int style)
	{
		super(context);
		this.style = style;
		initViews();
	}

	public static SectionView create(Context context, String title)
	{
		return createWithOptions(context, title, true, 2);
	}


	public static SectionView createWithOptions(Context context, String title,
			boolean showTitle, int style)
	{
		SectionView sectionView = new SectionView(context, style);
		if (!TextUtils.isEmpty(title))
		{
			sectionView.title.setText(title);
		}
		// The title shows only when showTitle is true and the text is non-empty. For example,
		// showTitle true with an empty title still hides it.
		sectionView.title.setVisibility((showTitle && !TextUtils
				.isEmpty(title)) ? View.VISIBLE : View.GONE);
		return sectionView;
	}

	private void initViews()
	{
		LayoutInflater.from(getContext()).inflate(LayoutIds.section, this, true);
		title = (TextView) getRootView().findViewById(ViewIds.section_title);
		contentLayout = (LinearLayout) getRootView().findViewById(
				ViewIds.section_content_layout);
		// A failure while setting the background is printed and ignored, so construction still
		// completes.
		try
		{
			setStyle(style);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	// Picks the content background for the given style number.
	private void setStyle(int newStyle)
	{
		style = newStyle;
		// Styles 0 and 1 share one background, as do 2 and 3, while 4 and 5 each get their own.
		switch (style)
		{
			case 0:
				contentLayout.setBackgroundResource(DrawableIds.bg0);
				break;
			case 1:
				contentLayout.setBackgroundResource(DrawableIds.bg0);
				break;
			case 2:
				contentLayout.setBackgroundResource(DrawableIds.bg2);
				break;
			case 3:
				contentLayout.setBackgroundResource(DrawableIds.bg2);
				break;
			case 4:
				contentLayout.setBackgroundResource(DrawableIds.bg1);
				break;
			case 5:
				contentLayout.setBackgroundResource(DrawableIds.bg4);
				break;

			default:
				break;
		}
	}

	// Shows the divider line on every item except the last one.
	public void updateDividers()
	{
		if (null != contentLayout && contentLayout.getChildCount() > 0)
		{
			int count = contentLayout.getChildCount();
			for (int i = 0; i < count; i++)
			{
				SectionItemView item = (SectionItemView) contentLayout.getChildAt(i);
				if (null != item)
				{
					// With three rows, i = 0 and i = 1 show the line and i = 2 hides it.
					item.setShowLine(i < count - 1 ? View.VISIBLE : View.GONE);
				}
			}
		}
	}

	public void addItem(SectionItemView item)
	{
		if (null != item && null != contentLayout)
		{
			contentLayout.addView(item);
			updateDividers();
		}
	}
}
