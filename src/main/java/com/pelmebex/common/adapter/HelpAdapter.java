/*
 * Backs a list of plain help titles. setData supplies a String array, and getView shows each entry
 * in the TextView of a help_item row, reusing rows through a HelpViewHolder kept as the view tag.
 */
package com.pelmebex.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;

public class HelpAdapter extends BaseAdapter
{
    private String[] data;
    private Context context;

    public HelpAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the array as given and does not notify; call notifyDataSetChanged after replacing it
     * on a visible list.
     */
    public void setData(String[] data)
    {
        this.data = data;
    }

    @Override
    public int getCount() {
        // setData must have run before the list asks for the count, because data.length is read
        // directly.
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        HelpViewHolder holder;
        // New rows look up the title view once and store it in a holder; recycled rows take the
        // holder back from their tag.
        if (convertView == null) {
            holder = new HelpViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(LayoutIds.help_item, null);

            holder.titleView = (TextView)convertView.findViewById(ViewIds.help_title);

            // 保留 holder 对象
            convertView.setTag(holder);
        }
        else {
            // 取得 holder 对象
            holder = (HelpViewHolder)convertView.getTag();
        }

        String title = data[position];

        // 设置显示标题
        holder.titleView.setText(title);

        return convertView;
    }
}
