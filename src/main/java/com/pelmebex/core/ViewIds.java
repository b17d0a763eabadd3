/*
 * Defines one public static final int per name, with no methods and no state, so callers can only
 * read these numbers. Each value is a compile-time constant, which the Java compiler copies into
 * every class that reads it; a changed value reaches a caller only after that caller is
 * recompiled. Compile-time constants can also serve as switch case labels, where the compiler
 * rejects two labels with equal values. Declarations run in name order while the numbers follow
 * another order, so names next to each other here often hold far-apart values. Every value starts
 * with 2131296 and stays below Integer.MAX_VALUE, 2147483647, so each fits a positive int.
 */
package com.pelmebex.core;

/**
 * Resource ids of the views in the app's layouts.
 */
public final class ViewIds {

	/**
	 * The value 2131296617 is one below ballImg (2131296618) and two below ballNum (2131296619),
	 * so numeric neighbours can sit far apart in this name-sorted list.
	 */
	public static final int aaa = 2131296617;
	public static final int above_indicator = 2131296362;
	public static final int above_pager = 2131296363;
	/**
	 * The action_bar names do not form one numeric run. action_bar_root is 2131296310,
	 * action_bar_container 2131296311 and action_bar 2131296312, but action_bar_activity_content
	 * below is 2131296286, far from them.
	 */
	public static final int action_bar = 2131296312;
	public static final int action_bar_activity_content = 2131296286;
	public static final int action_bar_container = 2131296311;
	public static final int action_bar_overlay_layout = 2131296315;
	public static final int action_bar_root = 2131296310;
	public static final int action_bar_subtitle = 2131296319;
	public static final int action_bar_title = 2131296318;
	public static final int action_context_bar = 2131296313;
	public static final int action_menu_divider = 2131296287;
	public static final int action_menu_presenter = 2131296288;
	public static final int action_mode_close_button = 2131296320;
	public static final int activity_chooser_view_content = 2131296321;
	public static final int add_btn = 2131296496;
	public static final int always = 2131296273;
	/**
	 * These names sit in one unbroken numeric run. app_name_title is 2131296628, app_logo
	 * 2131296629, app_logo_province 2131296630 and app_name 2131296631, continuing through
	 * app_progress at 2131296635. The run goes on to click_upload at 2131296636 and maybe_list at
	 * 2131296649.
	 */
	public static final int app_logo = 2131296629;
	public static final int app_logo_province = 2131296630;
	public static final int app_name = 2131296631;
	public static final int app_name_title = 2131296628;
	public static final int app_need_size = 2131296634;
	public static final int app_progress = 2131296635;
	public static final int app_size = 2131296633;
	public static final int app_version = 2131296632;
	public static final int arraw_view = 2131296540;
	public static final int auto_focus = 2131296289;
	/**
	 * backBtn at 2131296344 begins a run of single-step values. logo is 2131296345, version
	 * 2131296346 and container 2131296347, up to page_header_trend at 2131296369.
	 */
	public static final int backBtn = 2131296344;
	public static final int backImageView = 2131296774;
	public static final int ballImg = 2131296618;
	public static final int ballNum = 2131296619;
	public static final int beginning = 2131296268;
	public static final int beidan = 2131296398;
	public static final int blueTextView = 2131296601;
	public static final int blue_des = 2131296590;
	public static final int blue_des_view = 2131296568;
	public static final int blue_title_layout = 2131296464;
	public static final int blue_title_view = 2131296567;
	/**
	 * bluenum1 (2131296724) and bluenum2 (2131296725) directly follow rednum8 (2131296723). The
	 * ten rednum and bluenum values therefore form one unbroken run. Any code that works out one
	 * of these ids by adding an offset to another relies on that run staying intact.
	 */
	public static final int bluenum1 = 2131296724;
	public static final int bluenum2 = 2131296725;
	public static final int blues_layout = 2131296591;
	public static final int bottom = 2131296280;
	public static final int bottom_des_layout = 2131296482;
	public static final int bottom_layout = 2131296467;
	public static final int btn_add_qrcode = 2131296708;
	public static final int btn_cancel = 2131296410;
	public static final int btn_cancel_scan = 2131296384;
	public static final int btn_layout = 2131296695;
	public static final int btn_ok = 2131296412;
	/**
	 * btn_qq through btn_system_share hold the run 2131296818 to 2131296823 in this order: btn_qq,
	 * btn_qzone, btn_weixin_friend, btn_weixin_timeline, btn_weibo, btn_system_share. That order
	 * differs from the name order used here.
	 */
	public static final int btn_qq = 2131296818;
	public static final int btn_qzone = 2131296819;
	public static final int btn_scan_barcode = 2131296705;
	public static final int btn_system_share = 2131296823;
	public static final int btn_weibo = 2131296822;
	public static final int btn_weixin_friend = 2131296820;
	public static final int btn_weixin_timeline = 2131296821;
	public static final int btns_layout = 2131296409;
	public static final int btns_mid_split = 2131296411;
	public static final int buy = 2131296358;
	/**
	 * buyBtn holds 2131296909, just above resultListView (2131296908), issue_time_layout
	 * (2131296907) and feedbackTextView (2131296906). These four make one run, though their names
	 * are spread across the list.
	 */
	public static final int buyBtn = 2131296909;
	public static final int caizhongTextView = 2131296599;
	public static final int category_type_layout = 2131296525;
	public static final int category_types_layout = 2131296790;
	/**
	 * The categrory names are used as they stand. Their values run from categrory_result at
	 * 2131296510 and categrory_title at 2131296511 to categrory_others_layout at 2131296519.
	 * view_nums_btn (2131296512) and issue_for_other (2131296518) fill the gaps between them.
	 */
	public static final int categrory_others = 2131296517;
	public static final int categrory_others_layout = 2131296519;
	public static final int categrory_result = 2131296510;
	public static final int categrory_score_all_layout = 2131296514;
	public static final int categrory_score_all_title = 2131296513;
	public static final int categrory_score_latest_layout = 2131296516;
	public static final int categrory_score_latest_title = 2131296515;
	public static final int categrory_title = 2131296511;
	public static final int channel = 2131296434;
	public static final int checkbox = 2131296329;
	public static final int circleView = 2131296783;
	public static final int clean_btn = 2131296468;
	public static final int clickImageView = 2131296782;
	public static final int click_down = 2131296646;
	public static final int click_down_img = 2131296647;
	public static final int click_upload = 2131296636;
	public static final int close = 2131296674;
	public static final int coin = 2131296380;
	public static final int collapseActionView = 2131296275;
	public static final int container = 2131296347;
	public static final int containerLayout = 2131296459;
	public static final int content = 2131296401;
	public static final int content_container = 2131296373;
	public static final int content_root = 2131296377;
	public static final int content_scrollview = 2131296472;
	public static final int contents = 2131296714;
	public static final int contents_layout = 2131296406;
	public static final int contents_main = 2131296407;
	public static final int contents_other = 2131296408;
	public static final int cool_nums_layout = 2131296575;
	public static final int copy_btn = 2131296498;
	public static final int count = 2131296417;
	/**
	 * coupon_mine_info (2131296428), coupon_info_layout (2131296429) and coupon_info_null_layout
	 * (2131296430) follow unbindable_des_layout (2131296427). Before that come the exchange values
	 * 2131296423 to 2131296426.
	 */
	public static final int coupon_info_layout = 2131296429;
	public static final int coupon_info_null_layout = 2131296430;
	public static final int coupon_mine_info = 2131296428;
	/**
	 * cur_predict_type (2131296479) sits between switch_predict_type_btn (2131296478) and
	 * predict_btn (2131296480), with predict_des next at 2131296481.
	 */
	public static final int cur_predict_type = 2131296479;
	public static final int daletou = 2131296388;
	public static final int date = 2131296688;
	public static final int dayTextView = 2131296781;
	public static final int debugflag = 2131296433;
	/**
	 * decode, decode_failed, decode_succeeded, encode_failed and encode_succeeded hold the five
	 * consecutive values 2131296290 to 2131296294.
	 */
	public static final int decode = 2131296290;
	public static final int decode_failed = 2131296291;
	public static final int decode_succeeded = 2131296292;
	public static final int default_activity_button = 2131296324;
	public static final int deleteBtn = 2131296626;
	public static final int des = 2131296499;
	public static final int des_view = 2131296701;
	public static final int description = 2131296368;
	public static final int dialog = 2131296276;
	public static final int dialog_layout = 2131296402;
	public static final int disableHome = 2131296264;
	public static final int dna_btn = 2131296690;
	public static final int down_click_linearLayout = 2131296641;
	public static final int downlaod_progress_horizontal = 2131296745;
	public static final int downloadStatusBox = 2131296698;
	public static final int download_app_name = 2131296743;
	public static final int download_app_version = 2131296744;
	/**
	 * download_layout (2131296739) starts a run that goes through download_app_version
	 * (2131296744) to downlaod_progress_horizontal (2131296745). That last name is used as it
	 * stands. The run goes on into setup_layout at 2131296746.
	 */
	public static final int download_layout = 2131296739;
	public static final int dropdown = 2131296277;
	public static final int dump = 2131296437;
	public static final int edit_query = 2131296332;
	public static final int emptyTextView = 2131296534;
	public static final int encode_failed = 2131296293;
	public static final int encode_succeeded = 2131296294;
	public static final int end = 2131296270;
	public static final int et_qr_string = 2131296707;
	/**
	 * The exchange group runs in the order exchange_title 2131296423, exchange_layout 2131296424,
	 * exchange_input 2131296425 and exchange_btn 2131296426. By name the button is listed first.
	 */
	public static final int exchange_btn = 2131296426;
	public static final int exchange_input = 2131296425;
	public static final int exchange_layout = 2131296424;
	public static final int exchange_title = 2131296423;
	public static final int expand_activities_button = 2131296322;
	public static final int expandableListView = 2131296533;
	public static final int expanded_menu = 2131296328;
	public static final int expander = 2131296532;
	public static final int expander_layout = 2131296531;
	public static final int featureview = 2131296697;
	public static final int feedbackTextView = 2131296906;
	public static final int fill = 2131296266;
	/**
	 * filter_pram_layout (2131296541), filter_bottom_layout (2131296542), filter_reset_btn
	 * (2131296543) and filter_run_btn (2131296544) are consecutive. filter_btn (2131296497) and
	 * filter_layout (2131296787) lie outside that run.
	 */
	public static final int filter_bottom_layout = 2131296542;
	public static final int filter_btn = 2131296497;
	public static final int filter_layout = 2131296787;
	public static final int filter_pram_layout = 2131296541;
	public static final int filter_reset_btn = 2131296543;
	public static final int filter_run_btn = 2131296544;
	public static final int fling = 2131296282;
	/**
	 * The double underscore in this name is part of the identifier, so callers must spell it the
	 * same way. The getui_notification values cover 2131296602 (bg) to 2131296615
	 * (download_progressbar). This one, 2131296610, sits between getui_notification_style2
	 * (2131296609) and getui_notification_style3 (2131296611).
	 */
	public static final int getui_notification__style2_title = 2131296610;
	public static final int getui_notification_bg = 2131296602;
	public static final int getui_notification_date = 2131296604;
	public static final int getui_notification_download_content = 2131296614;
	public static final int getui_notification_download_progressbar = 2131296615;
	public static final int getui_notification_icon = 2131296603;
	public static final int getui_notification_icon2 = 2131296605;
	public static final int getui_notification_style1 = 2131296606;
	public static final int getui_notification_style1_content = 2131296608;
	public static final int getui_notification_style1_title = 2131296607;
	public static final int getui_notification_style2 = 2131296609;
	public static final int getui_notification_style3 = 2131296611;
	public static final int getui_notification_style3_content = 2131296612;
	public static final int getui_notification_style4 = 2131296613;
	public static final int goto_btn = 2131296696;
	public static final int goto_trend_btn = 2131296554;
	public static final int gotobtn = 2131296678;
	public static final int graph = 2131296349;
	public static final int has_selected_view = 2131296577;
	public static final int headImageView = 2131296704;
	public static final int header = 2131296295;
	public static final int header_title = 2131296824;
	public static final int help_title = 2131296624;
	public static final int history_nums_btn = 2131296552;
	public static final int history_nums_layout = 2131296535;
	public static final int hitResultTextView = 2131296796;
	public static final int holder = 2131296296;
	public static final int home = 2131296297;
	public static final int homeAsUp = 2131296261;
	/**
	 * host (2131296431) begins the run update_setting, debugflag, channel, installedChannel,
	 * version_code and dump. That run ends at 2131296437, one below share_des.
	 */
	public static final int host = 2131296431;
	public static final int icon = 2131296326;
	public static final int iconImageView = 2131296675;
	public static final int icon_layout = 2131296711;
	public static final int icon_paid = 2131296682;
	public static final int icon_view = 2131296404;
	public static final int ifRoom = 2131296272;
	public static final int ignore = 2131296378;
	/**
	 * iletouKefu_phone (2131296298) and iletou_kefu_web (2131296299) are numeric neighbours even
	 * though they are spelled with different case and underscores. Any use must match each
	 * spelling exactly.
	 */
	public static final int iletouKefu_phone = 2131296298;
	public static final int iletou_kefu_web = 2131296299;
	public static final int image = 2131296323;
	public static final int img_scan = 2131296443;
	public static final int index = 2131296681;
	public static final int infoTextView = 2131296785;
	public static final int install = 2131296385;
	public static final int installedChannel = 2131296435;
	public static final int issue = 2131296451;
	public static final int issueTextView = 2131296793;
	public static final int issue_des = 2131296588;
	public static final int issue_for_other = 2131296518;
	public static final int issue_time_layout = 2131296907;
	public static final int itemLayout = 2131296416;
	/**
	 * Name order puts item_1, item_10, item_20, item_3, item_30, item_5 and item_50 in that
	 * sequence. Their values climb by one in numeric-suffix order: item_1 is 2131296811, item_3
	 * 2131296812, item_5 2131296813, item_10 2131296814, item_20 2131296815, item_30 2131296816
	 * and item_50 2131296817.
	 */
	public static final int item_1 = 2131296811;
	public static final int item_10 = 2131296814;
	public static final int item_20 = 2131296815;
	public static final int item_3 = 2131296812;
	public static final int item_30 = 2131296816;
	public static final int item_5 = 2131296813;
	public static final int item_50 = 2131296817;
	public static final int item_flag = 2131296415;
	public static final int item_goto = 2131296804;
	public static final int item_icon = 2131296802;
	public static final int item_line = 2131296805;
	public static final int item_subtitle = 2131296414;
	public static final int item_title = 2131296413;
	public static final int item_title_layout = 2131296803;
	public static final int iv_qr_image = 2131296709;
	public static final int jingjiListView = 2131296677;
	public static final int kaijiang = 2131296351;
	public static final int kaijiangDateTextView = 2131296445;
	public static final int kaijiang_dingyue = 2131296679;
	public static final int kaijiang_zhibo = 2131296680;
	public static final int lanqiu = 2131296399;
	public static final int latest_right = 2131296686;
	public static final int launch_product_query = 2131296300;
	/**
	 * In this group each title value sits one below its layout value. title_recommend_red is
	 * 2131296486 and layout_recommend_red 2131296487. title_kill_blue is 2131296492 and
	 * layout_kill_blue 2131296493. The run ends with title_recommend at 2131296494 and
	 * layout_recommend_redblue at 2131296495.
	 */
	public static final int layout_issue = 2131296485;
	public static final int layout_kill_blue = 2131296493;
	public static final int layout_kill_red = 2131296491;
	public static final int layout_recommend_blue = 2131296489;
	public static final int layout_recommend_red = 2131296487;
	public static final int layout_recommend_redblue = 2131296495;
	public static final int light_scroll = 2131296710;
	public static final int lighting_view = 2131296578;
	/**
	 * linear1 to linear6 are not contiguous. linear1 is 2131296387, linear2 to linear5 are
	 * 2131296390 to 2131296393, and linear6 is 2131296397. The other values sit in the gaps:
	 * daletou 2131296388, sandongxuan5 2131296389, threed 2131296394, pailiesan 2131296395 and
	 * zuqiu 2131296396.
	 */
	public static final int linear1 = 2131296387;
	public static final int linear2 = 2131296390;
	public static final int linear3 = 2131296391;
	public static final int linear4 = 2131296392;
	public static final int linear5 = 2131296393;
	public static final int linear6 = 2131296397;
	public static final int list = 2131296526;
	public static final int listMode = 2131296257;
	public static final int list_item = 2131296325;
	public static final int listview = 2131296447;
	public static final int loading_more = 2131296702;
	public static final int loading_view = 2131296700;
	public static final int logo = 2131296345;
	public static final int logo_market = 2131296381;
	public static final int logoutLayout = 2131296621;
	public static final int lottery_des_btn = 2131296553;
	public static final int lottery_issue_view = 2131296537;
	public static final int lottery_lucky = 2131296538;
	public static final int lottery_time = 2131296551;
	public static final int lucky_layout = 2131296570;
	public static final int lucky_title_view = 2131296571;
	public static final int m_background = 2131296627;
	public static final int manage_app = 2131296643;
	public static final int master_des = 2131296586;
	public static final int master_free = 2131296788;
	public static final int master_predicting = 2131296585;
	public static final int max_right = 2131296685;
	public static final int maybe = 2131296648;
	public static final int maybe_list = 2131296649;
	public static final int middle = 2131296269;
	public static final int money = 2131296418;
	public static final int monthTextView = 2131296780;
	public static final int more = 2131296360;
	/**
	 * The my group mirrors the total group at an offset of six. total_layout is 2131296752 and
	 * my_layout 2131296758. total_hit_red_title is 2131296753 and my_hit_red_title 2131296759.
	 * total_up is 2131296757 and my_up 2131296763. In both groups each title value is one below
	 * its hit value.
	 */
	public static final int my_hit_blue = 2131296762;
	public static final int my_hit_blue_title = 2131296761;
	public static final int my_hit_red = 2131296760;
	public static final int my_hit_red_title = 2131296759;
	public static final int my_layout = 2131296758;
	public static final int my_up = 2131296763;
	public static final int mynums_list = 2131296692;
	public static final int mynums_list_empty = 2131296693;
	public static final int myzone = 2131296356;
	public static final int name = 2131296386;
	public static final int nameTextView = 2131296784;
	public static final int never = 2131296271;
	public static final int next = 2131296523;
	public static final int next_layout = 2131296522;
	public static final int next_time = 2131296645;
	public static final int nickNameEditText = 2131296775;
	public static final int nickNameTextView = 2131296703;
	public static final int no_data = 2131296457;
	public static final int none = 2131296267;
	/**
	 * normal holds 2131296256. listMode (2131296257), tabMode (2131296258), useLogo (2131296259)
	 * and the following names continue one step at a time. The run reaches slideLeft at
	 * 2131296285.
	 */
	public static final int normal = 2131296256;
	/**
	 * The thirteen notification names fill 2131296726 to 2131296738 without a gap. The order is
	 * background, layout, icon, right, right_left, right_top_left, name, version,
	 * right_under_left, fullsize, diffsize, update_icon and update_text.
	 */
	public static final int notification_background = 2131296726;
	public static final int notification_diffsize = 2131296736;
	public static final int notification_fullsize = 2131296735;
	public static final int notification_icon = 2131296728;
	public static final int notification_layout = 2131296727;
	public static final int notification_name = 2131296732;
	public static final int notification_right = 2131296729;
	public static final int notification_right_left = 2131296730;
	public static final int notification_right_top_left = 2131296731;
	public static final int notification_right_under_left = 2131296734;
	public static final int notification_update_icon = 2131296737;
	public static final int notification_update_text = 2131296738;
	public static final int notification_version = 2131296733;
	public static final int numResultLayout = 2131296795;
	public static final int numTextView = 2131296620;
	public static final int numberTextView = 2131296466;
	public static final int nums = 2131296524;
	public static final int nums_amount_view = 2131296545;
	public static final int nums_list_empty = 2131296547;
	public static final int nums_type = 2131296694;
	public static final int nums_view = 2131296689;
	public static final int numsbars_layout = 2131296376;
	public static final int ok = 2131296616;
	public static final int ok_btn = 2131296792;
	public static final int one = 2131296352;
	public static final int opt_btn = 2131296712;
	public static final int order_by = 2131296789;
	public static final int other_operation = 2131296642;
	/**
	 * page_header, page_header_back_btn, page_header_root, page_header_setting, page_header_title,
	 * page_header_trend and page_header_webview_goback share a prefix but not a range. Their
	 * values include 2131296348, 2131296369, 2131296539, 2131296594 to 2131296596 and 2131296622.
	 */
	public static final int page_header = 2131296539;
	public static final int page_header_back_btn = 2131296594;
	public static final int page_header_root = 2131296348;
	public static final int page_header_setting = 2131296622;
	public static final int page_header_title = 2131296595;
	public static final int page_header_trend = 2131296369;
	public static final int page_header_webview_goback = 2131296596;
	public static final int pailiesan = 2131296395;
	/**
	 * The pay values run pay_types_layout 2131296764, pay_zhifubao_layout 2131296765,
	 * pay_zhifubao_btn 2131296766, pay_coupon_layout 2131296767, pay_coupon_btn 2131296768 and
	 * pay_other_layout 2131296769. Each layout comes just before its button.
	 */
	public static final int pay_coupon_btn = 2131296768;
	public static final int pay_coupon_layout = 2131296767;
	public static final int pay_other_layout = 2131296769;
	public static final int pay_types_layout = 2131296764;
	public static final int pay_zhifubao_btn = 2131296766;
	public static final int pay_zhifubao_layout = 2131296765;
	public static final int predict_btn = 2131296480;
	public static final int predict_des = 2131296481;
	/**
	 * Here each title value is one above its own value, the reverse of the my and total groups.
	 * predict_sets_diy is 2131296502 and predict_sets_diy_title 2131296503. The run ends with
	 * predict_sets_most at 2131296508 and predict_sets_most_title at 2131296509.
	 */
	public static final int predict_sets_diy = 2131296502;
	public static final int predict_sets_diy_title = 2131296503;
	public static final int predict_sets_latest_hit = 2131296506;
	public static final int predict_sets_latest_hit_title = 2131296507;
	public static final int predict_sets_master = 2131296504;
	public static final int predict_sets_master_title = 2131296505;
	public static final int predict_sets_most = 2131296508;
	public static final int predict_sets_most_title = 2131296509;
	public static final int prediction = 2131296772;
	public static final int preview_view = 2131296382;
	public static final int previous = 2131296521;
	public static final int previous_layout = 2131296520;
	public static final int progBar = 2131296699;
	public static final int progress = 2131296598;
	public static final int progress_circular = 2131296301;
	public static final int progress_horizontal = 2131296302;
	/**
	 * push_ssq, push_dlt, push_sd11x5, push_kl8 and push_pk10 run from 2131296579 to 2131296583.
	 * push_tbt is far away at 2131296786.
	 */
	public static final int push_dlt = 2131296580;
	public static final int push_kl8 = 2131296582;
	public static final int push_pk10 = 2131296583;
	public static final int push_sd11x5 = 2131296581;
	public static final int push_ssq = 2131296579;
	public static final int push_tbt = 2131296786;
	public static final int qihaoTextView = 2131296444;
	public static final int qqBtn = 2131296365;
	public static final int quanguoListView = 2131296528;
	public static final int quit = 2131296303;
	public static final int radio = 2131296331;
	/**
	 * radioGroup (2131296776), radioGongli (2131296777) and radioNongli (2131296778) are followed
	 * directly by yearTextView, monthTextView and dayTextView at 2131296779 to 2131296781.
	 */
	public static final int radioGongli = 2131296778;
	public static final int radioGroup = 2131296776;
	public static final int radioNongli = 2131296777;
	public static final int rand_num_view = 2131296573;
	public static final int rand_nums_layout = 2131296576;
	public static final int rank = 2131296354;
	public static final int rank_des_btn = 2131296791;
	public static final int rank_float = 2131296687;
	/**
	 * The four recommend slots repeat with a stride of six, in the order recommend_lin,
	 * recommend_logo, rec_install, recommend_pro, status, recommend. Slot 1 spans 2131296650 to
	 * 2131296655 and slot 2 starts at 2131296656. For example, rec_install3 is 2131296652 plus 2
	 * times 6, which gives 2131296664.
	 */
	public static final int rec_install1 = 2131296652;
	public static final int rec_install2 = 2131296658;
	public static final int rec_install3 = 2131296664;
	public static final int rec_install4 = 2131296670;
	public static final int recommend1 = 2131296655;
	public static final int recommend2 = 2131296661;
	public static final int recommend3 = 2131296667;
	public static final int recommend4 = 2131296673;
	public static final int recommend_des = 2131296592;
	public static final int recommend_layout = 2131296593;
	public static final int recommend_lin1 = 2131296650;
	public static final int recommend_lin2 = 2131296656;
	public static final int recommend_lin3 = 2131296662;
	public static final int recommend_lin4 = 2131296668;
	public static final int recommend_logo1 = 2131296651;
	public static final int recommend_logo2 = 2131296657;
	public static final int recommend_logo3 = 2131296663;
	public static final int recommend_logo4 = 2131296669;
	public static final int recommend_pro1 = 2131296653;
	public static final int recommend_pro2 = 2131296659;
	public static final int recommend_pro3 = 2131296665;
	public static final int recommend_pro4 = 2131296671;
	public static final int redTextView = 2131296600;
	/**
	 * Each red section follows the same order: layout, title_view, des_view, then a selection
	 * view. For the dan section that is 2131296559 to 2131296562, and for the tuo section
	 * 2131296563 to 2131296566.
	 */
	public static final int red_dan_des_view = 2131296561;
	public static final int red_dan_title_layout = 2131296559;
	public static final int red_dan_title_view = 2131296560;
	public static final int red_des_view = 2131296557;
	public static final int red_title_layout = 2131296461;
	public static final int red_title_view = 2131296556;
	public static final int red_tuo_des_view = 2131296565;
	public static final int red_tuo_title_layout = 2131296563;
	public static final int red_tuo_title_view = 2131296564;
	/**
	 * rednum1 to rednum8 are the consecutive values 2131296716 to 2131296723. rednumN therefore
	 * equals rednum1 plus N minus 1.
	 */
	public static final int rednum1 = 2131296716;
	public static final int rednum2 = 2131296717;
	public static final int rednum3 = 2131296718;
	public static final int rednum4 = 2131296719;
	public static final int rednum5 = 2131296720;
	public static final int rednum6 = 2131296721;
	public static final int rednum7 = 2131296722;
	public static final int rednum8 = 2131296723;
	public static final int refreshBtn = 2131296361;
	public static final int remains = 2131296455;
	public static final int restart_preview = 2131296304;
	public static final int result = 2131296449;
	public static final int resultLayout = 2131296446;
	public static final int resultListView = 2131296908;
	/**
	 * nums_amount_view (2131296545), result_nums_list (2131296546) and nums_list_empty
	 * (2131296547) come just before result_bottom_layout (2131296548). result_saveall_btn
	 * (2131296549) and result_copyall_btn (2131296550) follow.
	 */
	public static final int result_bottom_layout = 2131296548;
	public static final int result_copyall_btn = 2131296550;
	public static final int result_layout = 2131296483;
	public static final int result_nums_list = 2131296546;
	public static final int result_saveall_btn = 2131296549;
	public static final int result_view = 2131296462;
	public static final int results_layout = 2131296587;
	public static final int return_scan_result = 2131296305;
	public static final int right = 2131296367;
	public static final int root = 2131296306;
	public static final int row = 2131296771;
	/**
	 * row1 to row4 are 2131296450, 2131296453, 2131296456 and 2131296458. The gaps of three, three
	 * and two hold issue, time, sales, remains and no_data.
	 */
	public static final int row1 = 2131296450;
	public static final int row2 = 2131296453;
	public static final int row3 = 2131296456;
	public static final int row4 = 2131296458;
	public static final int sales = 2131296454;
	public static final int sandongxuan5 = 2131296389;
	public static final int save_btn = 2131296469;
	public static final int score = 2131296773;
	public static final int scroll_layout = 2131296460;
	public static final int scrollview = 2131296371;
	/**
	 * The search bar names run in the order search_bar 2131296333, search_badge 2131296334,
	 * search_button 2131296335, and so on up to search_voice_btn 2131296343. submit_area, at
	 * 2131296341, sits inside that run.
	 */
	public static final int search_badge = 2131296334;
	public static final int search_bar = 2131296333;
	/**
	 * These two search_book_contents values (2131296307 and 2131296308) sit far from the other
	 * search names, between root (2131296306) and share (2131296309).
	 */
	public static final int search_book_contents_failed = 2131296307;
	public static final int search_book_contents_succeeded = 2131296308;
	public static final int search_button = 2131296335;
	public static final int search_close_btn = 2131296340;
	public static final int search_edit_frame = 2131296336;
	public static final int search_go_btn = 2131296342;
	public static final int search_mag_icon = 2131296337;
	public static final int search_plate = 2131296338;
	public static final int search_src_text = 2131296339;
	public static final int search_voice_btn = 2131296343;
	public static final int section_content_layout = 2131296801;
	public static final int section_title = 2131296800;
	/**
	 * The name order here is max, min, progress and title. The value order is seek_title
	 * 2131296806, seek_progress 2131296807, seek_min 2131296808, seekbar 2131296809 and seek_max
	 * 2131296810.
	 */
	public static final int seek_max = 2131296810;
	public static final int seek_min = 2131296808;
	public static final int seek_progress = 2131296807;
	public static final int seek_title = 2131296806;
	public static final int seekbar = 2131296809;
	public static final int seeks_layout = 2131296501;
	public static final int seeks_title = 2131296500;
	/**
	 * scroll_layout (2131296460), red_title_layout (2131296461), result_view (2131296462),
	 * selection_reds_view (2131296463), blue_title_layout (2131296464) and this
	 * selection_blues_view (2131296465) form a single run.
	 */
	public static final int selection_blues_view = 2131296465;
	public static final int selection_reds_dan_view = 2131296562;
	public static final int selection_reds_tuo_view = 2131296566;
	public static final int selection_reds_view = 2131296463;
	public static final int set_btn = 2131296623;
	public static final int set_show_layout = 2131296473;
	public static final int setting_container = 2131296825;
	public static final int settings_layout = 2131296372;
	/**
	 * The setup names continue the download run. setup_layout is 2131296746, setup_app_name
	 * 2131296747, setup_app_version 2131296748, setup_message 2131296749, setup_icon 2131296750
	 * and setup_text 2131296751.
	 */
	public static final int setup_app_name = 2131296747;
	public static final int setup_app_version = 2131296748;
	public static final int setup_icon = 2131296750;
	public static final int setup_layout = 2131296746;
	public static final int setup_message = 2131296749;
	public static final int setup_text = 2131296751;
	/**
	 * The three shaking buttons are apart. shaking_btn_red is 2131296558, shaking_btn_blue
	 * 2131296569 and shaking_btn 2131296572. Each one sits after the values of its own section.
	 */
	public static final int shaking_btn = 2131296572;
	public static final int shaking_btn_blue = 2131296569;
	public static final int shaking_btn_red = 2131296558;
	public static final int share = 2131296309;
	public static final int shareBtn = 2131296794;
	public static final int share_des = 2131296438;
	/**
	 * Three separate share groups appear in this list. share_qq to share_weixin_timeline hold
	 * 2131296419 to 2131296422. share_des to share_qqzone_btn hold 2131296438 to 2131296442. The
	 * btn_ names hold 2131296818 to 2131296823.
	 */
	public static final int share_qq = 2131296419;
	public static final int share_qq_btn = 2131296441;
	public static final int share_qqzone_btn = 2131296442;
	public static final int share_qzone = 2131296420;
	public static final int share_weixin = 2131296421;
	public static final int share_weixin_timeline = 2131296422;
	public static final int share_wxfriend_btn = 2131296439;
	public static final int share_wxtimeline_btn = 2131296440;
	public static final int shengfucai = 2131296400;
	public static final int shortcut = 2131296330;
	public static final int showCustom = 2131296263;
	public static final int showHome = 2131296260;
	public static final int showTitle = 2131296262;
	public static final int show_bg = 2131296475;
	public static final int show_bottom_bar = 2131296477;
	public static final int show_gongshi = 2131296476;
	public static final int show_layout = 2131296474;
	public static final int show_misses_btn = 2131296555;
	public static final int slide = 2131296283;
	public static final int slideLeft = 2131296285;
	public static final int slideRight = 2131296284;
	public static final int split_action_bar = 2131296314;
	public static final int ssq = 2131296353;
	public static final int start_btn = 2131296574;
	public static final int status = 2131296740;
	public static final int status1 = 2131296654;
	public static final int status2 = 2131296660;
	public static final int status3 = 2131296666;
	public static final int status4 = 2131296672;
	public static final int status_img = 2131296741;
	public static final int status_txt = 2131296742;
	public static final int stroke = 2131296265;
	public static final int subBody = 2131296584;
	public static final int submit_area = 2131296341;
	public static final int subtitle = 2131296713;
	public static final int switch_predict_type_btn = 2131296478;
	public static final int tabMode = 2131296258;
	public static final int tab_pager = 2131296529;
	public static final int tab_row = 2131296530;
	public static final int tab_strip = 2131296470;
	public static final int text = 2131296770;
	public static final int text_loading_des = 2131296375;
	public static final int threed = 2131296394;
	public static final int time = 2131296452;
	public static final int timeTextView = 2131296625;
	public static final int time_des = 2131296589;
	public static final int title = 2131296327;
	public static final int title2 = 2131296715;
	public static final int titleTextView = 2131296676;
	public static final int title_issue_date = 2131296484;
	public static final int title_kill_blue = 2131296492;
	public static final int title_kill_red = 2131296490;
	public static final int title_layout = 2131296403;
	public static final int title_recommend = 2131296494;
	public static final int title_recommend_blue = 2131296488;
	public static final int title_recommend_red = 2131296486;
	public static final int title_view = 2131296405;
	public static final int top = 2131296281;
	public static final int topLayout = 2131296527;
	public static final int top_action_bar = 2131296316;
	public static final int topbar = 2131296370;
	public static final int topbar_layout = 2131296536;
	/**
	 * total_hit_red_title (2131296753) comes just before total_hit_red (2131296754), and
	 * total_hit_blue_title (2131296755) just before total_hit_blue (2131296756).
	 */
	public static final int total_hit_blue = 2131296756;
	public static final int total_hit_blue_title = 2131296755;
	public static final int total_hit_red = 2131296754;
	public static final int total_hit_red_title = 2131296753;
	public static final int total_layout = 2131296752;
	public static final int total_up = 2131296757;
	public static final int touzhuBtn = 2131296448;
	public static final int trend = 2131296359;
	/**
	 * Most trend_set options follow a triple of layout, not-shown choice, shown choice. For the
	 * date option that is 2131296852, 2131296853 and 2131296854. gridline uses 2131296849 to
	 * 2131296851 and layer uses 2131296855 to 2131296857.
	 */
	public static final int trend_set_date_layout = 2131296852;
	public static final int trend_set_date_not_show = 2131296853;
	public static final int trend_set_date_show = 2131296854;
	public static final int trend_set_gridline_layout = 2131296849;
	public static final int trend_set_gridline_not_show = 2131296850;
	public static final int trend_set_gridline_show = 2131296851;
	/**
	 * trend_set_issue_layout is 2131296826. The choices rise one step at a time by issue count: 30
	 * is 2131296827, 50 is 2131296828, 100 is 2131296829, 200 is 2131296830, 300 is 2131296831 and
	 * 500 is 2131296832.
	 */
	public static final int trend_set_issue_100 = 2131296829;
	public static final int trend_set_issue_200 = 2131296830;
	public static final int trend_set_issue_30 = 2131296827;
	public static final int trend_set_issue_300 = 2131296831;
	public static final int trend_set_issue_50 = 2131296828;
	public static final int trend_set_issue_500 = 2131296832;
	public static final int trend_set_issue_layout = 2131296826;
	public static final int trend_set_layer_layout = 2131296855;
	public static final int trend_set_layer_not_show = 2131296856;
	public static final int trend_set_layer_show = 2131296857;
	public static final int trend_set_missdata_layout = 2131296843;
	public static final int trend_set_missdata_not_show = 2131296844;
	public static final int trend_set_missdata_pillar_layout = 2131296846;
	public static final int trend_set_missdata_pillar_not_show = 2131296847;
	public static final int trend_set_missdata_pillar_show = 2131296848;
	public static final int trend_set_missdata_show = 2131296845;
	/**
	 * The pin options keep the same layout, not, positive order. trend_set_pinissue_layout,
	 * trend_set_not_pinissue and trend_set_pinissue are 2131296858 to 2131296860.
	 * trend_set_pinheader_layout, trend_set_not_pinheader and trend_set_pinheader are 2131296861
	 * to 2131296863.
	 */
	public static final int trend_set_not_pinheader = 2131296862;
	public static final int trend_set_not_pinissue = 2131296859;
	public static final int trend_set_not_reverse = 2131296834;
	public static final int trend_set_not_scaleable = 2131296841;
	public static final int trend_set_not_show_brokenline = 2131296868;
	public static final int trend_set_not_show_numsbar = 2131296871;
	public static final int trend_set_not_show_titlebar = 2131296874;
	public static final int trend_set_not_showregion = 2131296865;
	public static final int trend_set_pinheader = 2131296863;
	public static final int trend_set_pinheader_layout = 2131296861;
	public static final int trend_set_pinissue = 2131296860;
	public static final int trend_set_pinissue_layout = 2131296858;
	public static final int trend_set_reverse = 2131296835;
	public static final int trend_set_reverse_layout = 2131296833;
	/**
	 * trend_set_scale_layout (2131296836) is followed by trend_set_scale_small (2131296837),
	 * trend_set_scale_mid (2131296838) and this trend_set_scale_large (2131296839). Name order
	 * lists large first.
	 */
	public static final int trend_set_scale_large = 2131296839;
	public static final int trend_set_scale_layout = 2131296836;
	public static final int trend_set_scale_mid = 2131296838;
	public static final int trend_set_scale_small = 2131296837;
	public static final int trend_set_scaleable = 2131296842;
	public static final int trend_set_scaleable_layout = 2131296840;
	public static final int trend_set_show_brokenline = 2131296869;
	public static final int trend_set_show_brokenline_layout = 2131296867;
	public static final int trend_set_show_numsbar = 2131296872;
	public static final int trend_set_show_numsbar_layout = 2131296870;
	public static final int trend_set_show_titlebar = 2131296875;
	public static final int trend_set_show_titlebar_layout = 2131296873;
	public static final int trend_set_showregion = 2131296866;
	public static final int trend_set_showregion_layout = 2131296864;
	public static final int trendview = 2131296374;
	public static final int triangle = 2131296278;
	public static final int tv_scan_result = 2131296706;
	public static final int unbindable_des_layout = 2131296427;
	public static final int underline = 2131296279;
	public static final int up = 2131296317;
	public static final int update = 2131296379;
	public static final int update_msg = 2131296638;
	public static final int update_msg1 = 2131296639;
	public static final int update_msg2 = 2131296640;
	public static final int update_setting = 2131296432;
	public static final int upload_status = 2131296637;
	public static final int useLogo = 2131296259;
	public static final int user = 2131296355;
	public static final int username = 2131296683;
	public static final int value = 2131296691;
	public static final int version = 2131296346;
	public static final int version_code = 2131296436;
	public static final int view_nums_btn = 2131296512;
	public static final int viewfinder_view = 2131296383;
	public static final int viewpager = 2131296471;
	public static final int views = 2131296684;
	public static final int webview = 2131296597;
	public static final int weiboBtn = 2131296366;
	public static final int weixinBtn = 2131296364;
	public static final int wifi_download = 2131296644;
	public static final int withText = 2131296274;
	public static final int wrapper = 2131296350;
	/**
	 * wushi (2131296797), yibai (2131296798) and wubai (2131296799) sit between hitResultTextView
	 * (2131296796) and section_title (2131296800). Their value order differs from their name
	 * order.
	 */
	public static final int wubai = 2131296799;
	public static final int wushi = 2131296797;
	public static final int yearTextView = 2131296779;
	public static final int yibai = 2131296798;
	public static final int yuce = 2131296357;
	public static final int zuqiu = 2131296396;
}
