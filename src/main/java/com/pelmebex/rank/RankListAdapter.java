/*
 * Paged list adapter for the predictor ranking. It also acts as its own avatar bitmap cache and as
 * the callback for its own rank requests. setQuery stores the filters, resets the offset and
 * clears the list before starting a load. Each loadMore asks for pageSize entries starting at
 * loadedCount. onResponse appends the page and stops paging once a page comes back short. Network
 * errors are passed on to the host callback given to the constructor.
 */
package com.pelmebex.rank;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pelmebex.common.adapter.LoadMoreAdapter;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.config.AppComponents;
import com.pelmebex.core.config.ViewUtils;
import com.pelmebex.core.lottery.ApiClient;
import com.pelmebex.core.lottery.HostCallback;

import java.util.ArrayList;
import java.util.HashMap;

// 排行榜列表

public class RankListAdapter
        extends LoadMoreAdapter
        implements ImageLoader.ImageCache, HostCallback {


    /**
     * In Java, field initializers run before the constructor body, so the null default on callback
     * is set first and host then replaces it.
     */
    public RankListAdapter(HostCallback host){
        this.callback = host;
    }

    // 当前列表的信息
    private String categoryId;                             // 类别
    /**
     * This is the offset for the next page. It grows by the size of each reply and is reset to 0
     * by setQuery.
     */
    private int loadedCount = 0;                           // 已加载数目
    /**
     * With 45 matching entries the pages come back as 20, 20 and 5. The short third page ends
     * paging, leaving loadedCount at 45.
     */
    private int pageSize = 20;                             // 页面大小
    private String filter;                                 // 筛选条件
    private CategoryEntry category;                        // 分类

    /**
     * The adapter passes itself as the ImageCache, so Volley reads and writes avatars through
     * getBitmap and putBitmap on the bitmaps map.
     */
    private ImageLoader imageLoader =
            new ImageLoader(AppComponents.getInstance().getRequestQueue(), this);
    /**
     * Maps each cache key to its Bitmap. Entries are never removed, so they stay in memory for as
     * long as the adapter lives.
     */
    private HashMap bitmaps = new HashMap();
    private HostCallback callback = null;                  // 出错时回调

    ////////////////////////////////////////////////////////////////////////////
    // ImageCache 实现
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public Bitmap getBitmap(String key){
        return (Bitmap)bitmaps.get(key);
    }
    @Override
    public void putBitmap(String key, Bitmap bitmap){
        bitmaps.put(key, bitmap);
    }

    ////////////////////////////////////////////////////////////////////////////
    // 视图
    ////////////////////////////////////////////////////////////////////////////
    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        // A recycled row is reused, so every field below is set again on each call to keep old
        // values from showing.
        if(view == null){
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.list_entry_rank, parent, false);
        }
        RankMaster item = (RankMaster)getItem(position);
        // 名次趋势
        ViewUtils.setText(view.findViewById(ViewIds.index), "");
        TextView indexView = (TextView)view.findViewById(ViewIds.index);
        // This starts as the equal icon and is replaced only when rankChange is not zero.
        Drawable icon = parent.getContext().getResources().getDrawable(DrawableIds.rank_trend_equal);
        // A positive rankChange means the rank rose, a negative one that it fell, and zero keeps
        // the "equal" icon.
        if(item.rankChange > 0){

            icon = parent.getContext().getResources().getDrawable(DrawableIds.rank_trend_up);
        }else if(item.rankChange < 0){
            icon = parent.getContext().getResources().getDrawable(DrawableIds.rank_trend_down);
        }
        indexView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        // 头像
        NetworkImageView iconView = (NetworkImageView)view.findViewById(ViewIds.icon);
        // Loads the avatar through the adapter-backed ImageLoader, with icon_color as the
        // placeholder and as the image shown on error.
        iconView.setImageUrl(item.user.icon, imageLoader);
        iconView.setErrorImageResId(DrawableIds.icon_color);
        iconView.setDefaultImageResId(DrawableIds.icon_color);
        // 付费
        ((ImageView)view.findViewById(ViewIds.icon_paid)).setVisibility(item.price > 0 ? View.VISIBLE : View.GONE);
        // 昵称
        ViewUtils.setText(view.findViewById(ViewIds.username), item.user.name);
        // 总查看
        ViewUtils.setText(view.findViewById(ViewIds.views), item.views + "次查看");
        // 总战绩
        ViewUtils.setText(view.findViewById(ViewIds.result), item.recentResult);
        // 最高连中
        ViewUtils.setText(view.findViewById(ViewIds.max_right), "最大连中" + item.maxHit + "期");
        // 最近连中
        TextView latest = (TextView)view.findViewById(ViewIds.latest_right);
        // recentHit picks the text: 3 gives "最近连中3期", 1 gives "上期中" (both orange-red), and 0 or
        // less gives "上期未中" in grey.
        if(item.recentHit > 1){
            latest.setText("最近连中" + item.recentHit + "期");
            latest.setTextColor(Color.parseColor("#e54b00"));
        }else if(item.recentHit == 1){
            latest.setText("上期中");
            latest.setTextColor(Color.parseColor("#e54b00"));
        }else{
            latest.setText("上期未中");
            latest.setTextColor(Color.parseColor("#bcbcbc"));
        }
        // 排名浮动
        ViewUtils.setText(view.findViewById(ViewIds.rank_float),
                item.rankChange == 0 ? "名次持平" :
                        "名次" + (item.rankChange > 0 ? "升"+item.rankChange:"降"+ (-item.rankChange))
        );
        return view;
    }
    // 加载更多
    @Override
    public void loadMore() {
        // Every rank request uses id 0, and onResponse ignores the id. The current filters and the
        // offset loadedCount, together with pageSize, pick the page.
        ApiClient.getInstance().getRank(
                0,
                this,
                category.id,
                categoryId,
                filter,
                loadedCount,
                pageSize);
    }
    // 查询
    public void setQuery(CategoryEntry category,
                         String categoryId, String filter){
        // Items are cleared and the offset reset before tryLoadMore, so the first request starts
        // again from offset 0 under the new filters.
        this.category = category;

        this.loadedCount = 0;
        this.categoryId = categoryId;
        this.filter = filter;
        // 清除items
        clearItems();
        // 开始加载
        tryLoadMore();
    }

    // 回调函数
    @Override
    public void onResponse(int requestId, Object result) {
        ArrayList list = (ArrayList)result;
        onDataLoaded( list);
        // A reply smaller than pageSize is taken as the last page. An empty list ends paging too.
        if(list.size() < pageSize){
            setHasMore(false);
        }
        loadedCount += list.size();
    }
    // 网络错误
    @Override
    public void onError(Object original) {
        // The loading markers are removed first so the list does not keep a spinning row after a
        // failure.
        removeLoadingMarkers();
        if(callback != null){
            callback.onError(original);
        }
    }
}
