package com.pelmebex.core;

/**
 * Drawable ids under the names the code uses; each is the generated R value.
 */
public final class DrawableIds {
    public static final int btn_title_bg = R.drawable.btn_title_bg;
    public static final int common_round_bg = R.drawable.common_round_bg;
    public static final int flag_right = R.drawable.flag_right;
    public static final int flag_wrong = R.drawable.flag_wrong;
    public static final int icon_color = R.drawable.icon_color;
    public static final int perm_bg = R.drawable.perm_bg;
    public static final int rank_trend_down = R.drawable.rank_trend_down;
    public static final int rank_trend_equal = R.drawable.rank_trend_equal;
    public static final int rank_trend_up = R.drawable.rank_trend_up;
}
