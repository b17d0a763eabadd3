package com.pelmebex.core;

/**
 * Drawable ids under the names the code uses; each is the generated R value.
 */
public final class DrawableIds {
    public static final int ball_blue = R.drawable.ball_blue;
    public static final int ball_red = R.drawable.ball_red;
}
