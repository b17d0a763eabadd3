package com.pelmebex.common.trend;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmebex.common.util.AppNavigator;
import com.pelmebex.core.DrawableIds;
import com.pelmebex.core.ViewIds;
import com.pelmebex.core.LayoutIds;
import com.pelmebex.core.config.AppPreferences;
import com.pelmebex.core.view.SegmentLayout;
import com.pelmebex.rank.PredictionCategories;

/**
 * Popup for choosing categories, the free or paid filter and sort order. Every choice is written
 * to AppPreferences as soon as it is made, so the OK button only dismisses.
 */
public class TrendFilterPopup extends PopupWindow
    implements View.OnClickListener
{

    /**
     * Labels and values pair up by index. Listeners store values[i] for tab i, and indexOfString
     * maps the stored value back to a tab, so reorder both arrays together.
     */
    public static String freeLabels[] = {
        "\u514D\u8D39\u4E13\u5BB6", "\u6536\u8D39\u4E13\u5BB6"
    };
    public static String freeValues[] = {
        "free", "paid"
    };
    public static String orderLabels[] = {
        "\u6700\u8FD1\u4E2D\u7387", "\u6700\u8FD1\u8FDE\u4E2D", "\u6392\u540D\u53D8\u5316", "\u67E5\u770B\u6B21\u6570"
    };
    public static String orderValues[] = {
        "recent_result", "recent_hit", "rank_change", "views"
    };
    private TextView rankDescButton;
    private LinearLayout categoryLayout;
    private LinearLayout filterLayout;
    private TextView okButton;

    public TrendFilterPopup(Context context, View view, int i, int j, boolean flag)
    {
        super(view, i, j, flag);
        initViews(context);
    }

    /**
     * Returns null for a null context. Width and height -1 are MATCH_PARENT. A non-null background
     * with outside touch enabled lets a touch outside close the popup.
     */
    public static TrendFilterPopup create(Context context, android.widget.PopupWindow.OnDismissListener ondismisslistener)
    {
        TrendFilterPopup rankfilterpopup;
        if (context == null)
        {
            rankfilterpopup = null;
        } else
        {
            // The constructor runs initViews, so the content view already exists when
            // getContentView is called below.
            rankfilterpopup = new TrendFilterPopup(context, null, -1, -1, true);
            rankfilterpopup.setTouchable(true);
            rankfilterpopup.setOutsideTouchable(true);
            rankfilterpopup.setFocusable(true);
            rankfilterpopup.setBackgroundDrawable(new ColorDrawable(0));
            rankfilterpopup.getContentView().setFocusableInTouchMode(true);
            rankfilterpopup.getContentView().setFocusable(true);
            rankfilterpopup.setOnDismissListener(ondismisslistener);
        }
        return rankfilterpopup;
    }

    public void initViews(Context context)
    {
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.rank_filter, null));
        categoryLayout = (LinearLayout)getContentView().findViewById(ViewIds.category_types_layout);
        CategoryClickListener categoryclicklistener = new CategoryClickListener(this);
        PredictionCategories.buildCategoryViews(context, categoryLayout, categoryclicklistener, true, true, DrawableIds.perm_bg, 3);
        filterLayout = (LinearLayout)getContentView().findViewById(ViewIds.filter_layout);
        SegmentLayout segmentlayout = (SegmentLayout)getContentView().findViewById(ViewIds.master_free);
        segmentlayout.addItems(context, freeLabels);
        // A missing preference falls back to the first value. The key must match the one
        // FreeFilterListener writes.
        segmentlayout.setSelectedIndex(SegmentLayout.indexOfString(freeValues, AppPreferences.getInstance().getString("__p_isf__11", freeValues[0])));
        segmentlayout.setSegmentSelectionListener(new FreeFilterListener(this));
        SegmentLayout segmentlayout1 = (SegmentLayout)getContentView().findViewById(ViewIds.order_by);
        segmentlayout1.addItems(context, orderLabels);
        // The key must match the one OrderListener writes, and the default is the first value.
        segmentlayout1.setSelectedIndex(SegmentLayout.indexOfString(orderValues, AppPreferences.getInstance().getString("__p_ob__00", orderValues[0])));
        segmentlayout1.setSegmentSelectionListener(new OrderListener(this));
        rankDescButton = (TextView)getContentView().findViewById(ViewIds.rank_des_btn);
        rankDescButton.setOnClickListener(this);
        // 8 is Paint.UNDERLINE_TEXT_FLAG.
        rankDescButton.getPaint().setFlags(8);
        okButton = (TextView)getContentView().findViewById(ViewIds.ok_btn);
        okButton.setOnClickListener(this);
    }

    public void onClick(View view)
    {
        int i = view.getId();
        if (i == ViewIds.rank_des_btn)
            AppNavigator.openRankDescription(view.getContext());
        else
        if (i == ViewIds.ok_btn)
            dismiss();
    }

}
