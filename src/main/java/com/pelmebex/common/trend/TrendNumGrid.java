/*
 * Lays out a single row of tappable number cells plus a copy button for a trend chart.
 * buildNumbers creates red cells for each pick group, then blue cells if the lottery config allows
 * them, then the copy view, sizing everything from TrendHelper and TrendSettings. numViews keeps
 * the cells in build order. Layout uses that order for each cell's x position, and
 * getSelectedNumsString uses it to find where the blue cells start. Tapping a cell toggles it, and
 * updateGeometry resizes and offsets the row and then requests layout.
 */
package com.pelmebex.common.trend;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmebex.core.view.NumItemView;

import java.util.ArrayList;

public class TrendNumGrid
        extends ViewGroup
    implements View.OnClickListener
{

    /**
     * Number cells in build order, where a cell's index is also its column, so this order must
     * match the blueStart rule in getSelectedNumsString.
     */
    private ArrayList numViews;
    /**
     * Cell edge length in pixels, used as both width and height in measure and layout.
     */
    public int numViewSize;
    /**
     * X of the first cell; onLayout places cell i at numOffset + numViewSize * i.
     */
    public int numOffset;
    /**
     * Stays null until buildNumbers runs; onLayout and onMeasure skip it while it is null.
     */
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
     * Every other chart type hides it with GONE.
     */
    public void refresh()
    {
        if (TrendSettings.getInstance().getChartOption().type == ChartType.WINNUMDISTRIBUTION)
        {
            setShown(TrendSettings.getInstance().isShowNumsBar());
        } else
        {
            applyVisibility(View.GONE);
        }
    }

    public void applyVisibility(int visibility)
    {
        setVisibility(visibility);
    }

    /**
     * Builds rangeMax - rangeMin + 1 red cells per pick group, so min 1, max 33 and pickCount 1
     * give 33 red cells, then adds blueTotal blue cells numbered from 1 when they are shown.
     */
    public void buildNumbers(Context context)
    {
        TrendInfo trendInfo = TrendHelper.getLotteryConfig(TrendSettings.getInstance().getLotteryType());
        int groupCount = trendInfo.pickCount;
        // A zero or negative pickCount still yields one group, matching the one-group case when
        // blueStart is computed.
        if (groupCount <= 0)
        {
            groupCount = 1;
        }
        for (int i = 0; i < groupCount; i++)
        {
            for (int number = trendInfo.rangeMin; number <= trendInfo.rangeMax; number++)
            {
                NumItemView redView = NumItemView.createRed(context, String.valueOf(number), false);
                redView.setOnClickListener(this);
                addNumView(redView);
            }

        }

        // Blue cells are added only when blueCount is positive and blueHidden is not; for example,
        // blueCount 1, blueHidden 0 and blueTotal 16 add cells 1 to 16.
        if ((trendInfo.blueCount > 0) && (trendInfo.blueHidden <= 0))
        {
            for (int number = 1; number <= trendInfo.blueTotal; number++)
            {
                NumItemView blueView = NumItemView.createBlue(context, String.valueOf(number), false);
                blueView.setOnClickListener(this);
                addNumView(blueView);
            }

        }
        copyTextView = new TextView(getContext());
        copyTextView.setText("\u590D\u5236");
        copyTextView.setTextColor(Color.parseColor("#666666"));
        copyTextView.setGravity(Gravity.CENTER);
        copyTextView.setBackgroundColor(Color.WHITE);
        setCopyTextView(copyTextView);
        // Goes through setNumViewSize, so sizes of 100 or less become 100.
        setNumViewSize(TrendSettings.getInstance().cellSize());
    }

    /**
     * Keeps numViews and the child views in step; a null view is ignored.
     */
    public void addNumView(NumItemView numView)
    {
        if (numView != null)
        {
            numViews.add(numView);
            addView(numView);
        }
    }

    public void setShown(boolean shown)
    {
        if (shown)
        {
            setVisibility(View.VISIBLE);
        } else
        {
            setVisibility(View.GONE);
        }
    }

    /**
     * Cells start after offset plus the header and copy widths. With offset 0, header 60 and copy
     * 80, the first cell is at x=140. This size skips the 100 floor of setNumViewSize.
     */
    public void updateGeometry(int offset)
    {
        numViewSize = TrendSettings.getInstance().cellSize();
        numOffset = offset + TrendSettings.getInstance().headerColumnWidth() + TrendSettings.getInstance().copyViewWidth;
        requestLayout();
    }

    /**
     * Returns a new list with the text of each selected cell in build order, red before blue, or
     * null when numViews is null.
     */
    public ArrayList getSelectedNums()
    {
        ArrayList selectedNums;
        if (numViews != null)
        {
            selectedNums = new ArrayList();
            for (int i = 0; i < numViews.size(); i++)
            {
                NumItemView numView = (NumItemView)numViews.get(i);
                if (numView != null && numView.isSelected())
                    selectedNums.add(numView.getText().toString());
            }

        } else
        {
            selectedNums = null;
        }
        return selectedNums;
    }

    /**
     * Builds the copy text: the lottery name and a heading, then each selected cell's text padded
     * with spaces, with the blue heading placed at blueStart. It returns an empty string only when
     * numViews is null.
     */
    public String getSelectedNumsString()
    {
        String text;
        TrendInfo trendInfo;
        int groupCount;
        int blueStart;
        trendInfo = TrendHelper.getLotteryConfig(TrendSettings.getInstance().getLotteryType());
        groupCount = trendInfo.pickCount;
        // index of the first blue ball view
        if (groupCount > 0)
        {
            // For example, rangeMin 1, rangeMax 33 and pickCount 2 give 33 * 2 = 66, so index 66
            // is the first blue cell.
            blueStart = (1 + (trendInfo.rangeMax - trendInfo.rangeMin)) * groupCount;
        } else
        {
            blueStart = 1 + (trendInfo.rangeMax - trendInfo.rangeMin);
        }
        if (numViews == null)
        {
            text = "";
        } else
        {
            text = trendInfo.name + "\u9009\u53F7: ";
            int index = 0;
            while (index < numViews.size()) 
            {
                NumItemView numView = (NumItemView)numViews.get(index);
                // The blue heading goes in once, at index blueStart, even if no blue is selected.
                // With no blue cells the loop never reaches blueStart, so no heading appears.
                if (blueStart == index)
                {
                    text = text + " \u84DD\u7403:  ";
                }
                if (numView != null && numView.isSelected())
                {
                    text = text + " " + numView.getText() + " ";
                }
                index++;
            }
        }
        return text;
    }

    /**
     * Only number cells register this listener, so the cast holds; the copy view uses
     * GridCopyListener instead.
     */
    public void onClick(View view)
    {
        NumItemView numView = (NumItemView)view;
        if (numView != null)
        {
            numView.toggleSelected();
        }
    }

    /**
     * Places every child on one row at y 0.
     */
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        if (copyTextView != null)
        {
            if (TrendSettings.getInstance().isCopyOnLeft())
            {
                copyTextView.layout(0, 0, TrendSettings.getInstance().copyViewWidth, numViewSize);
            } else
            {
                // Otherwise the copy view ends at numOffset, just before the first cell; numOffset
                // 140 with width 80 puts it at 60 to 140.
                copyTextView.layout(numOffset - TrendSettings.getInstance().copyViewWidth, 0, numOffset, numViewSize);
            }
        }
        for (int i = 0; i < numViews.size(); i++)
        {
            NumItemView numView = (NumItemView)numViews.get(i);
            // For example, numOffset 140 and numViewSize 100 put cell 2 at 340 to 440.
            int cellLeft = numOffset + numViewSize * i;
            numView.layout(cellLeft, 0, cellLeft + numViewSize, numViewSize);
        }

    }

    /**
     * Every child is measured EXACTLY numViewSize square. The grid
     * takes the offered width and 1.5 cell heights, for example 150 px for 100 px cells.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int cellSpec = MeasureSpec.makeMeasureSpec(numViewSize, MeasureSpec.EXACTLY);
        int height = (int)(numViewSize * 1.5F);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (copyTextView != null)
        {
            copyTextView.measure(MeasureSpec.makeMeasureSpec(TrendSettings.getInstance().copyViewWidth, MeasureSpec.EXACTLY), cellSpec);
            // Text is 57.5% of the cell size in pixels, for example 57.5 px for 100 px cells.
            copyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.575F * numViewSize);
        }
        for (int i = 0; i < numViews.size(); i++)
        {
            NumItemView numView = (NumItemView)numViews.get(i);
            if (numView != null)
            {
                numView.measure(cellSpec, cellSpec);
                numView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.575F * numViewSize);
            }
        }

        // The width ignores the spec mode and the cell count, and the height ignores the height
        // spec.
        setMeasuredDimension(width, height);
    }

    /**
     * Attaches the GridCopyListener and adds the view as a child; a null view leaves the field
     * unchanged.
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
     * Floors the size at 100: 80 becomes 100, while 120 stays 120.
     */
    public void setNumViewSize(int size)
    {
        numViewSize = size;
        if (numViewSize <= 100)
        {
            numViewSize = 100;
        }
    }
}
