/*
 * Integer IDs for dimension resources, one constant per name, for code that takes a dimension
 * resource ID. The values rise in declaration order, and the names are in plain string order.
 */
package com.pelmebex.core;

public final class DimenRes {
    /**
     * From here through abc_search_view_text_min_width the values rise by one each.
     */
    public static final int abc_action_bar_default_height = 2131361792;
    public static final int abc_action_bar_icon_vertical_padding = 2131361793;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131361795;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361796;
    public static final int abc_action_bar_subtitle_bottom_margin = 2131361797;
    public static final int abc_action_bar_subtitle_text_size = 2131361798;
    public static final int abc_action_bar_subtitle_top_margin = 2131361799;
    public static final int abc_action_bar_title_text_size = 2131361800;
    public static final int abc_action_button_min_width = 2131361801;
    public static final int abc_config_prefDialogWidth = 2131361802;
    public static final int abc_dropdownitem_icon_width = 2131361803;
    public static final int abc_dropdownitem_text_padding_left = 2131361804;
    public static final int abc_dropdownitem_text_padding_right = 2131361805;
    public static final int abc_panel_menu_list_width = 2131361806;
    public static final int abc_search_view_preferred_width = 2131361807;
    public static final int abc_search_view_text_min_width = 2131361808;
    /**
     * Values jump from 2131361808 to 2131361811 here, so no constant in this class holds
     * 2131361809 or 2131361810.
     */
    public static final int dialog_fixed_height_major = 2131361811;
    public static final int dialog_fixed_height_minor = 2131361812;
    public static final int dialog_fixed_width_major = 2131361813;
    public static final int dialog_fixed_width_minor = 2131361814;
    /**
     * The number in each fontsize name orders these constants here; the IDs still only identify
     * resources and carry no size.
     */
    public static final int fontsize12 = 2131361815;
    public static final int fontsize14 = 2131361816;
    public static final int fontsize15 = 2131361817;
    public static final int fontsize16 = 2131361818;
    public static final int fontsize17 = 2131361819;
    public static final int fontsize18 = 2131361820;
    public static final int fontsize20 = 2131361821;
    public static final int fontsize22 = 2131361822;
    public static final int fontsize24 = 2131361823;
    public static final int fontsize26 = 2131361824;
    public static final int fontsize28 = 2131361825;
    public static final int lottery_result_view_cell_ball_text_size = 2131361826;
    public static final int lottery_result_view_cell_horizontal_spacing = 2131361827;
    public static final int lottery_result_view_cell_no_ball_text_size = 2131361828;
    public static final int lottery_result_view_cell_size = 2131361829;
    public static final int lottery_result_view_cell_vertical_spacing = 2131361830;
    /**
     * The names sort as text, not as numbers: size1, size10, size100 and size12 come before size2.
     * The IDs follow that order, so size10 is 2131361835 while size2 is 2131361842. Comparing two
     * IDs therefore says nothing about which dimension is larger.
     */
    public static final int size0 = 2131361831;
    public static final int size0_5 = 2131361832;
    public static final int size0_75 = 2131361833;
    public static final int size1 = 2131361834;
    public static final int size10 = 2131361835;
    public static final int size100 = 2131361836;
    public static final int size12 = 2131361837;
    public static final int size120 = 2131361838;
    public static final int size14 = 2131361839;
    public static final int size16 = 2131361840;
    public static final int size160 = 2131361841;
    public static final int size2 = 2131361842;
    public static final int size20 = 2131361843;
    public static final int size25 = 2131361844;
    public static final int size28 = 2131361845;
    public static final int size3 = 2131361846;
    public static final int size30 = 2131361847;
    public static final int size32 = 2131361848;
    public static final int size36 = 2131361849;
    public static final int size4 = 2131361850;
    public static final int size40 = 2131361851;
    public static final int size44 = 2131361852;
    public static final int size48 = 2131361853;
    public static final int size50 = 2131361854;
    public static final int size6 = 2131361855;
    public static final int size60 = 2131361856;
    public static final int size70 = 2131361857;
    public static final int size8 = 2131361858;
    public static final int size80 = 2131361859;
}
