package com.pelmebex.common.trend;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.view.NumItemView;

import java.util.ArrayList;

/**
 * A single row of number cells plus a copy button. Tapping a cell toggles its selection, and
 * tapping the copy button puts the selected numbers on the clipboard.
 */
public class TrendNumGrid
        extends ViewGroup
    implements View.OnClickListener
{

    private ArrayList numViews;
    public int numViewSize;
    public int numOffset;
    private TextView copyTextView;

    public TrendNumGrid(Context context)
    {
        super(context);
        numViews = new ArrayList();
        numViewSize = 0;
        numOffset = 0;
        copyTextView = null;
    }

    /**
     * Only the WINNUMDISTRIBUTION chart shows the grid, and only when the settings ask for it.
     * Every other chart type hides it with GONE (8).
     */
    public void refresh()
    {
        if (TrendSettings.getInstance().getChartOption().type == ChartType.WINNUMDISTRIBUTION)
        {
            boolean flag;

            if (TrendSettings.getInstance().isShowNumsBar())
                flag = true;
            else
                flag = false;
            setShown(flag);
        } else
        {
            applyVisibility(8);
        }
    }

    public void applyVisibility(int visibility)
    {
        setVisibility(visibility);
    }

    /**
     * Red cells for every red group come first, then blue cells. The order fixes each cell's
     * index, which onLayout and getSelectedNumsString rely on. For example, two groups of reds
     * 1..5 take indices 0-9, and blue starts at 10.
     */
    public void buildNumbers(Context context)
    {
        TrendInfo trendinfo = TrendHelper.getLotteryConfig(TrendSettings.getInstance().getLotteryType());
        int j = trendinfo.pickCount;
        // A group count of zero or less still builds one red group, which matches the blue start
        // index used in getSelectedNumsString.
        if (j <= 0)
        {
            j = 1;
        }
        for (int i = 0; i < j; i++)
        {
            for (int k = trendinfo.rangeMin; k <= trendinfo.rangeMax; k++)
            {
                NumItemView numitemview2 = NumItemView.createRed(context, (new StringBuilder()).append(k).toString(), false);
                numitemview2.setOnClickListener(this);
                addNumView(numitemview2);
            }

        }

        // Blue cells are skipped when there are none or when blueHidden is positive, so the list
        // can hold red cells only.
        if ((trendinfo.blueCount > 0) && (trendinfo.blueHidden <= 0))
        {
            for (int l = 1; l <= trendinfo.blueTotal; l++)
            {
                NumItemView numitemview1 = NumItemView.createBlue(context, (new StringBuilder()).append(l).toString(), false);
                numitemview1.setOnClickListener(this);
                addNumView(numitemview1);
            }

        }
        // The copy view is kept out of numViews, so it is never toggled, laid out as a cell or
        // read as a number.
        copyTextView = new TextView(getContext());
        copyTextView.setText("\u590D\u5236");
        copyTextView.setTextColor(Color.parseColor("#666666"));
        // 17 is Gravity.CENTER, and -1 is opaque white.
        copyTextView.setGravity(17);
        copyTextView.setBackgroundColor(-1);
        setCopyTextView(copyTextView);
        // Sizes of 100 or less become 100 here.
        setNumViewSize(TrendSettings.getInstance().cellSize());
    }

    /**
     * Null views are ignored. Each accepted view is both tracked for selection and attached as a
     * child.
     */
    public void addNumView(NumItemView numitemview)
    {
        if (numitemview != null)
        {
            numViews.add(numitemview);
            addView(numitemview);
        }
    }

    public void setShown(boolean flag)
    {
        if (flag)
        {
            setVisibility(0);
        } else
        {
            setVisibility(8);
        }
    }

    /**
     * Cells start after j plus the header and copy widths. With j 0, header 60 and copy 80, the
     * first cell is at x=140. This size skips the 100 floor of setNumViewSize.
     */
    public void updateGeometry(int j)
    {
        numViewSize = TrendSettings.getInstance().cellSize();
        numOffset = j + TrendSettings.getInstance().headerColumnWidth() + TrendSettings.getInstance().copyViewWidth;
        requestLayout();
    }

    public ArrayList getSelectedNums()
    {
        ArrayList arraylist;
        if (numViews != null)
        {
            arraylist = new ArrayList();
            for (int i = 0; i < numViews.size(); i++)
            {
                NumItemView numitemview = (NumItemView)numViews.get(i);
                if (numitemview != null && numitemview.isSelected())
                    arraylist.add(numitemview.getText().toString());
            }

        } else
        {
            arraylist = null;
        }
        return arraylist;
    }

    public String getSelectedNumsString()
    {
        String s;
        TrendInfo trendinfo;
        int j;
        int k;
        trendinfo = TrendHelper.getLotteryConfig(TrendSettings.getInstance().getLotteryType());
        j = trendinfo.pickCount;
        // index of the first blue ball view
        if (j > 0)
        {
            // With reds 1..33 and one group, blue starts at index 33.
            k = (1 + (trendinfo.rangeMax - trendinfo.rangeMin)) * j;
        } else
        {
            k = 1 + (trendinfo.rangeMax - trendinfo.rangeMin);
        }
        if (numViews == null)
        {
            // With no list, the result is an empty string, not null.
            s = "";
        } else
        {
            s = (new StringBuilder()).append(trendinfo.name).append("\u9009\u53F7: ").toString();
            int l = 0;
            while (l < numViews.size()) 
            {
                NumItemView numitemview = (NumItemView)numViews.get(l);
                // The blue heading goes in once, at index k, even if no blue is selected. With no
                // blue cells the loop never reaches k, so no heading appears.
                if (k == l)
                {
                    s = (new StringBuilder()).append(s).append(" \u84DD\u7403:  ").toString();
                }
                if (numitemview != null && numitemview.isSelected())
                {
                    s = (new StringBuilder()).append(s).append(" ").append(numitemview.getText()).append(" ").toString();
                }
                l++;
            }
        }
        return s;
    }

    /**
     * Within this class, only number cells are given this listener.
     */
    public void onClick(View view)
    {
        NumItemView numitemview = (NumItemView)view;
        if (numitemview != null)
        {
            numitemview.toggleSelected();
        }
    }

    /**
     * The copy view sits at 0..copyViewWidth when on the left, otherwise just before numOffset.
     * Cells are square, top-aligned and placed one cell width apart from numOffset.
     */
    protected void onLayout(boolean flag, int j, int k, int l, int i1)
    {
        if (copyTextView != null)
        {
            if (TrendSettings.getInstance().isCopyOnLeft())
            {
                copyTextView.layout(0, 0, TrendSettings.getInstance().copyViewWidth, numViewSize);
            } else
            {
                copyTextView.layout(numOffset - TrendSettings.getInstance().copyViewWidth, 0, numOffset, numViewSize);
            }
        }
        for (int j1 = 0; j1 < numViews.size(); j1++)
        {
            NumItemView numitemview = (NumItemView)numViews.get(j1);
            // With numOffset 140 and size 100, cell 3 spans 440..540.
            int k1 = numOffset + numViewSize * j1;
            numitemview.layout(k1, 0, k1 + numViewSize, numViewSize);
        }

    }

    /**
     * 0x40000000 is MeasureSpec.EXACTLY, so every child is exactly numViewSize square. The grid
     * takes the offered width and 1.5 cell heights, for example 150 px for 100 px cells.
     */
    protected void onMeasure(int j, int k)
    {
        int l = android.view.View.MeasureSpec.makeMeasureSpec(numViewSize, 0x40000000);
        int i1 = (int)((float)numViewSize * 1.5F);
        int j1 = android.view.View.MeasureSpec.getSize(j);
        if (copyTextView != null)
        {
            copyTextView.measure(android.view.View.MeasureSpec.makeMeasureSpec(TrendSettings.getInstance().copyViewWidth, 0x40000000), l);
            // Unit 0 is pixels. Text is 57.5% of the cell size, for example 57.5 px for 100 px
            // cells.
            copyTextView.setTextSize(0, 0.575F * (float)numViewSize);
        }
        for (int k1 = 0; k1 < numViews.size(); k1++)
        {
            NumItemView numitemview = (NumItemView)numViews.get(k1);
            if (numitemview != null)
            {
                numitemview.measure(l, l);
                numitemview.setTextSize(0, 0.575F * (float)numViewSize);
            }
        }

        setMeasuredDimension(j1, i1);
    }

    /**
     * A null view is ignored. Otherwise the view gets the copy listener and becomes a child.
     */
    public void setCopyTextView(TextView textview)
    {
        if (textview != null)
        {
            copyTextView = textview;
            copyTextView.setOnClickListener(new GridCopyListener(this));
            addView(copyTextView);
        }
    }

    /**
     * Any size of 100 or less becomes 100, so cells are never below 100 px.
     */
    public void setNumViewSize(int j)
    {
        numViewSize = j;
        if (numViewSize <= 100)
        {
            numViewSize = 100;
        }
    }
}
