package com.lanlatix.weparty.moment;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int colorNor = 0x57010000;

    public static int colorPre = 0x57010001;

    public static int gradientColors = 0x57010002;

    public static int gradientOrientation = 0x57010003;

    public static int gradientPosition = 0x57010004;

    public static int iconText = 0x57010005;

    public static int shadowColor = 0x57010006;

    public static int shadowDx = 0x57010007;

    public static int shadowDy = 0x57010008;

    public static int shadowRadius = 0x57010009;

    public static int strokeColor = 0x5701000a;

    public static int strokeWidth = 0x5701000b;
  }

  public static final class drawable {
    private drawable() {}

    public static int moment_add_photo_bg = 0x57020000;

    public static int moment_auto_translate_close_ic = 0x57020001;

    public static int moment_auto_translate_more_ic = 0x57020002;

    public static int moment_auto_translate_open_ic = 0x57020003;

    public static int moment_chat_sent_ic = 0x57020004;

    public static int moment_comment_ic = 0x57020005;

    public static int moment_country_tab_text_color_sel = 0x57020006;

    public static int moment_gift_iv = 0x57020007;

    public static int moment_input_cursor = 0x57020008;

    public static int moment_item_gift_nor = 0x57020009;

    public static int moment_item_gift_pre = 0x5702000a;

    public static int moment_item_more_operation_bg = 0x5702000b;

    public static int moment_item_photo_cancel = 0x5702000c;

    public static int moment_iv_back = 0x5702000d;

    public static int moment_like_avatar_more_bg = 0x5702000e;

    public static int moment_like_name_ic = 0x5702000f;

    public static int moment_like_reply_bg = 0x57020010;

    public static int moment_more_operation_ic = 0x57020011;

    public static int moment_msg_delete_bg = 0x57020012;

    public static int moment_msg_ic = 0x57020013;

    public static int moment_msg_item_bg = 0x57020014;

    public static int moment_msg_press_bg = 0x57020015;

    public static int moment_pub_add_ic = 0x57020016;

    public static int moment_pub_cancel = 0x57020017;

    public static int moment_pub_cancel_ic = 0x57020018;

    public static int moment_pub_ic = 0x57020019;

    public static int moment_pub_visible_range_ic = 0x5702001a;

    public static int moment_pub_visible_range_select_ic = 0x5702001b;

    public static int moment_publish_ic = 0x5702001c;

    public static int moment_reply_operation_bg_content = 0x5702001d;

    public static int moment_reply_operation_bg_triangle = 0x5702001e;

    public static int moment_sex_female_bg = 0x5702001f;

    public static int moment_sex_male_bg = 0x57020020;

    public static int moment_topic_position_edit_ic = 0x57020021;

    public static int moment_translate_ic = 0x57020022;

    public static int moment_transtale_operator_dialog_arrow = 0x57020023;

    public static int moment_user_follow_bg_nor = 0x57020024;

    public static int moment_visible_range_ic = 0x57020025;
  }

  public static final class id {
    private id() {}

    public static int announcement_tv = 0x57030000;

    public static int app_bar_layout = 0x57030001;

    public static int barrier = 0x57030002;

    public static int btn_cancel = 0x57030003;

    public static int btn_confirm = 0x57030004;

    public static int btn_more = 0x57030005;

    public static int cl_add = 0x57030006;

    public static int cl_bottom = 0x57030007;

    public static int cl_comment = 0x57030008;

    public static int cl_group = 0x57030009;

    public static int cl_like = 0x5703000a;

    public static int cl_photo = 0x5703000b;

    public static int cl_pub_visible_rang = 0x5703000c;

    public static int cl_top = 0x5703000d;

    public static int cl_visible_range_all = 0x5703000e;

    public static int cl_visible_range_friends = 0x5703000f;

    public static int common_tab_layout = 0x57030010;

    public static int coordinator = 0x57030011;

    public static int country_tab_layout = 0x57030012;

    public static int cv_bot = 0x57030013;

    public static int dot_view = 0x57030014;

    public static int edit_text = 0x57030015;

    public static int el_content = 0x57030016;

    public static int empty_error_view = 0x57030017;

    public static int et_content = 0x57030018;

    public static int expand_content_tv = 0x57030019;

    public static int expand_helper_tv = 0x5703001a;

    public static int expand_iv = 0x5703001b;

    public static int expand_ll = 0x5703001c;

    public static int expand_root_fl = 0x5703001d;

    public static int expand_tv = 0x5703001e;

    public static int fcv_content = 0x5703001f;

    public static int fl_root = 0x57030020;

    public static int fv_bottom = 0x57030021;

    public static int gender = 0x57030022;

    public static int gift_effect_view = 0x57030023;

    public static int horizontal = 0x57030024;

    public static int ic_tab_selected = 0x57030025;

    public static int il_user = 0x57030026;

    public static int il_user_info = 0x57030027;

    public static int input_cl = 0x57030028;

    public static int iv_avatar = 0x57030029;

    public static int iv_avatar_frame = 0x5703002a;

    public static int iv_back = 0x5703002b;

    public static int iv_cancel = 0x5703002c;

    public static int iv_comment = 0x5703002d;

    public static int iv_follow = 0x5703002e;

    public static int iv_gift = 0x5703002f;

    public static int iv_indicator = 0x57030030;

    public static int iv_like = 0x57030031;

    public static int iv_message = 0x57030032;

    public static int iv_moment_bg = 0x57030033;

    public static int iv_moment_photo = 0x57030034;

    public static int iv_more_ic = 0x57030035;

    public static int iv_more_operation = 0x57030036;

    public static int iv_msg_delete = 0x57030037;

    public static int iv_offical = 0x57030038;

    public static int iv_official = 0x57030039;

    public static int iv_photo = 0x5703003a;

    public static int iv_publish_moment = 0x5703003b;

    public static int iv_room_wave = 0x5703003c;

    public static int iv_room_wave_bg = 0x5703003d;

    public static int iv_see = 0x5703003e;

    public static int iv_selec_1 = 0x5703003f;

    public static int iv_selec_2 = 0x57030040;

    public static int iv_single = 0x57030041;

    public static int iv_single_official = 0x57030042;

    public static int iv_tab_icon = 0x57030043;

    public static int iv_top_bg = 0x57030044;

    public static int iv_translate = 0x57030045;

    public static int iv_translate_ic = 0x57030046;

    public static int layout_like_comment = 0x57030047;

    public static int ll_like_reply = 0x57030048;

    public static int ll_operator = 0x57030049;

    public static int message_dot_view = 0x5703004a;

    public static int momentTab = 0x5703004b;

    public static int moment_detail = 0x5703004c;

    public static int moment_like_text_view = 0x5703004d;

    public static int moment_list_view_page = 0x5703004e;

    public static int moment_user_info_view = 0x5703004f;

    public static int mv_comment = 0x57030050;

    public static int mv_gift = 0x57030051;

    public static int mv_like = 0x57030052;

    public static int niv_photo = 0x57030053;

    public static int refresh_layout = 0x57030054;

    public static int rv_comment = 0x57030055;

    public static int rv_detail = 0x57030056;

    public static int rv_like_avatar = 0x57030057;

    public static int rv_like_list = 0x57030058;

    public static int rv_likes = 0x57030059;

    public static int rv_moment = 0x5703005a;

    public static int rv_moment_photo = 0x5703005b;

    public static int rv_photo = 0x5703005c;

    public static int s_line = 0x5703005d;

    public static int send_btn = 0x5703005e;

    public static int send_gift_combo_view = 0x5703005f;

    public static int send_gift_notice_view = 0x57030060;

    public static int show_origin_tv = 0x57030061;

    public static int static_gift_effect_view = 0x57030062;

    public static int svip_level = 0x57030063;

    public static int top_bar = 0x57030064;

    public static int top_view = 0x57030065;

    public static int tv_age_sex = 0x57030066;

    public static int tv_cancel = 0x57030067;

    public static int tv_comment_num = 0x57030068;

    public static int tv_content = 0x57030069;

    public static int tv_count_comment = 0x5703006a;

    public static int tv_count_like = 0x5703006b;

    public static int tv_delete = 0x5703006c;

    public static int tv_expand = 0x5703006d;

    public static int tv_gift_send_num = 0x5703006e;

    public static int tv_like = 0x5703006f;

    public static int tv_like_count = 0x57030070;

    public static int tv_like_more = 0x57030071;

    public static int tv_like_num = 0x57030072;

    public static int tv_more_operator = 0x57030073;

    public static int tv_msg_moment = 0x57030074;

    public static int tv_msg_time = 0x57030075;

    public static int tv_msg_tips = 0x57030076;

    public static int tv_name = 0x57030077;

    public static int tv_pub_visible_range = 0x57030078;

    public static int tv_reply = 0x57030079;

    public static int tv_reply2 = 0x5703007a;

    public static int tv_reply_1 = 0x5703007b;

    public static int tv_reply_2 = 0x5703007c;

    public static int tv_reply_content = 0x5703007d;

    public static int tv_reply_no = 0x5703007e;

    public static int tv_reply_time = 0x5703007f;

    public static int tv_report = 0x57030080;

    public static int tv_save = 0x57030081;

    public static int tv_send = 0x57030082;

    public static int tv_show_origin = 0x57030083;

    public static int tv_tab = 0x57030084;

    public static int tv_tab_title = 0x57030085;

    public static int tv_time = 0x57030086;

    public static int tv_title = 0x57030087;

    public static int tv_translate_operator = 0x57030088;

    public static int tv_visible_all = 0x57030089;

    public static int tv_visible_friends = 0x5703008a;

    public static int user_level = 0x5703008b;

    public static int v_line = 0x5703008c;

    public static int v_more_left_mask = 0x5703008d;

    public static int vertical = 0x5703008e;

    public static int viewPager = 0x5703008f;

    public static int view_translate_click = 0x57030090;

    public static int view_translate_more = 0x57030091;

    public static int vip_level = 0x57030092;

    public static int vp_country_host = 0x57030093;

    public static int vp_country_list = 0x57030094;

    public static int wav_bg = 0x57030095;

    public static int wheel_day = 0x57030096;

    public static int wheel_day2 = 0x57030097;

    public static int wheel_hour = 0x57030098;

    public static int wheel_hour2 = 0x57030099;

    public static int wheel_minute = 0x5703009a;

    public static int wheel_minute2 = 0x5703009b;
  }

  public static final class layout {
    private layout() {}

    public static int activity_moment_detail = 0x57040000;

    public static int activity_moment_like_list = 0x57040001;

    public static int activity_moment_message_list = 0x57040002;

    public static int activity_moment_new_detail = 0x57040003;

    public static int activity_moment_personal = 0x57040004;

    public static int activity_moment_publish = 0x57040005;

    public static int activity_moment_publish_range = 0x57040006;

    public static int dialog_moment_auto_translate_operator = 0x57040007;

    public static int dialog_moment_comment_input = 0x57040008;

    public static int dialog_moment_operation = 0x57040009;

    public static int dialog_moment_select_top_time = 0x5704000a;

    public static int dialog_reply_operation = 0x5704000b;

    public static int fragment_moment = 0x5704000c;

    public static int fragment_moment_country_tab = 0x5704000d;

    public static int fragment_moment_like_list = 0x5704000e;

    public static int fragment_moment_square = 0x5704000f;

    public static int item_moment_comment_count_detail = 0x57040010;

    public static int item_moment_comment_detail = 0x57040011;

    public static int item_moment_gift = 0x57040012;

    public static int item_moment_info_detail = 0x57040013;

    public static int item_moment_like_avatar = 0x57040014;

    public static int item_moment_like_count_detail = 0x57040015;

    public static int item_moment_like_detail = 0x57040016;

    public static int item_moment_like_user = 0x57040017;

    public static int item_moment_list_error_empty = 0x57040018;

    public static int item_moment_msgs_list = 0x57040019;

    public static int item_moment_photo_image = 0x5704001a;

    public static int item_moment_pub_photo = 0x5704001b;

    public static int item_moment_reply_list = 0x5704001c;

    public static int item_moment_square = 0x5704001d;

    public static int layout_expand_moment = 0x5704001e;

    public static int layout_expand_moment_topic_content = 0x5704001f;

    public static int layout_moment_content_expand = 0x57040020;

    public static int layout_moment_country_tab = 0x57040021;

    public static int layout_moment_custom_comment_view = 0x57040022;

    public static int layout_moment_detail = 0x57040023;

    public static int layout_moment_item_like_comment = 0x57040024;

    public static int layout_moment_member = 0x57040025;

    public static int layout_moment_member_info_view = 0x57040026;

    public static int layout_moment_photo_view = 0x57040027;

    public static int layout_moment_tab = 0x57040028;

    public static int tab_moment_list = 0x57040029;
  }

  public static final class string {
    private string() {}

    public static int moment_activity_select_past_time = 0x57050000;

    public static int moment_comment_hint = 0x57050001;

    public static int moment_comment_label = 0x57050002;

    public static int moment_data_empty = 0x57050003;

    public static int moment_data_msg_empty = 0x57050004;

    public static int moment_detail_title = 0x57050005;

    public static int moment_error_function_block = 0x57050006;

    public static int moment_item_count_comment = 0x57050007;

    public static int moment_item_count_like = 0x57050008;

    public static int moment_item_name_liked = 0x57050009;

    public static int moment_item_user_followed = 0x5705000a;

    public static int moment_item_user_unfollow = 0x5705000b;

    public static int moment_like_avatar_more_label = 0x5705000c;

    public static int moment_like_label = 0x5705000d;

    public static int moment_like_list_title = 0x5705000e;

    public static int moment_list_operation_cancel = 0x5705000f;

    public static int moment_list_operation_delete = 0x57050010;

    public static int moment_list_operation_report = 0x57050011;

    public static int moment_list_operation_sticky = 0x57050012;

    public static int moment_list_tab_following = 0x57050013;

    public static int moment_list_tab_square = 0x57050014;

    public static int moment_message_list_title = 0x57050015;

    public static int moment_msg_list_title = 0x57050016;

    public static int moment_msg_reply_deleted = 0x57050017;

    public static int moment_reply_more_tips = 0x57050018;

    public static int moment_reply_operation_delete = 0x57050019;

    public static int moment_topic_add_reply_ellipse = 0x5705001a;

    public static int moment_topic_comment_command_self_label = 0x5705001b;

    public static int moment_topic_comment_hint_label = 0x5705001c;

    public static int moment_topic_comment_like_self_label = 0x5705001d;

    public static int moment_topic_comment_like_self_more_label = 0x5705001e;

    public static int moment_topic_comment_reply_label = 0x5705001f;

    public static int moment_topic_comment_reply_self_label = 0x57050020;

    public static int moment_topic_comment_time_hour = 0x57050021;

    public static int moment_topic_comment_time_minute = 0x57050022;

    public static int moment_topic_confirm_label = 0x57050023;

    public static int moment_topic_create_status_just = 0x57050024;

    public static int moment_topic_delete_tips = 0x57050025;

    public static int moment_topic_delete_warn_tips = 0x57050026;

    public static int moment_topic_gift_count_add = 0x57050027;

    public static int moment_topic_no_comment = 0x57050028;

    public static int moment_topic_no_content = 0x57050029;

    public static int moment_topic_no_gift = 0x5705002a;

    public static int moment_topic_no_like = 0x5705002b;

    public static int moment_topic_no_like_comment = 0x5705002c;

    public static int moment_topic_pub_hint_tips = 0x5705002d;

    public static int moment_topic_pub_range_ok_label = 0x5705002e;

    public static int moment_topic_pub_range_save_label = 0x5705002f;

    public static int moment_topic_pub_range_title = 0x57050030;

    public static int moment_topic_pub_title = 0x57050031;

    public static int moment_topic_pub_visible_all_desc = 0x57050032;

    public static int moment_topic_pub_visible_all_tips = 0x57050033;

    public static int moment_topic_pub_visible_friend_desc = 0x57050034;

    public static int moment_topic_pub_visible_friend_tips = 0x57050035;

    public static int moment_topic_sticky_choose_label = 0x57050036;

    public static int moment_topic_sticky_not_pinned_label = 0x57050037;

    public static int moment_topic_sticky_position_enter_label = 0x57050038;

    public static int moment_topic_sticky_top_position = 0x57050039;

    public static int moment_topic_sticky_top_status = 0x5705003a;

    public static int moment_topic_sticky_top_time = 0x5705003b;

    public static int momnet_comment_more_than_time = 0x5705003c;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] GiftTextView = { 0x57010002, 0x57010003, 0x57010004, 0x57010006, 0x57010007, 0x57010008, 0x57010009, 0x5701000a, 0x5701000b };

    public static int GiftTextView_gradientColors = 0;

    public static int GiftTextView_gradientOrientation = 1;

    public static int GiftTextView_gradientPosition = 2;

    public static int GiftTextView_shadowColor = 3;

    public static int GiftTextView_shadowDx = 4;

    public static int GiftTextView_shadowDy = 5;

    public static int GiftTextView_shadowRadius = 6;

    public static int GiftTextView_strokeColor = 7;

    public static int GiftTextView_strokeWidth = 8;

    public static int[] MomentTab = { 0x57010000, 0x57010001, 0x57010005 };

    public static int MomentTab_colorNor = 0;

    public static int MomentTab_colorPre = 1;

    public static int MomentTab_iconText = 2;
  }
}
