package com.pelmebex.core;

/**
 * Drawable ids under the names the code uses; each is the generated R value.
 */
public final class DrawableIds {
    public static final int icon = R.drawable.icon;
    public static final int jisuanqi = R.drawable.jisuanqi;
    public static final int jiaoliu = R.drawable.jiaoliu;
    public static final int tuijian = R.drawable.tuijian;
    public static final int opinion = R.drawable.opinion;
    public static final int share = R.drawable.share;
    public static final int learn = R.drawable.learn;
    public static final int help = R.drawable.help;
    public static final int qizi = R.drawable.qizi;
    public static final int news = R.drawable.news;
    public static final int history = R.drawable.history;
    public static final int about = R.drawable.about;
}
