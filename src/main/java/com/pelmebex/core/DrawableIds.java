package com.pelmebex.core;

/**
 * Drawable ids under the names the code uses; each is the generated R value.
 */
public final class DrawableIds {
    public static final int btn_title_bg = R.drawable.btn_title_bg;
    public static final int feature_btn_bg = R.drawable.feature_btn_bg;
    public static final int ic_trend_default = R.drawable.ic_trend_default;
    public static final int play_rule = R.drawable.play_rule;
    public static final int ball_blue = R.drawable.ball_blue;
    public static final int ball_red = R.drawable.ball_red;
}
