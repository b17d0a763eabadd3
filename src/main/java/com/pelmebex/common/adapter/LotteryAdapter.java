/*
 * Shows a fixed list of four entries and opens the one the user taps as a web page. The
 * constructor builds ListItem entries, each holding a drawable resource id in its index, a title,
 * and a page URL in its content. getView shows the icon and title through a LotteryViewHolder.
 * onItemClick, implemented by the adapter itself so it can be set as the list's click listener,
 * records an analytics event and opens the URL with the title in WebviewFragment.
 */
package com.pelmebex.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.common.app.CoreBaseFragment;
import com.pelmebex.common.lottery.WebviewFragment;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.domain.ListItem;

import java.util.ArrayList;

public class LotteryAdapter extends BaseAdapter implements AdapterView.OnItemClickListener
{
    private ArrayList items;

    public LotteryAdapter()
    {
        ArrayList<ListItem> data = new ArrayList<ListItem>();

        ListItem item0 = new ListItem();
        // Here the index holds a drawable resource id, which getView passes to
        // setBackgroundResource.
        item0.setIndex(DrawableIds.football);
        item0.setTitle("竞彩足球");
        item0.setContent("http://3g.iletou.com/jczq/kj.do?partnerId=1253");
        data.add(item0);

        ListItem item1 = new ListItem();
        item1.setIndex(DrawableIds.basketball);
        item1.setTitle("竞彩篮球");
        item1.setContent("http://3g.iletou.com/jclq/kj.do?partnerId=1253");
        data.add(item1);

        ListItem item2 = new ListItem();
        item2.setIndex(DrawableIds.alone);
        item2.setTitle("单场");
        item2.setContent("http://3g.iletou.com/dc/kj.do?partnerId=1253");
        data.add(item2);


        ListItem item3 = new ListItem();
        item3.setIndex(DrawableIds.nine);
        item3.setTitle("胜负彩.任九场");
        item3.setContent("http://3g.iletou.com/sfc/?partnerId=1253");
        data.add(item3);

        // The list is built once and never changed afterwards, so getCount always returns four.
        items = data;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LotteryViewHolder holder;
        // A row view is inflated once; after that it reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new LotteryViewHolder(this);

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(LayoutIds.jingji_item, null);

            holder.titleView = (TextView)convertView.findViewById(ViewIds.titleTextView);
            holder.iconView = (ImageView) convertView.findViewById(ViewIds.iconImageView);

            // 保留 holder 对象
            convertView.setTag(holder);
        }
        else {
            // 取得 holder 对象
            holder = (LotteryViewHolder)convertView.getTag();
        }

        ListItem item = (ListItem) items.get(position);

        // 设置显示图片和标题
        holder.iconView.setBackgroundResource(item.getIndex());
        holder.titleView.setText(item.getTitle());

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // position is used directly as an index into items. The item title serves both as the
        // tracked event label and as the heading of the opened page.
        ListItem item = (ListItem) items.get(position);
        CoreBaseFragment.trackEvent("KAIJIANG_CAIZHONG_LIEBIAO", "caizhong", item.getTitle(), view.getContext());
        WebviewFragment.open(item.getTitle(), item.getContent(), view.getContext());
    }
}
