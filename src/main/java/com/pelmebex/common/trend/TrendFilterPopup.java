/*
 * Shows a full-screen popup of filter settings. create builds the popup, and the constructor
 * inflates the layout and wires up the controls. Category toggles go through
 * CategoryClickListener. The two segment controls read their starting choice from AppPreferences
 * and write changes back through FreeFilterListener and OrderListener, so each change is saved at
 * once. The ok button only dismisses the popup.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TrendFilterPopup extends PopupWindow
    implements View.OnClickListener
{

    /**
     * The label and value arrays are parallel: the label at index i is shown, and the value at the
     * same index is stored, so each pair must keep the same length and order.
     */
    public static String freeLabels[] = {
        "\u514D\u8D39\u4E13\u5BB6", "\u6536\u8D39\u4E13\u5BB6"
    };
    public static String freeValues[] = {
        "free", "paid"
    };
    /**
     * orderLabels and orderValues use the same index pairing, with four entries each.
     */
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

    public TrendFilterPopup(Context context, View contentView, int width, int height, boolean focusable)
    {
        // The super call gets the given content view, which initViews then replaces with the
        // inflated layout, so create can pass null and still call getContentView afterwards.
        super(contentView, width, height, focusable);
        initViews(context);
    }

    /**
     * Returns null for a null context. Width and height are MATCH_PARENT. A non-null background
     * with outside touch enabled lets a touch outside close the popup.
     */
    public static TrendFilterPopup create(Context context, PopupWindow.OnDismissListener dismissListener)
    {
        TrendFilterPopup popup;
        if (context == null)
        {
            popup = null;
        } else
        {
            popup = new TrendFilterPopup(context, null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popup.setTouchable(true);
            popup.setOutsideTouchable(true);
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.getContentView().setFocusableInTouchMode(true);
            popup.getContentView().setFocusable(true);
            popup.setOnDismissListener(dismissListener);
        }
        return popup;
    }

    public void initViews(Context context)
    {
        // Every findViewById below searches this inflated layout, so it must be set first.
        setContentView(LayoutInflater.from(context).inflate(LayoutIds.rank_filter, null));
        categoryLayout = (LinearLayout)getContentView().findViewById(ViewIds.category_types_layout);
        PredictionCategories.buildCategoryViews(context, categoryLayout, new CategoryClickListener(this), true, true, DrawableIds.perm_bg, 3);
        filterLayout = (LinearLayout)getContentView().findViewById(ViewIds.filter_layout);
        SegmentLayout freeSegment = (SegmentLayout)getContentView().findViewById(ViewIds.master_free);
        freeSegment.addItems(context, freeLabels);
        // The saved value is looked up in freeValues to get the index to select, and with nothing
        // saved the default selects index 0. The listener is attached only after this, so setting
        // the starting selection does not trigger it.
        freeSegment.setSelectedIndex(SegmentLayout.indexOfString(freeValues, AppPreferences.getInstance().getString("__p_isf__11", freeValues[0])));
        freeSegment.setSegmentSelectionListener(new FreeFilterListener(this));
        SegmentLayout orderSegment = (SegmentLayout)getContentView().findViewById(ViewIds.order_by);
        orderSegment.addItems(context, orderLabels);
        // Same lookup for the order choice, defaulting to orderValues[0].
        orderSegment.setSelectedIndex(SegmentLayout.indexOfString(orderValues, AppPreferences.getInstance().getString("__p_ob__00", orderValues[0])));
        orderSegment.setSegmentSelectionListener(new OrderListener(this));
        rankDescButton = (TextView)getContentView().findViewById(ViewIds.rank_des_btn);
        rankDescButton.setOnClickListener(this);
        // setFlags replaces all of the paint's flags with the underline flag alone.
        rankDescButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        okButton = (TextView)getContentView().findViewById(ViewIds.ok_btn);
        okButton.setOnClickListener(this);
    }

    /**
     * Dispatches on the view id: the description button opens another screen, ok closes the popup,
     * and any other id does nothing.
     */
    public void onClick(View view)
    {
        int id = view.getId();
        if (id == ViewIds.rank_des_btn)
            AppNavigator.openRankDescription(view.getContext());
        else
        if (id == ViewIds.ok_btn)
            dismiss();
    }

}
