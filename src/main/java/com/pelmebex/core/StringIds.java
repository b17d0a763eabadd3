/*
 * Holds the string identifiers as public static final int constants read by name elsewhere, with
 * no methods or state. Each is a compile-time constant, so Java copies the number into every
 * reading class at compile time, and a changed value needs those classes rebuilt. All values share
 * the upper half 0x7f0c, are unique, and rise in the order the names sort. The lower halves start
 * at 0x000e and contain a gap, so an identifier cannot be computed from a field's position.
 */
package com.pelmebex.core;

public final class StringIds {
    /**
     * Numbering here starts at lower half 0x000e rather than zero. Later fields rise by one, so
     * abc_action_bar_up_description is 0x7f0c000f.
     */
    public static final int abc_action_bar_home_description = 0x7f0c000e;
    public static final int abc_action_bar_up_description = 0x7f0c000f;
    public static final int abc_action_menu_overflow_description = 0x7f0c0010;
    public static final int abc_action_mode_done = 0x7f0c0011;
    public static final int abc_activity_chooser_view_see_all = 0x7f0c0012;
    public static final int abc_activitychooserview_choose_application = 0x7f0c0013;
    public static final int abc_searchview_description_clear = 0x7f0c0014;
    public static final int abc_searchview_description_query = 0x7f0c0015;
    public static final int abc_searchview_description_search = 0x7f0c0016;
    public static final int abc_searchview_description_submit = 0x7f0c0017;
    public static final int abc_searchview_description_voice = 0x7f0c0018;
    public static final int abc_shareactionprovider_share_with = 0x7f0c0019;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0c001a;
    public static final int about = 0x7f0c001b;
    public static final int action_settings = 0x7f0c001c;
    public static final int app_name = 0x7f0c001d;
    /**
     * bb_00 to bb_16 form a run of 17 values with no gaps, so each value equals 0x7f0c001e plus
     * the two-digit suffix. For example, bb_10 is 0x7f0c001e + 10 = 0x7f0c0028. These suffixes
     * start at 00, unlike the rb_ run below, which starts at 01.
     */
    public static final int bb_00 = 0x7f0c001e;
    public static final int bb_01 = 0x7f0c001f;
    public static final int bb_02 = 0x7f0c0020;
    public static final int bb_03 = 0x7f0c0021;
    public static final int bb_04 = 0x7f0c0022;
    public static final int bb_05 = 0x7f0c0023;
    public static final int bb_06 = 0x7f0c0024;
    public static final int bb_07 = 0x7f0c0025;
    public static final int bb_08 = 0x7f0c0026;
    public static final int bb_09 = 0x7f0c0027;
    public static final int bb_10 = 0x7f0c0028;
    public static final int bb_11 = 0x7f0c0029;
    public static final int bb_12 = 0x7f0c002a;
    public static final int bb_13 = 0x7f0c002b;
    public static final int bb_14 = 0x7f0c002c;
    public static final int bb_15 = 0x7f0c002d;
    public static final int bb_16 = 0x7f0c002e;
    public static final int btn_close = 0x7f0c002f;
    public static final int btn_download = 0x7f0c0030;
    public static final int btn_exit = 0x7f0c0031;
    public static final int btn_skip = 0x7f0c0032;
    public static final int button_close = 0x7f0c0033;
    public static final int clear = 0x7f0c0034;
    public static final int error_message = 0x7f0c0035;
    public static final int error_title = 0x7f0c0036;
    public static final int exit = 0x7f0c0037;
    public static final int hello_world = 0x7f0c0038;
    public static final int iletou_kefu_phone = 0x7f0c0039;
    public static final int iletou_kefu_web = 0x7f0c003a;
    public static final int invite_des = 0x7f0c003b;
    public static final int issue_text = 0x7f0c003c;
    public static final int load_record = 0x7f0c003d;
    public static final int loading_message = 0x7f0c003e;
    public static final int loading_title = 0x7f0c003f;
    public static final int mac_five = 0x7f0c0040;
    public static final int mac_one = 0x7f0c0041;
    public static final int my_coupon_des = 0x7f0c0042;
    public static final int no_data = 0x7f0c0043;
    public static final int ok = 0x7f0c0044;
    /**
     * _off sorts before _on because f comes before n, so push_toast_off takes the lower value,
     * 0x7f0c0045, and push_toast_on takes 0x7f0c0046.
     */
    public static final int push_toast_off = 0x7f0c0045;
    public static final int push_toast_on = 0x7f0c0046;
    /**
     * rb_01 to rb_33 form a run of 33 values with no gaps, and each value equals 0x7f0c0046 plus
     * the suffix. For example, rb_10 is 0x7f0c0046 + 10 = 0x7f0c0050, and rb_33 is 0x7f0c0067. The
     * run starts at 01, so a computed suffix of 00 would give 0x7f0c0046, which is push_toast_on
     * and not an rb_ field.
     */
    public static final int rb_01 = 0x7f0c0047;
    public static final int rb_02 = 0x7f0c0048;
    public static final int rb_03 = 0x7f0c0049;
    public static final int rb_04 = 0x7f0c004a;
    public static final int rb_05 = 0x7f0c004b;
    public static final int rb_06 = 0x7f0c004c;
    public static final int rb_07 = 0x7f0c004d;
    public static final int rb_08 = 0x7f0c004e;
    public static final int rb_09 = 0x7f0c004f;
    public static final int rb_10 = 0x7f0c0050;
    public static final int rb_11 = 0x7f0c0051;
    public static final int rb_12 = 0x7f0c0052;
    public static final int rb_13 = 0x7f0c0053;
    public static final int rb_14 = 0x7f0c0054;
    public static final int rb_15 = 0x7f0c0055;
    public static final int rb_16 = 0x7f0c0056;
    public static final int rb_17 = 0x7f0c0057;
    public static final int rb_18 = 0x7f0c0058;
    public static final int rb_19 = 0x7f0c0059;
    public static final int rb_20 = 0x7f0c005a;
    public static final int rb_21 = 0x7f0c005b;
    public static final int rb_22 = 0x7f0c005c;
    public static final int rb_23 = 0x7f0c005d;
    public static final int rb_24 = 0x7f0c005e;
    public static final int rb_25 = 0x7f0c005f;
    public static final int rb_26 = 0x7f0c0060;
    public static final int rb_27 = 0x7f0c0061;
    public static final int rb_28 = 0x7f0c0062;
    public static final int rb_29 = 0x7f0c0063;
    public static final int rb_30 = 0x7f0c0064;
    public static final int rb_31 = 0x7f0c0065;
    public static final int rb_32 = 0x7f0c0066;
    public static final int rb_33 = 0x7f0c0067;
    public static final int report_issue_title = 0x7f0c0068;
    public static final int report_title_all = 0x7f0c0069;
    public static final int save_record = 0x7f0c006a;
    public static final int selection_amount = 0x7f0c006b;
    public static final int selection_date_time = 0x7f0c006c;
    public static final int selection_has_selected = 0x7f0c006d;
    public static final int selection_has_selected_dantuo = 0x7f0c006e;
    public static final int selection_has_selected_dantuo_noblue = 0x7f0c006f;
    public static final int selection_has_selected_noblue = 0x7f0c0070;
    public static final int selection_issue_index_des = 0x7f0c0071;
    public static final int selection_issue_nums_des = 0x7f0c0072;
    public static final int selection_time = 0x7f0c0073;
    public static final int setting_issue = 0x7f0c0074;
    public static final int setting_order = 0x7f0c0075;
    public static final int setting_show_missing = 0x7f0c0076;
    public static final int setting_text_size = 0x7f0c0077;
    public static final int tishi = 0x7f0c0078;
    public static final int tishi_not_xuanhao = 0x7f0c0079;
    public static final int title_activity_graph = 0x7f0c007a;
    public static final int title_issue = 0x7f0c007b;
    /**
     * The sequence jumps here: title_issue is 0x7f0c007b and this field is 0x7f0c0099. The 29
     * values from 0x7f0c007c to 0x7f0c0098 belong to no field in this class.
     */
    public static final int update_title = 0x7f0c0099;
    /**
     * This is the largest value in the class. A lookup for any number above 0x7f0c009a or below
     * 0x7f0c000e matches no field here.
     */
    public static final int xuhanhao_jieguo = 0x7f0c009a;
}
