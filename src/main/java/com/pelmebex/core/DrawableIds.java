/*
 * Gathers drawable resource ids into constants that code elsewhere reads instead of referring to R
 * directly. Each field is copied from R when the class is initialized, so it holds whatever id the
 * resource build assigned. Ids can change from build to build, so none of these values should be
 * saved to preferences or files. A name here must match a drawable in R, or the class will not
 * compile.
 */
package com.pelmebex.core;

/**
 * Drawable ids under the names the code uses; each is the generated R value.
 */
public final class DrawableIds {
    /**
     * The field names repeat the drawable names exactly, so renaming a drawable means renaming its
     * field and every caller that uses it.
     */
    public static final int btn_title_bg = R.drawable.btn_title_bg;
    public static final int feature_btn_bg = R.drawable.feature_btn_bg;
    public static final int ic_trend_default = R.drawable.ic_trend_default;
    public static final int play_rule = R.drawable.play_rule;
    public static final int ball_blue = R.drawable.ball_blue;
    public static final int ball_red = R.drawable.ball_red;
    public static final int line = R.drawable.line;
    public static final int common_round_bg = R.drawable.common_round_bg;
    public static final int ic_haomatuijian = R.drawable.ic_haomatuijian;
    public static final int ic_lishikaijiang = R.drawable.ic_lishikaijiang;
    public static final int ic_kaijiangzhibo = R.drawable.ic_kaijiangzhibo;
    public static final int ic_qingxiang = R.drawable.ic_qingxiang;
    public static final int ic_jiangjinjisuan = R.drawable.ic_jiangjinjisuan;
    public static final int ic_gerenzhongxin = R.drawable.ic_gerenzhongxin;
    public static final int ic_caipiaoxuetang = R.drawable.ic_caipiaoxuetang;
    public static final int ic_lingcaijin = R.drawable.ic_lingcaijin;
    public static final int ic_cai = R.drawable.ic_cai;
    public static final int ic_manual = R.drawable.ic_manual;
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
    public static final int flag_right = R.drawable.flag_right;
    public static final int flag_wrong = R.drawable.flag_wrong;
    public static final int icon_color = R.drawable.icon_color;
    public static final int perm_bg = R.drawable.perm_bg;
    public static final int rank_trend_down = R.drawable.rank_trend_down;
    public static final int rank_trend_equal = R.drawable.rank_trend_equal;
    public static final int rank_trend_up = R.drawable.rank_trend_up;
    public static final int football = R.drawable.football;
    public static final int basketball = R.drawable.basketball;
    public static final int alone = R.drawable.alone;
    public static final int nine = R.drawable.nine;
    /**
     * The numbered backgrounds are bg0, bg1, bg2 and bg4; there is no bg3 field, so code that
     * picks one by number must not ask for 3.
     */
    public static final int bg0 = R.drawable.bg0;
    public static final int bg1 = R.drawable.bg1;
    public static final int bg2 = R.drawable.bg2;
    public static final int bg4 = R.drawable.bg4;
    /**
     * One drawable for each coupon state, unused and used.
     */
    public static final int coupon_bg_unused = R.drawable.coupon_bg_unused;
    public static final int coupon_bg_used = R.drawable.coupon_bg_used;
    public static final int ic_exchange = R.drawable.ic_exchange;
    public static final int ic_feedback = R.drawable.ic_feedback;
    public static final int ic_invite = R.drawable.ic_invite;
    public static final int ic_logout = R.drawable.ic_logout;
    public static final int ic_mynums = R.drawable.ic_mynums;
    public static final int icon_square = R.drawable.icon_square;
    public static final int scan = R.drawable.scan;
}
