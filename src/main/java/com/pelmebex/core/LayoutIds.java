/*
 * Holds the layout identifiers as public static final int constants that other code reads by name,
 * with no methods or state of its own. Each value is a compile-time constant, so Java copies the
 * number into every class that reads it at compile time, and a changed value takes effect there
 * only after those classes are rebuilt. All values share the upper half 0x7f03, are unique, and
 * have lower halves that rise in the same order the field names sort. The lower halves have gaps,
 * so an identifier cannot be worked out by counting fields.
 */
package com.pelmebex.core;

/**
 * The class has no instance fields, so creating or subclassing it gains nothing; callers use the
 * static constants directly. Because no two fields share a value, a reverse lookup from a number
 * to a name has at most one match.
 */
public final class LayoutIds {
    /**
     * Numbering starts at lower half 0x0000, and each later field is one more than the one before
     * it except at the two gaps marked below. abc_action_bar_decor_overlay, the third field, is
     * therefore 0x7f030002.
     */
    public static final int abc_action_bar_decor = 0x7f030000;
    public static final int abc_action_bar_decor_include = 0x7f030001;
    public static final int abc_action_bar_decor_overlay = 0x7f030002;
    public static final int abc_action_bar_home = 0x7f030003;
    public static final int abc_action_bar_tab = 0x7f030004;
    public static final int abc_action_bar_tabbar = 0x7f030005;
    public static final int abc_action_bar_title_item = 0x7f030006;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030007;
    public static final int abc_action_menu_item_layout = 0x7f030008;
    public static final int abc_action_menu_layout = 0x7f030009;
    public static final int abc_action_mode_bar = 0x7f03000a;
    public static final int abc_action_mode_close_item = 0x7f03000b;
    public static final int abc_activity_chooser_view = 0x7f03000c;
    public static final int abc_activity_chooser_view_include = 0x7f03000d;
    public static final int abc_activity_chooser_view_list_item = 0x7f03000e;
    public static final int abc_expanded_menu_layout = 0x7f03000f;
    public static final int abc_list_menu_item_checkbox = 0x7f030010;
    public static final int abc_list_menu_item_icon = 0x7f030011;
    public static final int abc_list_menu_item_layout = 0x7f030012;
    public static final int abc_list_menu_item_radio = 0x7f030013;
    public static final int abc_popup_menu_item_layout = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_simple_decor = 0x7f030017;
    /**
     * The count keeps rising by one when the name prefix changes. abc_simple_decor ends at
     * 0x7f030017 and this field continues at 0x7f030018, so the order follows the sorted name and
     * not a grouping by prefix.
     */
    public static final int activity_about = 0x7f030018;
    public static final int activity_fragment_host = 0x7f030019;
    public static final int activity_graph = 0x7f03001a;
    public static final int activity_index = 0x7f03001b;
    public static final int activity_kaijiang = 0x7f03001c;
    public static final int activity_login = 0x7f03001d;
    /**
     * First gap: activity_login is 0x7f03001d and this field is 0x7f03001f, so 0x7f03001e belongs
     * to no field. Code that finds a neighbour's identifier by adding one would land on that
     * unused value.
     */
    public static final int activity_more_entry = 0x7f03001f;
    public static final int activity_myzone = 0x7f030020;
    public static final int activity_trend = 0x7f030021;
    public static final int activity_update = 0x7f030022;
    public static final int activity_welcome = 0x7f030023;
    /**
     * A single-word name such as camera sorts among the prefixed names purely by letter. It takes
     * the next number in line, 0x7f030024, after activity_welcome at 0x7f030023.
     */
    public static final int camera = 0x7f030024;
    public static final int campaign_list_item = 0x7f030025;
    public static final int cat_dialog = 0x7f030026;
    public static final int cell_item = 0x7f030027;
    public static final int common_dialog = 0x7f030028;
    public static final int coupon_item = 0x7f030029;
    public static final int detail_item = 0x7f03002a;
    public static final int dialog_share = 0x7f03002b;
    public static final int empty = 0x7f03002c;
    public static final int fragment_exchange = 0x7f03002d;
    public static final int fragment_info = 0x7f03002e;
    public static final int fragment_invite = 0x7f03002f;
    public static final int fragment_issuedetail = 0x7f030030;
    public static final int fragment_lottery_result_detail = 0x7f030031;
    public static final int fragment_lottery_result_detail_entry = 0x7f030032;
    public static final int fragment_master_nums = 0x7f030033;
    public static final int fragment_master_selection = 0x7f030034;
    public static final int fragment_multi_tab = 0x7f030035;
    public static final int fragment_predict_probability = 0x7f030036;
    public static final int fragment_predict_probability_diysets = 0x7f030037;
    public static final int fragment_predict_probability_type = 0x7f030038;
    public static final int fragment_prediction_detail = 0x7f030039;
    public static final int fragment_prediction_detail_list_header = 0x7f03003a;
    public static final int fragment_prediction_history = 0x7f03003b;
    public static final int fragment_prediction_nums = 0x7f03003c;
    public static final int fragment_quanguo = 0x7f03003d;
    public static final int fragment_rank = 0x7f03003e;
    public static final int fragment_rank_list = 0x7f03003f;
    public static final int fragment_recommendation_history = 0x7f030040;
    public static final int fragment_ssq_ernie_selection = 0x7f030041;
    public static final int fragment_ssq_filter = 0x7f030042;
    public static final int fragment_ssq_filter_results = 0x7f030043;
    public static final int fragment_ssq_selection = 0x7f030044;
    public static final int fragment_subscription = 0x7f030045;
    public static final int fragment_tabbed = 0x7f030046;
    public static final int fragment_tuijian = 0x7f030047;
    public static final int fragment_webview = 0x7f030048;
    public static final int fragment_webview_default_header = 0x7f030049;
    public static final int gaopin_item = 0x7f03004a;
    public static final int getui_notification = 0x7f03004b;
    public static final int graph_setting = 0x7f03004c;
    public static final int graph_setting_shuangseqiu = 0x7f03004d;
    public static final int graph_setting_shuangseqiu_issue_only = 0x7f03004e;
    public static final int graph_setting_shuangseqiu_with_missing = 0x7f03004f;
    public static final int gridlist_page_1 = 0x7f030050;
    public static final int haoma = 0x7f030051;
    public static final int haoma_num = 0x7f030052;
    /**
     * header_0 through header_5 form a run with no gaps, so within it the value equals 0x7f030053
     * plus the digit suffix. For example, header_4 is 0x7f030053 + 4 = 0x7f030057. Inserting a
     * field inside this run would break that relation.
     */
    public static final int header_0 = 0x7f030053;
    public static final int header_1 = 0x7f030054;
    public static final int header_2 = 0x7f030055;
    public static final int header_3 = 0x7f030056;
    public static final int header_4 = 0x7f030057;
    public static final int header_5 = 0x7f030058;
    public static final int header_webview = 0x7f030059;
    public static final int help_item = 0x7f03005a;
    public static final int hemai_dialog = 0x7f03005b;
    public static final int history_item = 0x7f03005c;
    public static final int image_simple = 0x7f03005d;
    public static final int increment_popup_dialog = 0x7f03005e;
    public static final int jingji_item = 0x7f03005f;
    public static final int jingji_page = 0x7f030060;
    public static final int jixuan_item = 0x7f030061;
    /**
     * A name that is a prefix of later names sorts first. That is why list (0x7f030062) comes
     * before list_entry_lottery_result_1 (0x7f030063) and the other list_ fields.
     */
    public static final int list = 0x7f030062;
    public static final int list_entry_lottery_result_1 = 0x7f030063;
    public static final int list_entry_lottery_result_subscribe = 0x7f030064;
    public static final int list_entry_prediction = 0x7f030065;
    public static final int list_entry_rank = 0x7f030066;
    public static final int list_filter_resultnum_item = 0x7f030067;
    public static final int list_graph_item = 0x7f030068;
    public static final int list_mynums = 0x7f030069;
    public static final int list_mynums_item = 0x7f03006a;
    public static final int list_page_1 = 0x7f03006b;
    public static final int list_page_trend = 0x7f03006c;
    public static final int list_trend_item = 0x7f03006d;
    public static final int loading = 0x7f03006e;
    public static final int loading_dialog = 0x7f03006f;
    public static final int loading_more = 0x7f030070;
    public static final int logout_view = 0x7f030071;
    public static final int main = 0x7f030072;
    public static final int master_predicting_view = 0x7f030073;
    public static final int master_show = 0x7f030074;
    public static final int message_view = 0x7f030075;
    public static final int news_item = 0x7f030076;
    public static final int notification = 0x7f030077;
    public static final int notification_inc = 0x7f030078;
    public static final int nums_score = 0x7f030079;
    public static final int pay_dialog = 0x7f03007a;
    /**
     * predication_ sorts before predict_ because a comes before t at the seventh letter. So all
     * five predication_ fields (0x7f03007b to 0x7f03007f) come before predict_zhougong at
     * 0x7f030080.
     */
    public static final int predication_category_entry = 0x7f03007b;
    public static final int predication_category_row = 0x7f03007c;
    public static final int predication_category_type = 0x7f03007d;
    public static final int predication_entry_row = 0x7f03007e;
    public static final int predication_summary_row = 0x7f03007f;
    public static final int predict_zhougong = 0x7f030080;
    public static final int push_item = 0x7f030081;
    public static final int quanguo_item = 0x7f030082;
    public static final int rank_filter = 0x7f030083;
    public static final int rec_group_item = 0x7f030084;
    public static final int report_dialog = 0x7f030085;
    public static final int report_list_item = 0x7f030086;
    public static final int section = 0x7f030087;
    public static final int section_item = 0x7f030088;
    public static final int seek_view = 0x7f030089;
    public static final int selection_list = 0x7f03008a;
    public static final int share_view = 0x7f03008b;
    public static final int sticky_header = 0x7f03008c;
    public static final int support_simple_spinner_dropdown_item = 0x7f03008d;
    public static final int toolbox_entry = 0x7f03008e;
    public static final int trend_item = 0x7f03008f;
    public static final int trend_setting = 0x7f030090;
    /**
     * Second gap: trend_setting is 0x7f030090 and this field is 0x7f030098, so the seven values
     * 0x7f030091 to 0x7f030097 belong to no field here.
     */
    public static final int viewpager_tab_item = 0x7f030098;
    public static final int zhougong_fragment_result = 0x7f030099;
    public static final int zhougong_haoma_item = 0x7f03009a;
    /**
     * This is the largest value in the class, 0x7f03009b. A lookup for any number above it, or
     * below 0x7f030000, matches no field here.
     */
    public static final int zhougong_result_item = 0x7f03009b;
}
