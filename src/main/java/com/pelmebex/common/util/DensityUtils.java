/*
 * Static helpers: pixel and text-size conversions from the display metrics, and random ticket
 * numbers drawn from one shared Random.
 */
package com.pelmebex.common.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Screen density conversions, and the random numbers of a ticket.
 */
public class DensityUtils {
    private static final Random random = new Random();

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10.5dp at density 1.5 is 15.75,
     * plus 0.5 gives 16.25, which becomes 16.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A text size in sp times scale, made smaller on screens narrower than 360dp.
     */
    public static float scaledTextSize(Context context, int sp, float scale) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width in dp is divided by 360 and capped at 1. Example: 720px at density 2.5 is
        // 288dp, a factor of 0.8, so 16sp at scale 1 becomes 12.8; wider screens keep the full
        // size.
        return sp * scale * Math.min(1f, metrics.widthPixels / metrics.density / 360f);
    }

    /**
     * count random numbers from 1 to total as two-digit strings ("07"), in ascending order; all
     * different when unique.
     */
    public static ArrayList<String> takeNext(int count, int total, boolean unique) {
        ArrayList<Integer> nums = new ArrayList<Integer>();
        // With unique set, count must not exceed total, because each round adds only a number not
        // drawn yet.
        while (nums.size() < count) {
            int n = random.nextInt(total) + 1;
            if (!unique || !nums.contains(n))
                nums.add(n);
        }
        Collections.sort(nums);
        ArrayList<String> ret = new ArrayList<String>();
        // Pads one-digit numbers: 7 becomes "07", 12 stays "12".
        for (int n : nums)
            ret.add(n < 10 ? "0" + n : "" + n);
        return ret;
    }
}
