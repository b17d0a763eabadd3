/*
 * Backs the menu list: getView inflates or reuses a row and lets the MenuEntry at that position
 * fill its title, subtitle and icon, while onItemClick runs that entry's own click action and then
 * logs an event keyed by its title. Elements are cast to MenuEntry, so any other element type
 * fails when its row is bound or clicked.
 */
package com.pelmebex.common.lottery.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.base.StatisticsTracker;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
  private ArrayList entries;

  public MenuAdapter(ArrayList entries)
  {
    super();
    this.entries = entries;
  }

  @Override
  public int getCount()
  {
    return entries.size();
  }

  @Override
  public Object getItem(int position)
  {
    return entries.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // Positions double as ids, so an entry's id changes if the list is reordered.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A reused row still shows the previous entry's texts and subtitle layout until bindViews
    // resets them.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_more_entry, null);
    }

    MenuEntry entry = (MenuEntry) entries.get(position);

    TextView titleView = (TextView) convertView.findViewById(ViewIds.title);
    TextView subtitleView = (TextView) convertView.findViewById(ViewIds.description);
    ImageView iconView = (ImageView) convertView.findViewById(ViewIds.icon);

    entry.bindViews(titleView, subtitleView, iconView);
    return convertView;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    MenuEntry entry = (MenuEntry) entries.get(position);
    entry.onClick(view);
    StatisticsTracker.trackEvent("GENGDUO_PAGE_BY_TITLE", "page", entry.title, view.getContext());
  }
}
