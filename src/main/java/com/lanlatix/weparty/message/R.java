package com.lanlatix.weparty.message;

public final class R {
  private R() {}

  public static final class color {
    public static int color_msg_pop_bg = 1962999808;

    private color() {}
  }

  public static final class drawable {
    public static int message_activity_reward_ic = 1963065344;

    public static int message_anchor_flag = 1963065345;

    public static int message_btn_send_selector = 1963065346;

    public static int message_bubble_arrow_ic = 1963065347;

    public static int message_bubble_arrow_mine_ic = 1963065348;

    public static int message_bubble_ic = 1963065349;

    public static int message_bubble_mine_ic = 1963065350;

    public static int message_customer_service_flag_bg = 1963065351;

    public static int message_customer_service_ic = 1963065352;

    public static int message_family_invite_bg = 1963065353;

    public static int message_family_join_btn = 1963065354;

    public static int message_follow_ic = 1963065355;

    public static int message_follow_ic_selector = 1963065356;

    public static int message_followed_ic = 1963065357;

    public static int message_friend_add_ic = 1963065358;

    public static int message_gift_notice_ic = 1963065359;

    public static int message_home_entry_friend_ic = 1963065360;

    public static int message_home_entry_gift_bg = 1963065361;

    public static int message_home_entry_gift_ic = 1963065362;

    public static int message_home_entry_official_bg = 1963065363;

    public static int message_home_entry_reward_bg = 1963065364;

    public static int message_home_entry_reward_ic = 1963065365;

    public static int message_input_cursor = 1963065366;

    public static int message_invite_group_img = 1963065367;

    public static int message_item_profile_bg = 1963065368;

    public static int message_item_profile_end_ic = 1963065369;

    public static int message_item_profile_room_wave = 1963065370;

    public static int message_item_profile_start_ic = 1963065371;

    public static int message_item_profile_tags_layout_bg = 1963065372;

    public static int message_item_profile_view_home_iv = 1963065373;

    public static int message_marriage_proposal = 1963065374;

    public static int message_match_lightning_ic = 1963065375;

    public static int message_media_input_ic = 1963065376;

    public static int message_more_ic = 1963065377;

    public static int message_notification_close_ic = 1963065378;

    public static int message_offical_avatar = 1963065379;

    public static int message_official_mark_ic = 1963065380;

    public static int message_open_bg = 1963065381;

    public static int message_open_notification_bg = 1963065382;

    public static int message_open_notification_ic = 1963065383;

    public static int message_pop_arrow_ic = 1963065384;

    public static int message_send_failed_ic = 1963065385;

    public static int message_send_loading_drawable = 1963065386;

    public static int message_sending_ic = 1963065387;

    public static int message_session_user_offline_ic = 1963065388;

    public static int message_session_user_online_ic = 1963065389;

    public static int message_text_bg = 1963065390;

    public static int message_text_bg_offical_reward = 1963065391;

    public static int message_top_bg = 1963065392;

    public static int message_user_online_ic = 1963065393;

    public static int message_wedding_invitation_bg = 1963065394;

    public static int message_wedding_invitation_btn_bg = 1963065395;

    private drawable() {}
  }

  public static final class id {
    public static int anim_heart = 1963130880;

    public static int avatar = 1963130881;

    public static int avatar_ic = 1963130882;

    public static int avatar_iv = 1963130883;

    public static int avatar_mask = 1963130884;

    public static int back_iv = 1963130885;

    public static int bg = 1963130886;

    public static int bottom_layout = 1963130887;

    public static int btn_check = 1963130888;

    public static int btn_close = 1963130889;

    public static int btn_copy = 1963130890;

    public static int btn_delete = 1963130891;

    public static int btn_follow = 1963130892;

    public static int btn_hide = 1963130893;

    public static int btn_join = 1963130894;

    public static int btn_open = 1963130895;

    public static int chat_match_result = 1963130896;

    public static int chat_match_status = 1963130897;

    public static int chat_rule = 1963130898;

    public static int cl_good = 1963130899;

    public static int cl_msg_content = 1963130900;

    public static int cl_notification = 1963130901;

    public static int cl_title = 1963130902;

    public static int cl_top = 1963130903;

    public static int close_btn = 1963130904;

    public static int container_layout = 1963130905;

    public static int content_layout = 1963130906;

    public static int customer_service = 1963130907;

    public static int dot_friend_request = 1963130908;

    public static int dot_gift = 1963130909;

    public static int dot_reward = 1963130910;

    public static int empty_error_view = 1963130911;

    public static int et_msg = 1963130912;

    public static int female_icon = 1963130913;

    public static int female_text = 1963130914;

    public static int friend_title_tv = 1963130915;

    public static int gender = 1963130916;

    public static int gl_middle = 1963130917;

    public static int gl_text_bottom = 1963130918;

    public static int icon = 1963130919;

    public static int index_friend = 1963130920;

    public static int index_message = 1963130921;

    public static int iv_arrow = 1963130922;

    public static int iv_avatar = 1963130923;

    public static int iv_content = 1963130924;

    public static int iv_follow = 1963130925;

    public static int iv_friend_add = 1963130926;

    public static int iv_friend_request = 1963130927;

    public static int iv_game = 1963130928;

    public static int iv_gift = 1963130929;

    public static int iv_good = 1963130930;

    public static int iv_high_potential = 1963130931;

    public static int iv_home = 1963130932;

    public static int iv_more = 1963130933;

    public static int iv_nation = 1963130934;

    public static int iv_notification_ic = 1963130935;

    public static int iv_official_gift = 1963130936;

    public static int iv_official_mark = 1963130937;

    public static int iv_online_status = 1963130938;

    public static int iv_photo = 1963130939;

    public static int iv_play = 1963130940;

    public static int iv_reward = 1963130941;

    public static int iv_top_bg = 1963130942;

    public static int layout_chat_item = 1963130943;

    public static int layout_mask = 1963130944;

    public static int layout_msg_content = 1963130945;

    public static int layout_msg_content_wrapper = 1963130946;

    public static int level_view = 1963130947;

    public static int ll_share_facebook = 1963130948;

    public static int ll_share_whatsapp = 1963130949;

    public static int male_icon = 1963130950;

    public static int male_text = 1963130951;

    public static int match_btn = 1963130952;

    public static int match_failed_ic = 1963130953;

    public static int match_failed_layout = 1963130954;

    public static int match_people = 1963130955;

    public static int matching_avatar_iv = 1963130956;

    public static int matching_svga = 1963130957;

    public static int media_input_iv = 1963130958;

    public static int message_bg = 1963130959;

    public static int message_content = 1963130960;

    public static int message_family_invite_bg = 1963130961;

    public static int message_left_avatar = 1963130962;

    public static int message_left_avatar_frame = 1963130963;

    public static int message_list_fcv = 1963130964;

    public static int message_right_avatar = 1963130965;

    public static int message_right_avatar_frame = 1963130966;

    public static int message_title = 1963130967;

    public static int message_title_tv = 1963130968;

    public static int more_iv = 1963130969;

    public static int name = 1963130970;

    public static int name_cl = 1963130971;

    public static int niv_image = 1963130972;

    public static int online_status = 1963130973;

    public static int pb_msg_state = 1963130974;

    public static int refresh_layout = 1963130975;

    public static int remain_times = 1963130976;

    public static int rematch_btn = 1963130977;

    public static int reward_list_rv = 1963130978;

    public static int room_wave = 1963130979;

    public static int rv_chat_list = 1963130980;

    public static int rv_message = 1963130981;

    public static int rv_message_list = 1963130982;

    public static int rv_reward = 1963130983;

    public static int scroll_view = 1963130984;

    public static int sex = 1963130985;

    public static int sub_title = 1963130986;

    public static int svga_iv = 1963130987;

    public static int tags_layout = 1963130988;

    public static int text = 1963130989;

    public static int title = 1963130990;

    public static int title_official = 1963130991;

    public static int title_tv = 1963130992;

    public static int top_bar = 1963130993;

    public static int top_bar_layout = 1963130994;

    public static int tv_btn_confirm = 1963130995;

    public static int tv_content = 1963130996;

    public static int tv_follow = 1963130997;

    public static int tv_friend_request = 1963130998;

    public static int tv_gift = 1963130999;

    public static int tv_give_you = 1963131000;

    public static int tv_good_num = 1963131001;

    public static int tv_id = 1963131002;

    public static int tv_invite_desc = 1963131003;

    public static int tv_invite_text = 1963131004;

    public static int tv_invite_title = 1963131005;

    public static int tv_merchant = 1963131006;

    public static int tv_miss_important_new = 1963131007;

    public static int tv_msg = 1963131008;

    public static int tv_msg_content = 1963131009;

    public static int tv_msg_link = 1963131010;

    public static int tv_msg_num = 1963131011;

    public static int tv_msg_title = 1963131012;

    public static int tv_name = 1963131013;

    public static int tv_new = 1963131014;

    public static int tv_open_notification = 1963131015;

    public static int tv_proposal_text = 1963131016;

    public static int tv_reward = 1963131017;

    public static int tv_rule = 1963131018;

    public static int tv_show_origin = 1963131019;

    public static int tv_time = 1963131020;

    public static int tv_time_line = 1963131021;

    public static int tv_title = 1963131022;

    public static int tv_wedding = 1963131023;

    public static int tv_wedding_time = 1963131024;

    public static int v_friend_request = 1963131025;

    public static int v_gift = 1963131026;

    public static int v_reward = 1963131027;

    public static int v_s_vip_level = 1963131028;

    public static int view_container = 1963131029;

    public static int vp_page = 1963131030;

    private id() {}
  }

  public static final class layout {
    public static int activity_chat_detail = 1963196416;

    public static int activity_chat_match = 1963196417;

    public static int activity_chat_match_intent_select = 1963196418;

    public static int activity_gift_notice = 1963196419;

    public static int activity_message = 1963196420;

    public static int activity_message_reward_info = 1963196421;

    public static int chat_list_error_empty = 1963196422;

    public static int dialog_msg_pop = 1963196423;

    public static int fragment_chat_match = 1963196424;

    public static int fragment_chat_match_intent_select = 1963196425;

    public static int fragment_message_home = 1963196426;

    public static int fragment_message_list = 1963196427;

    public static int item_chat = 1963196428;

    public static int item_gift_notice = 1963196429;

    public static int item_message = 1963196430;

    public static int item_message_family_invite = 1963196431;

    public static int item_message_family_invite_out = 1963196432;

    public static int item_message_image_in = 1963196433;

    public static int item_message_image_out = 1963196434;

    public static int item_message_invite_group_in = 1963196435;

    public static int item_message_invite_group_out = 1963196436;

    public static int item_message_limit = 1963196437;

    public static int item_message_marriage_proposal_in = 1963196438;

    public static int item_message_marriage_proposal_out = 1963196439;

    public static int item_message_mine = 1963196440;

    public static int item_message_official = 1963196441;

    public static int item_message_official_reward = 1963196442;

    public static int item_message_profile = 1963196443;

    public static int item_message_room_game_invitation_in = 1963196444;

    public static int item_message_room_game_invitation_out = 1963196445;

    public static int item_message_tips = 1963196446;

    public static int item_message_top_entry = 1963196447;

    public static int item_message_unknow = 1963196448;

    public static int item_message_video_in = 1963196449;

    public static int item_message_video_out = 1963196450;

    public static int item_message_wedding_invitation_in = 1963196451;

    public static int item_message_wedding_invitation_out = 1963196452;

    public static int item_official_reward = 1963196453;

    public static int item_official_reward_list = 1963196454;

    public static int layout_chat_match_intent_select = 1963196455;

    public static int layout_customer_service_flag = 1963196456;

    public static int layout_shared_to_friend = 1963196457;

    private layout() {}
  }

  public static final class string {
    public static int message_activity_reward_below = 1963261952;

    public static int message_chat_list_empty = 1963261953;

    public static int message_chat_matching = 1963261954;

    public static int message_copy = 1963261955;

    public static int message_delete = 1963261956;

    public static int message_delete_capital_first = 1963261957;

    public static int message_delete_tip = 1963261958;

    public static int message_do_not_miss_important_messages = 1963261959;

    public static int message_family_invite_text = 1963261960;

    public static int message_follow_capital_first = 1963261961;

    public static int message_followed_capital_first = 1963261962;

    public static int message_followed_successfully = 1963261963;

    public static int message_gift_notice = 1963261964;

    public static int message_gift_notice_new_msg = 1963261965;

    public static int message_gift_notice_rule = 1963261966;

    public static int message_gift_notice_rule_detail = 1963261967;

    public static int message_give_you = 1963261968;

    public static int message_hidden_tips = 1963261969;

    public static int message_hide_capital_first = 1963261970;

    public static int message_hint_chat_input = 1963261971;

    public static int message_identity = 1963261972;

    public static int message_match_chat_rule = 1963261973;

    public static int message_match_people = 1963261974;

    public static int message_open = 1963261975;

    public static int message_open_notification = 1963261976;

    public static int message_remain_times = 1963261977;

    public static int message_send = 1963261978;

    public static int message_send_limit_tips = 1963261979;

    public static int message_size_limited = 1963261980;

    public static int message_title = 1963261981;

    public static int message_today = 1963261982;

    public static int message_view_home = 1963261983;

    public static int message_yesterday = 1963261984;

    private string() {}
  }
}
