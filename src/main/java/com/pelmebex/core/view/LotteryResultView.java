/*
 * A horizontal row refilled on each setLotteryResult call: old children go, then either one
 * TextView with the record's result text or one ball per number. RedBlueRecord results give their
 * red balls first, then the blue ones, each a square NumItemView created checked.
 */
package com.pelmebex.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.common.data.model.LotteryRecord;
import com.pelmebex.common.data.model.RedBlueRecord;
import com.pelmebex.common.util.DensityUtils;

/**
 * One draw's result in a row: red balls then blue balls, or the result line as text for lotteries
 * whose result is not split into balls.
 */
public class LotteryResultView extends LinearLayout {

    public LotteryResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLotteryResult(LotteryRecord record) {
        // Clearing first makes repeated calls replace the row rather than append to it.
        removeAllViews();
        Context context = getContext();
        if (!(record instanceof RedBlueRecord)) {
            TextView text = new TextView(context);
            text.setText(record.result);
            addView(text);
            return;
        }
        RedBlueRecord balls = (RedBlueRecord) record;
        // dipToPx turns 28 dp into pixels for the screen density, e.g. 56 px at density 2, used
        // for both width and height.
        int size = DensityUtils.dipToPx(context, 28);
        for (String red : balls.redBalls)
            addView(NumItemView.createRed(context, red, true), new LayoutParams(size, size));
        for (String blue : balls.blueBalls)
            addView(NumItemView.createBlue(context, blue, true), new LayoutParams(size, size));
    }
}
