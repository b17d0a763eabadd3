/*
 * Keeps an appendable item list for endless scrolling, using one shared marker object as a loading
 * row. The marker sits at the top while the list is empty and at the bottom otherwise.
 * tryLoadMore, triggered when the last content row is drawn, inserts the marker and calls the
 * subclass's loadMore. The subclass must then call onDataLoaded, which removes the marker, appends
 * the batch and stops further loading when the batch is null or empty. Marker rows use view type 0
 * and the loading_more layout; content rows use type 1 and getContentView.
 */
package com.pelmebex.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelmebex.core.LayoutIds;

import java.util.ArrayList;

/**
 * 基于 BaseAdapter 添加加载更多数据的功能
 */
abstract public class LoadMoreAdapter extends BaseAdapter
{
    public abstract View getContentView(int position, View convertView, ViewGroup parent);
    public abstract void loadMore();

    /**
     * Compared by identity, so it can never equal a real item; at most one copy is present, at
     * index 0 or at the last index.
     */
    protected final Object loadingMarker = new Object();

    //保留之前的数据, 默认是有更多数据的
    private ArrayList items = new ArrayList();
    private boolean hasMore = true;

    // //////////////////////////////////////////////////////////////////////////////////////////
    //
    // 数据获取
    //
    // //////////////////////////////////////////////////////////////////////////////////////////

    protected void onDataLoaded(ArrayList data)
    {
        // Markers are removed before appending, so new items follow the existing content. For a
        // list holding only the top marker, removing it empties the list, and the bottom check
        // then finds nothing more to remove.
        setTopLoading(false);
        setBottomLoading(false);

        // A null or empty batch stops loading until clearItems or setHasMore(true) is called.
        if (data != null) items.addAll(data);

        //已经没有数据了
        if (data == null || data.size() == 0) hasMore = false;
        notifyDataSetChanged();
    }

    public void setHasMore(boolean moreData)
    {
        // Does not notify the list; the flag is read only on the next tryLoadMore or getView.
        hasMore = moreData;
    }

    /**
     * Returns without effect while hasMore is false or a marker is present, so only one load runs
     * at a time. For example, [A, B] becomes [A, B, marker] and an empty list becomes [marker]
     * before loadMore is called. If loadMore never leads to onDataLoaded or removeLoadingMarkers,
     * the marker stays and blocks later loads.
     */
    public void tryLoadMore()
    {
        // 已经标记为不可加载， 或者正在加载
        if (!hasMore || isTopLoading() || isBottomLoading()) return;

        // 加载状态
        if (items.size() == 0) setTopLoading(true);
        else setBottomLoading(true);

        // 启动加载
        loadMore();
    }

    protected void clearItems()
    {
        // Also resets hasMore so a fresh list can load again; it does not call
        // notifyDataSetChanged.
        if (items != null) {
            items.clear();
            hasMore = true;
        }
    }

    protected void removeLoadingMarkers()
    {
        setTopLoading(false);
        setBottomLoading(false);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////
    //
    // Private helpers.
    //
    // //////////////////////////////////////////////////////////////////////////////////////////

    private void setTopLoading(boolean loading)
    {
        // The list changes only when the state differs, which keeps remove(0) from dropping a real
        // item.
        if (isTopLoading() != loading) {
            if (loading) items.add(0, loadingMarker);
            else items.remove(0);
            notifyDataSetChanged();
        }
    }

    private void setBottomLoading(boolean loading)
    {
        if (isBottomLoading() != loading) {
            if (loading) items.add(loadingMarker);
            else items.remove(items.size() - 1);
            notifyDataSetChanged();
        }
    }

    // Returns whether the loading marker is the first item.
    private boolean isTopLoading()
    {
        return (items.size() != 0 && items.get(0) == loadingMarker);
    }

    // Returns whether the loading marker is the last item.
    private boolean isBottomLoading()
    {
        int size = items.size();
        return (size != 0 && items.get(size - 1) == loadingMarker);
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == loadingMarker ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A marker row reuses any convertView as is, because the list recycles views by type.
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(LayoutIds.loading_more, parent, false);
            }
        }
        else {

            // Once the subclass has built the row, drawing the last item triggers the next load.
            // While a bottom marker exists, the last row is the marker, so this branch never runs
            // for it.
            convertView = getContentView(position, convertView, parent);

            // 检查在底部。尝试加载更多数据
            if (position == items.size() - 1 && hasMore && !isBottomLoading())
                tryLoadMore();
        }

        return convertView;
    }

    /**
     * Must stay 2 to match the two values returned by getItemViewType.
     */
    @Override
    public int getViewTypeCount() { return 2; }

    /**
     * Marker rows cannot be clicked or selected.
     */
    @Override
    public boolean isEnabled(int position) { return getItemViewType(position) != 0; }
}
