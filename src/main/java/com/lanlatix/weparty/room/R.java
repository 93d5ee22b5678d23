package com.lanlatix.weparty.room;

public final class R {
  private R() {}

  public static final class anim {
    public static int room_game_exit_to_icon = 0x7d010000;

    public static int room_roulette_pop_tip_enter_anim = 0x7d010001;

    public static int room_roulette_pop_tip_exit_anim = 0x7d010002;

    public static int room_slide_in_from_top = 0x7d010003;

    public static int room_slide_out_from_bottom = 0x7d010004;

    private anim() {}
  }

  public static final class attr {
    public static int base_size = 0x7d020000;

    public static int bottomLine = 0x7d020001;

    public static int fallingSpeed = 0x7d020002;

    public static int frame_style = 0x7d020003;

    public static int giftHeight = 0x7d020004;

    public static int giftWidth = 0x7d020005;

    public static int maxWaveSize = 0x7d020006;

    public static int minWaveSize = 0x7d020007;

    public static int scale = 0x7d020008;

    public static int textSize = 0x7d020009;

    public static int title = 0x7d02000a;

    public static int waveCount = 0x7d02000b;

    private attr() {}
  }

  public static final class color {
    public static int color_66FFFFFF = 0x7d030000;

    public static int color_80FFFFFF = 0x7d030001;

    public static int color_FFF890B6 = 0x7d030002;

    public static int color_FFFEF133 = 0x7d030003;

    public static int color_FFFFF3F9 = 0x7d030004;

    public static int room_game_setting_item_text_color_sel = 0x7d030005;

    private color() {}
  }

  public static final class dimen {
    public static int room_chat_image_view_long_side = 0x7d040000;

    public static int room_game_bottom_banner_width = 0x7d040001;

    public static int room_game_layout_margin_end = 0x7d040002;

    public static int room_game_on_mic_guide_arrow_width = 0x7d040003;

    public static int room_game_top_banner_width = 0x7d040004;

    public static int room_list_float_country_tab_padding_vertical = 0x7d040005;

    public static int room_list_horizontal_padding = 0x7d040006;

    public static int room_list_item_padding_top = 0x7d040007;

    public static int room_pk_mvp_bubble_arrow_width = 0x7d040008;

    public static int room_play_center_entrance_horizontal_padding = 0x7d040009;

    public static int room_roulette_tip_margin_start = 0x7d04000a;

    public static int room_roulette_tip_min_height = 0x7d04000b;

    private dimen() {}
  }

  public static final class drawable {
    public static int arrow_bottom_ic = 0x7d050000;

    public static int bets_count_coins_pile_ic = 0x7d050001;

    public static int bg_current_room_task = 0x7d050002;

    public static int bg_float_chat_room_bg = 0x7d050003;

    public static int bg_game_coin = 0x7d050004;

    public static int bg_game_entrance_mask = 0x7d050005;

    public static int bg_room_family_avatar_border = 0x7d050006;

    public static int bg_room_family_avatar_border_2 = 0x7d050007;

    public static int bg_room_family_cp_name = 0x7d050008;

    public static int bg_room_family_group_avatar_border = 0x7d050009;

    public static int bg_room_family_item_mask = 0x7d05000a;

    public static int bg_room_family_label = 0x7d05000b;

    public static int bg_room_inner_banner = 0x7d05000c;

    public static int bg_room_mic_member_accept = 0x7d05000d;

    public static int bg_room_mic_member_reject = 0x7d05000e;

    public static int bg_room_rank = 0x7d05000f;

    public static int bg_room_rank_nav = 0x7d050010;

    public static int bg_room_rank_tab_select = 0x7d050011;

    public static int bg_room_task_encourage = 0x7d050012;

    public static int bg_room_theme_mask = 0x7d050013;

    public static int bg_user_req_help = 0x7d050014;

    public static int bg_voice_translate_view = 0x7d050015;

    public static int btn_user_req_help_action = 0x7d050016;

    public static int ralsatra_bet_bg = 0x7d050017;

    public static int ralsatra_bet_input_bg = 0x7d050018;

    public static int ralsatra_bet_minus_disable_ic = 0x7d050019;

    public static int ralsatra_bet_minus_ic = 0x7d05001a;

    public static int ralsatra_bet_minus_pressed_ic = 0x7d05001b;

    public static int ralsatra_bet_plus_disable_ic = 0x7d05001c;

    public static int ralsatra_bet_plus_ic = 0x7d05001d;

    public static int ralsatra_bet_plus_pressed_ic = 0x7d05001e;

    public static int ralsatra_close_ic = 0x7d05001f;

    public static int ralsatra_help_ic = 0x7d050020;

    public static int ralsatra_match_bet_btn_bg = 0x7d050021;

    public static int ralsatra_match_bet_minus_sel = 0x7d050022;

    public static int ralsatra_match_bet_plus_sel = 0x7d050023;

    public static int ralsatra_match_bg = 0x7d050024;

    public static int ralsatra_match_coins_ic = 0x7d050025;

    public static int ralsatra_match_player_avatar_cover_ic = 0x7d050026;

    public static int ralsatra_match_player_unknown_ic = 0x7d050027;

    public static int ralsatra_match_vs_ic = 0x7d050028;

    public static int ralsatra_single_match_player_radar_ic = 0x7d050029;

    public static int ralsatra_single_match_status_bg = 0x7d05002a;

    public static int common_47484d_radius_6_bg = 0x7d05002b;

    public static int commonui_checked_disable_ic = 0x7d05002c;

    public static int commonui_checked_ic = 0x7d05002d;

    public static int country_select_item_more_ic = 0x7d05002e;

    public static int dialog_game_compensate_content_bg = 0x7d05002f;

    public static int dialog_play_game_reward_content_bg = 0x7d050030;

    public static int dialog_play_game_reward_top_bg = 0x7d050031;

    public static int explore_country_select_mask = 0x7d050032;

    public static int game_compensate_top_bg = 0x7d050033;

    public static int game_entrance_download_progress = 0x7d050034;

    public static int game_reward_coin_ic = 0x7d050035;

    public static int gift_send_btn_bg = 0x7d050036;

    public static int home_img_ranking_charm = 0x7d050037;

    public static int home_img_ranking_contribution = 0x7d050038;

    public static int home_img_ranking_room = 0x7d050039;

    public static int ic_room_task_completed = 0x7d05003a;

    public static int invite_member_search_bg = 0x7d05003b;

    public static int invite_member_search_ic = 0x7d05003c;

    public static int item_play_game_reward_bg = 0x7d05003d;

    public static int item_play_game_reward_item_tag_bg = 0x7d05003e;

    public static int oblanex_match_bg = 0x7d05003f;

    public static int lucky_fruit_entry_ic = 0x7d050040;

    public static int lucky_game_rank_level_1 = 0x7d050041;

    public static int lucky_game_rank_level_2 = 0x7d050042;

    public static int lucky_game_rank_level_3 = 0x7d050043;

    public static int lucky_game_rank_level_4 = 0x7d050044;

    public static int lucky_pro_entry_ic = 0x7d050045;

    public static int mic_grab_light_ic = 0x7d050046;

    public static int mic_grab_room_bg = 0x7d050047;

    public static int new_user_reward_title_bg = 0x7d050048;

    public static int play_entrance_more = 0x7d050049;

    public static int play_entrance_recharge = 0x7d05004a;

    public static int quick_ludo_foreground_bg = 0x7d05004b;

    public static int quick_ludo_go_ic = 0x7d05004c;

    public static int quick_ludo_ic = 0x7d05004d;

    public static int quick_ludo_new_tag_ic = 0x7d05004e;

    public static int rank_top_gift_user_bg = 0x7d05004f;

    public static int rank_top_party_user_bg = 0x7d050050;

    public static int rank_top_star_user_bg = 0x7d050051;

    public static int room_admin_entrance_ic = 0x7d050052;

    public static int room_admin_label_blue_ic = 0x7d050053;

    public static int room_admin_label_ic = 0x7d050054;

    public static int room_admin_rule_bottom_bg = 0x7d050055;

    public static int room_admin_rule_coin = 0x7d050056;

    public static int room_admin_rule_left_return_arrow = 0x7d050057;

    public static int room_admin_rule_people = 0x7d050058;

    public static int room_admin_rule_q_gray = 0x7d050059;

    public static int room_admin_rule_q_white = 0x7d05005a;

    public static int room_admin_rule_top_bg = 0x7d05005b;

    public static int room_aladdin_coin_bg = 0x7d05005c;

    public static int room_aladdin_coin_ic = 0x7d05005d;

    public static int room_aladdin_idle_coin_ic = 0x7d05005e;

    public static int room_aladdin_idle_normal_ic = 0x7d05005f;

    public static int room_anchor_center_ic = 0x7d050060;

    public static int room_apply_on_mic_bubble_bottom = 0x7d050061;

    public static int room_apply_on_mic_tip_bg = 0x7d050062;

    public static int room_at_ic = 0x7d050063;

    public static int room_banner_activity_more = 0x7d050064;

    public static int room_betting_pk_entrance_ic = 0x7d050065;

    public static int room_big_support_share_guide_bg = 0x7d050066;

    public static int room_big_support_share_guide_bg_rtl = 0x7d050067;

    public static int room_big_support_share_guide_star_ic = 0x7d050068;

    public static int room_ralsatra_ic = 0x7d050069;

    public static int room_center_lucky_game_rank = 0x7d05006a;

    public static int room_center_lucky_game_reward = 0x7d05006b;

    public static int room_chat_btn_bg = 0x7d05006c;

    public static int room_chat_btn_ic = 0x7d05006d;

    public static int room_chat_choose_img_ic = 0x7d05006e;

    public static int room_chat_emotion = 0x7d05006f;

    public static int room_chat_grab_treasure_msg_bg = 0x7d050070;

    public static int room_chat_ic = 0x7d050071;

    public static int room_chat_input_box_bg = 0x7d050072;

    public static int room_chat_keyboard = 0x7d050073;

    public static int room_chat_message_plus_ic = 0x7d050074;

    public static int room_chat_message_say_hi_ic = 0x7d050075;

    public static int room_chat_message_send_btn_ic = 0x7d050076;

    public static int room_chat_message_unread_ic = 0x7d050077;

    public static int room_chat_msg_bg = 0x7d050078;

    public static int room_chat_normal_bg = 0x7d050079;

    public static int room_chat_send_gift_to_me_msg_bg = 0x7d05007a;

    public static int room_chat_text_bg = 0x7d05007b;

    public static int room_chat_unread_msg_bg = 0x7d05007c;

    public static int room_close_tip_bg = 0x7d05007d;

    public static int room_common_bottom_panel_bg = 0x7d05007e;

    public static int room_country_more_ic = 0x7d05007f;

    public static int room_cp_heart = 0x7d050080;

    public static int room_cp_heart_bg = 0x7d050081;

    public static int room_cp_star = 0x7d050082;

    public static int room_create_bg = 0x7d050083;

    public static int room_create_bg_ext = 0x7d050084;

    public static int room_current_room_task_ic = 0x7d050085;

    public static int room_current_room_task_iv = 0x7d050086;

    public static int room_decoration_locked = 0x7d050087;

    public static int room_default_mask_bg = 0x7d050088;

    public static int room_detail_info_bg = 0x7d050089;

    public static int room_domino_ic = 0x7d05008a;

    public static int room_emotion_cp_ic = 0x7d05008b;

    public static int room_emotion_cp_lock_ic = 0x7d05008c;

    public static int room_emotion_package_tab_selected = 0x7d05008d;

    public static int room_emotion_panel_bg = 0x7d05008e;

    public static int room_emotion_svip_ic = 0x7d05008f;

    public static int room_enter_notification_bg = 0x7d050090;

    public static int room_exit_ic = 0x7d050091;

    public static int room_family_avatar_bg = 0x7d050092;

    public static int room_family_avatar_cover_ic = 0x7d050093;

    public static int room_family_label_ic = 0x7d050094;

    public static int room_family_tree_bg = 0x7d050095;

    public static int room_float_chat_room_close = 0x7d050096;

    public static int room_float_chat_room_expand = 0x7d050097;

    public static int room_float_country_tab_bg = 0x7d050098;

    public static int room_follow_add_btn_ic = 0x7d050099;

    public static int room_follow_btn_bg = 0x7d05009a;

    public static int room_follow_ic = 0x7d05009b;

    public static int room_free_gift_feedback_bg = 0x7d05009c;

    public static int room_game_arrow_right_gray_20_ic = 0x7d05009d;

    public static int room_game_avatar_frame_default = 0x7d05009e;

    public static int room_game_ralsatra_cloak = 0x7d05009f;

    public static int room_game_center_entrance_name_bg = 0x7d0500a0;

    public static int room_game_close_game_ic = 0x7d0500a1;

    public static int room_game_close_game_msg_img = 0x7d0500a2;

    public static int room_game_coin_next_ic = 0x7d0500a3;

    public static int room_game_dialog_back_ic = 0x7d0500a4;

    public static int room_game_dialog_bottom_btn_bg = 0x7d0500a5;

    public static int room_game_dialog_finish_button_bg = 0x7d0500a6;

    public static int room_game_dialog_finish_ic = 0x7d0500a7;

    public static int room_game_dialog_finish_ic_disable = 0x7d0500a8;

    public static int room_game_domino_info_bg = 0x7d0500a9;

    public static int room_game_emotion_package_tab_selected = 0x7d0500aa;

    public static int room_game_emotion_panel_tab_bg_sel = 0x7d0500ab;

    public static int room_game_emotion_tab_layout_embed_bg = 0x7d0500ac;

    public static int room_game_entrance_ralsatra_iv = 0x7d0500ad;

    public static int room_game_entrance_domino_iv = 0x7d0500ae;

    public static int room_game_entrance_oblanex_iv = 0x7d0500af;

    public static int room_game_entrance_ludo_iv = 0x7d0500b0;

    public static int room_game_entrance_ludo_team_iv = 0x7d0500b1;

    public static int room_game_entrance_uno_iv = 0x7d0500b2;

    public static int room_game_exit_ic = 0x7d0500b3;

    public static int room_game_exit_pressed_ic = 0x7d0500b4;

    public static int room_game_invite_close_ic = 0x7d0500b5;

    public static int room_game_item_check_bg = 0x7d0500b6;

    public static int room_game_item_checked = 0x7d0500b7;

    public static int room_game_item_uncheck = 0x7d0500b8;

    public static int room_game_lock_ic = 0x7d0500b9;

    public static int room_game_match_cloak_blue_iv = 0x7d0500ba;

    public static int room_game_match_cloak_green_iv = 0x7d0500bb;

    public static int room_game_match_cloak_red_iv = 0x7d0500bc;

    public static int room_game_match_empty_team_blue_ic = 0x7d0500bd;

    public static int room_game_match_empty_team_red_ic = 0x7d0500be;

    public static int room_game_match_frame_blue_ic = 0x7d0500bf;

    public static int room_game_match_frame_green_ic = 0x7d0500c0;

    public static int room_game_match_frame_red_ic = 0x7d0500c1;

    public static int room_game_match_frame_team_blue_ic = 0x7d0500c2;

    public static int room_game_match_frame_team_red_ic = 0x7d0500c3;

    public static int room_game_match_room_ic = 0x7d0500c4;

    public static int room_game_match_seat_blue_ic = 0x7d0500c5;

    public static int room_game_match_seat_green_ic = 0x7d0500c6;

    public static int room_game_match_seat_red_ic = 0x7d0500c7;

    public static int room_game_match_setting_ic = 0x7d0500c8;

    public static int room_game_match_title_blue_bg = 0x7d0500c9;

    public static int room_game_match_title_green_bg = 0x7d0500ca;

    public static int room_game_match_title_red_bg = 0x7d0500cb;

    public static int room_game_match_vs_iv = 0x7d0500cc;

    public static int room_game_matching_bg = 0x7d0500cd;

    public static int room_game_mic_left_ic = 0x7d0500ce;

    public static int room_game_multiple_people_32_ic = 0x7d0500cf;

    public static int room_game_on_mic_guide_arrow_down = 0x7d0500d0;

    public static int room_game_on_mic_guide_bg = 0x7d0500d1;

    public static int room_game_online_member_bg = 0x7d0500d2;

    public static int room_game_open_guide_bubble_ic = 0x7d0500d3;

    public static int room_game_remove_btn = 0x7d0500d4;

    public static int room_game_room_to_room_bg = 0x7d0500d5;

    public static int room_game_roulette_small_ic = 0x7d0500d6;

    public static int room_game_rule_ic = 0x7d0500d7;

    public static int room_game_rule_pressed_ic = 0x7d0500d8;

    public static int room_game_search_32_ic = 0x7d0500d9;

    public static int room_game_search_32_ic_hint = 0x7d0500da;

    public static int room_game_search_bar_bg = 0x7d0500db;

    public static int room_game_seat_empty_ic = 0x7d0500dc;

    public static int room_game_seat_empty_transparent_ic = 0x7d0500dd;

    public static int room_game_setting_dialog_arrow_ic = 0x7d0500de;

    public static int room_game_setting_item_bottom_bg = 0x7d0500df;

    public static int room_game_setting_item_bottom_bg_pressed = 0x7d0500e0;

    public static int room_game_setting_item_bottom_bg_sel = 0x7d0500e1;

    public static int room_game_setting_item_exit_sel = 0x7d0500e2;

    public static int room_game_setting_item_middle_bg = 0x7d0500e3;

    public static int room_game_setting_item_middle_bg_pressed = 0x7d0500e4;

    public static int room_game_setting_item_middle_bg_sel = 0x7d0500e5;

    public static int room_game_setting_item_rule_sel = 0x7d0500e6;

    public static int room_game_setting_item_sound_off_sel = 0x7d0500e7;

    public static int room_game_setting_item_sound_on_sel = 0x7d0500e8;

    public static int room_game_setting_item_top_bg = 0x7d0500e9;

    public static int room_game_setting_item_top_bg_pressed = 0x7d0500ea;

    public static int room_game_setting_item_top_bg_sel = 0x7d0500eb;

    public static int room_game_setting_item_vibration_off_sel = 0x7d0500ec;

    public static int room_game_setting_item_vibration_on_sel = 0x7d0500ed;

    public static int room_game_setting_right_arrow = 0x7d0500ee;

    public static int room_game_shock_close_ic = 0x7d0500ef;

    public static int room_game_shock_open_ic = 0x7d0500f0;

    public static int room_game_small_close_btn = 0x7d0500f1;

    public static int room_game_sound_close_ic = 0x7d0500f2;

    public static int room_game_sound_off_ic = 0x7d0500f3;

    public static int room_game_sound_off_pressed_ic = 0x7d0500f4;

    public static int room_game_sound_on_ic = 0x7d0500f5;

    public static int room_game_sound_on_pressed_ic = 0x7d0500f6;

    public static int room_game_sound_open_ic = 0x7d0500f7;

    public static int room_game_team_match_flag_bg = 0x7d0500f8;

    public static int room_game_tips_line_ic = 0x7d0500f9;

    public static int room_game_trophy_bg = 0x7d0500fa;

    public static int room_game_trophy_top_1_bg = 0x7d0500fb;

    public static int room_game_trophy_top_1_ic = 0x7d0500fc;

    public static int room_game_trophy_top_2_bg = 0x7d0500fd;

    public static int room_game_trophy_top_2_ic = 0x7d0500fe;

    public static int room_game_unlock_ic = 0x7d0500ff;

    public static int room_game_vibration_off_ic = 0x7d050100;

    public static int room_game_vibration_off_pressed_ic = 0x7d050101;

    public static int room_game_vibration_on_ic = 0x7d050102;

    public static int room_game_vibration_on_pressed_ic = 0x7d050103;

    public static int room_gift_falling_bg = 0x7d050104;

    public static int room_gift_ic = 0x7d050105;

    public static int room_gift_limit_time_rocket = 0x7d050106;

    public static int room_gift_wish_uncompleted_ic = 0x7d050107;

    public static int room_gift_wish_unset_ic = 0x7d050108;

    public static int room_greedy_pro_entry_ic = 0x7d050109;

    public static int room_high_potential_conversion_reward_bg = 0x7d05010a;

    public static int room_high_potential_frame_bg = 0x7d05010b;

    public static int room_inner_banner_more_ic = 0x7d05010c;

    public static int room_invite_ludo_game_img = 0x7d05010d;

    public static int room_item_new = 0x7d05010e;

    public static int room_oblanex_ic = 0x7d05010f;

    public static int room_list_audience_count_bg = 0x7d050110;

    public static int room_list_banner_hot_ic = 0x7d050111;

    public static int room_list_call_match_entrace_bg = 0x7d050112;

    public static int room_list_call_match_entry_bg = 0x7d050113;

    public static int room_list_call_match_go_ic = 0x7d050114;

    public static int room_list_charm_bg = 0x7d050115;

    public static int room_list_chat_match_cover = 0x7d050116;

    public static int room_list_contribution_bg = 0x7d050117;

    public static int room_list_create_room_entry = 0x7d050118;

    public static int room_list_family_bg = 0x7d050119;

    public static int room_list_family_topleft_ic = 0x7d05011a;

    public static int room_list_game_ralsatra_ic = 0x7d05011b;

    public static int room_list_game_domino_ic = 0x7d05011c;

    public static int room_list_game_oblanex_ic = 0x7d05011d;

    public static int room_list_game_ludo_ic = 0x7d05011e;

    public static int room_list_game_ludo_team_ic = 0x7d05011f;

    public static int room_list_game_uno_ic = 0x7d050120;

    public static int room_list_global_ic = 0x7d050121;

    public static int room_list_hot_ic = 0x7d050122;

    public static int room_list_intro_gradient_bg = 0x7d050123;

    public static int room_list_item_family_bg = 0x7d050124;

    public static int room_list_item_family_ic = 0x7d050125;

    public static int room_list_item_new_bg = 0x7d050126;

    public static int room_list_lady_priviledge_entry = 0x7d050127;

    public static int room_list_ludo_entrance_bg = 0x7d050128;

    public static int room_list_message_ic = 0x7d050129;

    public static int room_list_mic_grab_entrance_bg = 0x7d05012a;

    public static int room_list_party_activity_go_ic = 0x7d05012b;

    public static int room_list_party_entry_bg = 0x7d05012c;

    public static int room_list_party_entry_ic = 0x7d05012d;

    public static int room_list_pk_ic = 0x7d05012e;

    public static int room_list_quick_ludo_bg = 0x7d05012f;

    public static int room_list_rank_entry_bg = 0x7d050130;

    public static int room_list_rank_entry_ic = 0x7d050131;

    public static int room_list_room_bg = 0x7d050132;

    public static int room_list_roulette_ic = 0x7d050133;

    public static int room_live_over_content = 0x7d050134;

    public static int room_lock_ic = 0x7d050135;

    public static int room_lock_result_ic = 0x7d050136;

    public static int room_luck_number_switch_off_ic = 0x7d050137;

    public static int room_luck_number_switch_on_ic = 0x7d050138;

    public static int room_lucky_gift_reward_bg = 0x7d050139;

    public static int room_lucky_gift_small_ic = 0x7d05013a;

    public static int room_ludo_banner_big = 0x7d05013b;

    public static int room_ludo_ic = 0x7d05013c;

    public static int room_ludo_match_bg = 0x7d05013d;

    public static int room_ludo_team_ic = 0x7d05013e;

    public static int room_mask_bottom = 0x7d05013f;

    public static int room_mask_top = 0x7d050140;

    public static int room_member_info_friend_add_waiting_ic = 0x7d050141;

    public static int room_member_info_friend_state_add_ic = 0x7d050142;

    public static int room_member_info_friend_state_chat_ic = 0x7d050143;

    public static int room_member_send_gifts_ic = 0x7d050144;

    public static int room_mic_13_ic = 0x7d050145;

    public static int room_mic_16_ic = 0x7d050146;

    public static int room_mic_9_ic = 0x7d050147;

    public static int room_mic_charm_pk_bg = 0x7d050148;

    public static int room_mic_charm_pk_ic = 0x7d050149;

    public static int room_mic_deluxe_bg = 0x7d05014a;

    public static int room_mic_deluxe_chair_bg = 0x7d05014b;

    public static int room_mic_deluxe_fg_ic = 0x7d05014c;

    public static int room_mic_grab_btn_bg = 0x7d05014d;

    public static int room_mic_grab_button_bg = 0x7d05014e;

    public static int room_mic_grab_button_click_selector = 0x7d05014f;

    public static int room_mic_grab_button_pressed_bg = 0x7d050150;

    public static int room_mic_grab_prepare_status_bg = 0x7d050151;

    public static int room_mic_grab_prepare_status_ic = 0x7d050152;

    public static int room_mic_grab_rank_top_1_ic = 0x7d050153;

    public static int room_mic_grab_rank_top_2_ic = 0x7d050154;

    public static int room_mic_grab_rank_top_3_ic = 0x7d050155;

    public static int room_mic_member_accept_ic = 0x7d050156;

    public static int room_mic_member_all_select_btn = 0x7d050157;

    public static int room_mic_member_apply_ic = 0x7d050158;

    public static int room_mic_member_del_ic = 0x7d050159;

    public static int room_mic_member_edit = 0x7d05015a;

    public static int room_mic_member_reject_ic = 0x7d05015b;

    public static int room_mic_member_request_agree_ic = 0x7d05015c;

    public static int room_mic_member_request_reject_ic = 0x7d05015d;

    public static int room_mic_member_request_select = 0x7d05015e;

    public static int room_mic_member_request_un_select = 0x7d05015f;

    public static int room_mic_off_btn_bg = 0x7d050160;

    public static int room_mic_select_bg = 0x7d050161;

    public static int room_mic_wedding_bg = 0x7d050162;

    public static int room_micseat_diamond_ic = 0x7d050163;

    public static int room_micseat_seat_lock_ic = 0x7d050164;

    public static int room_micseat_seat_mute_ic = 0x7d050165;

    public static int room_micseat_seat_unlock_ic = 0x7d050166;

    public static int room_micseat_seat_user_mute_ic = 0x7d050167;

    public static int room_minimize_ic = 0x7d050168;

    public static int room_minimized_float_bg = 0x7d050169;

    public static int room_more_ic = 0x7d05016a;

    public static int room_more_medal_ic = 0x7d05016b;

    public static int room_music_add_ic = 0x7d05016c;

    public static int room_music_bg = 0x7d05016d;

    public static int room_music_entrance_ic = 0x7d05016e;

    public static int room_music_ic = 0x7d05016f;

    public static int room_my_activity_cover_mask_bg = 0x7d050170;

    public static int room_my_activity_enter = 0x7d050171;

    public static int room_name_edit_bg = 0x7d050172;

    public static int room_name_edit_text_bg = 0x7d050173;

    public static int room_new_user_mic_gift_guide_arrow_ic = 0x7d050174;

    public static int room_new_user_mic_gift_guide_bg = 0x7d050175;

    public static int room_newer_label_bg = 0x7d050176;

    public static int room_notice_edit_text_bg = 0x7d050177;

    public static int room_on_luck_number_check_bg = 0x7d050178;

    public static int room_on_mic_accept_ic = 0x7d050179;

    public static int room_on_mic_mode_check_bg = 0x7d05017a;

    public static int room_on_mic_reject_ic = 0x7d05017b;

    public static int room_operate_apply_on_mic_list_white_36_ic = 0x7d05017c;

    public static int room_operate_apply_on_mic_waiting_white_36_ic = 0x7d05017d;

    public static int room_operate_apply_on_mic_white_36_ic = 0x7d05017e;

    public static int room_operate_chat_ic = 0x7d05017f;

    public static int room_operate_emoji_ic = 0x7d050180;

    public static int room_operate_emoji_white_36_ic = 0x7d050181;

    public static int room_operate_game_center_ic = 0x7d050182;

    public static int room_operate_gift_36_ic = 0x7d050183;

    public static int room_operate_gift_gray_44_ic = 0x7d050184;

    public static int room_operate_gift_green_44_ic = 0x7d050185;

    public static int room_operate_gift_ic = 0x7d050186;

    public static int room_operate_invite_disable_ic = 0x7d050187;

    public static int room_operate_invite_ic = 0x7d050188;

    public static int room_operate_kick_mic_ic = 0x7d050189;

    public static int room_operate_kick_out_ic = 0x7d05018a;

    public static int room_operate_kick_out_ic_disable = 0x7d05018b;

    public static int room_operate_leave_game = 0x7d05018c;

    public static int room_operate_leave_game_disable = 0x7d05018d;

    public static int room_operate_leave_mic = 0x7d05018e;

    public static int room_operate_lock_disable_ic = 0x7d05018f;

    public static int room_operate_lock_ic = 0x7d050190;

    public static int room_operate_message_ic = 0x7d050191;

    public static int room_operate_message_white_36_ic = 0x7d050192;

    public static int room_operate_mic_close_ic = 0x7d050193;

    public static int room_operate_mic_closed_white_36_ic = 0x7d050194;

    public static int room_operate_mic_open_ic = 0x7d050195;

    public static int room_operate_mic_opened_white_36_ic = 0x7d050196;

    public static int room_operate_mute_ic = 0x7d050197;

    public static int room_operate_play_center_ic = 0x7d050198;

    public static int room_operate_speaker_close_ic = 0x7d050199;

    public static int room_operate_speaker_closed_white_36_ic = 0x7d05019a;

    public static int room_operate_speaker_open_ic = 0x7d05019b;

    public static int room_operate_un_lock_ic = 0x7d05019c;

    public static int room_operate_un_mute_disable_ic = 0x7d05019d;

    public static int room_operate_un_mute_ic = 0x7d05019e;

    public static int room_operation_play_center_ic = 0x7d05019f;

    public static int room_owner_label_ic = 0x7d0501a0;

    public static int room_owner_label_yellow_ic = 0x7d0501a1;

    public static int room_party_activity_entry_bg = 0x7d0501a2;

    public static int room_pk_blue_halo_ic = 0x7d0501a3;

    public static int room_pk_guide_bg = 0x7d0501a4;

    public static int room_pk_mvp_guide_arrow_down = 0x7d0501a5;

    public static int room_pk_mvp_halo = 0x7d0501a6;

    public static int room_pk_mvp_label = 0x7d0501a7;

    public static int room_pk_open_guide_bubble_ic = 0x7d0501a8;

    public static int room_pk_red_halo_ic = 0x7d0501a9;

    public static int room_play_center_backpack_ic = 0x7d0501aa;

    public static int room_play_center_betting_pk_ic = 0x7d0501ab;

    public static int room_play_center_chat_match_ic = 0x7d0501ac;

    public static int room_play_center_effcet_setting = 0x7d0501ad;

    public static int room_play_center_global_broadcast = 0x7d0501ae;

    public static int room_play_center_help_list_ic = 0x7d0501af;

    public static int room_play_center_love_store_ic = 0x7d0501b0;

    public static int room_play_center_lucky_number_bg = 0x7d0501b1;

    public static int room_play_center_lucky_number_close_ic = 0x7d0501b2;

    public static int room_play_center_lucky_number_emotion_bg = 0x7d0501b3;

    public static int room_play_center_lucky_number_ic = 0x7d0501b4;

    public static int room_play_center_ludo_ic = 0x7d0501b5;

    public static int room_play_center_mic_pk_ic = 0x7d0501b6;

    public static int room_play_center_music_ic = 0x7d0501b7;

    public static int room_play_center_pk_ic = 0x7d0501b8;

    public static int room_play_center_red_packet_ic = 0x7d0501b9;

    public static int room_play_center_room_settings_ic = 0x7d0501ba;

    public static int room_play_center_roulette_ic = 0x7d0501bb;

    public static int room_play_center_store_ic = 0x7d0501bc;

    public static int room_play_center_super_gift_ic = 0x7d0501bd;

    public static int room_play_center_timer_disable_ic = 0x7d0501be;

    public static int room_play_center_timer_ic = 0x7d0501bf;

    public static int room_rank_af_1 = 0x7d0501c0;

    public static int room_rank_af_2 = 0x7d0501c1;

    public static int room_rank_af_3 = 0x7d0501c2;

    public static int room_rank_crown_ic = 0x7d0501c3;

    public static int room_rank_dialog_top_left_btn_bg = 0x7d0501c4;

    public static int room_rank_dialog_top_right_btn_bg = 0x7d0501c5;

    public static int room_rank_entrance_arrow_ic = 0x7d0501c6;

    public static int room_rank_entrance_bg = 0x7d0501c7;

    public static int room_rank_entrance_cup_ic = 0x7d0501c8;

    public static int room_rank_switch_date_backward_ic = 0x7d0501c9;

    public static int room_rank_switch_date_forward_ic = 0x7d0501ca;

    public static int room_rocket_level4_small_ic = 0x7d0501cb;

    public static int room_role_game_owner_decor_ic = 0x7d0501cc;

    public static int room_room_create_bg = 0x7d0501cd;

    public static int room_roulette_tip = 0x7d0501ce;

    public static int room_rules_icon = 0x7d0501cf;

    public static int room_seat_avatar_mask = 0x7d0501d0;

    public static int room_seat_bg = 0x7d0501d1;

    public static int room_seat_mic_grab_empty_ic = 0x7d0501d2;

    public static int room_seat_mic_grab_mic_index_bg = 0x7d0501d3;

    public static int room_seat_mic_grab_mic_index_out_bg = 0x7d0501d4;

    public static int room_send_gift_btn_bg = 0x7d0501d5;

    public static int room_send_gift_from_chat_bg = 0x7d0501d6;

    public static int room_send_gift_from_chat_btn_bg = 0x7d0501d7;

    public static int room_send_gift_from_chat_content_bg = 0x7d0501d8;

    public static int room_send_gift_from_chat_gift_value_bg = 0x7d0501d9;

    public static int room_setting_camera_orange_27_ic = 0x7d0501da;

    public static int room_setting_item_content_bg = 0x7d0501db;

    public static int room_setting_white_24_ic = 0x7d0501dc;

    public static int room_share_ic = 0x7d0501dd;

    public static int room_slot_entry_ic = 0x7d0501de;

    public static int room_star_cp_hear_ic = 0x7d0501df;

    public static int room_start_cp_icon_ic = 0x7d0501e0;

    public static int room_task_small_entrance_bg = 0x7d0501e1;

    public static int room_task_small_entrance_ic = 0x7d0501e2;

    public static int room_theme_add_detail_bg = 0x7d0501e3;

    public static int room_theme_add_level_limit_ic = 0x7d0501e4;

    public static int room_theme_audit_not_passed_bg = 0x7d0501e5;

    public static int room_theme_expand_ic = 0x7d0501e6;

    public static int room_theme_ic = 0x7d0501e7;

    public static int room_theme_remain_time_ic = 0x7d0501e8;

    public static int room_theme_under_review_bg = 0x7d0501e9;

    public static int room_timer_view_bg = 0x7d0501ea;

    public static int room_top_rank_bg = 0x7d0501eb;

    public static int room_translate_ic = 0x7d0501ec;

    public static int room_type_chat_btn = 0x7d0501ed;

    public static int room_type_ludo_btn = 0x7d0501ee;

    public static int room_type_switch_ic = 0x7d0501ef;

    public static int room_type_video_btn = 0x7d0501f0;

    public static int room_type_video_btn_lock = 0x7d0501f1;

    public static int room_type_video_btn_locked = 0x7d0501f2;

    public static int room_unlock_ic = 0x7d0501f3;

    public static int room_unlock_result_ic = 0x7d0501f4;

    public static int room_uno_ic = 0x7d0501f5;

    public static int room_video_bg_ic = 0x7d0501f6;

    public static int room_video_mic_decor_ic = 0x7d0501f7;

    public static int room_video_room_ic = 0x7d0501f8;

    public static int room_warn_global_broadcast_ic = 0x7d0501f9;

    public static int room_wedding_bg = 0x7d0501fa;

    public static int room_wedding_cp_love_heart_ic = 0x7d0501fb;

    public static int room_wedding_cp_love_ic = 0x7d0501fc;

    public static int room_wedding_identity_main_bg = 0x7d0501fd;

    public static int room_wedding_identity_mc_bg = 0x7d0501fe;

    public static int room_wedding_identity_partner_bg = 0x7d0501ff;

    public static int room_wedding_love_avatar_frame_left = 0x7d050200;

    public static int room_wedding_love_avatar_frame_right = 0x7d050201;

    public static int room_wedding_room_ic = 0x7d050202;

    public static int room_wedding_seats_bg = 0x7d050203;

    public static int room_wedding_stage_bg = 0x7d050204;

    public static int room_world_cup_expert_ic = 0x7d050205;

    public static int room_world_cup_go_btn_bg = 0x7d050206;

    public static int room_world_cup_pick_ic = 0x7d050207;

    public static int room_world_cup_quiz_bg = 0x7d050208;

    public static int room_world_cup_star_ic = 0x7d050209;

    public static int room_world_cup_support_team_bg = 0x7d05020a;

    public static int room_world_cup_to_support_team_bg = 0x7d05020b;

    public static int room_world_cup_vs_ic = 0x7d05020c;

    public static int sh_room_emotion_check_btn_bg = 0x7d05020d;

    public static int uno_close_ic = 0x7d05020e;

    public static int uno_match_coins_ic = 0x7d05020f;

    public static int uno_match_player_avatar_cover_ic = 0x7d050210;

    public static int uno_match_player_unknown_ic = 0x7d050211;

    public static int uno_match_title_bg = 0x7d050212;

    public static int uno_single_match_player_radar_ic = 0x7d050213;

    public static int uno_single_match_status_bg = 0x7d050214;

    private drawable() {}
  }

  public static final class id {
    public static int activity_layout = 0x7d060000;

    public static int add_icon = 0x7d060001;

    public static int add_iv = 0x7d060002;

    public static int all_seats_container = 0x7d060003;

    public static int anchor_center_btn = 0x7d060004;

    public static int anchor_dot_view = 0x7d060005;

    public static int apply_btn = 0x7d060006;

    public static int approved_tv = 0x7d060007;

    public static int arrow_iv = 0x7d060008;

    public static int av_cp_start = 0x7d060009;

    public static int avatar = 0x7d06000a;

    public static int avatar_frame = 0x7d06000b;

    public static int avatar_frame_start = 0x7d06000c;

    public static int avatar_iv = 0x7d06000d;

    public static int avatar_view = 0x7d06000e;

    public static int back_btn = 0x7d06000f;

    public static int ban_btn = 0x7d060010;

    public static int banner = 0x7d060011;

    public static int barrier = 0x7d060012;

    public static int barrier_mic_bottom = 0x7d060013;

    public static int barrier_title_bottom = 0x7d060014;

    public static int best_received_gift_avatar_iv = 0x7d060015;

    public static int best_received_gift_cl = 0x7d060016;

    public static int best_received_gift_tv = 0x7d060017;

    public static int best_send_gift_avatar_iv = 0x7d060018;

    public static int best_send_gift_cl = 0x7d060019;

    public static int best_send_gift_tv = 0x7d06001a;

    public static int bg = 0x7d06001b;

    public static int bg_iv = 0x7d06001c;

    public static int black_list_layout = 0x7d06001d;

    public static int black_list_right_arrow = 0x7d06001e;

    public static int black_list_title = 0x7d06001f;

    public static int blue = 0x7d060020;

    public static int bottom_cl = 0x7d060021;

    public static int bottom_panel = 0x7d060022;

    public static int bottom_quit_cl = 0x7d060023;

    public static int btn_add = 0x7d060024;

    public static int btn_cancel = 0x7d060025;

    public static int btn_check = 0x7d060026;

    public static int btn_choose_img = 0x7d060027;

    public static int btn_close = 0x7d060028;

    public static int btn_confirm = 0x7d060029;

    public static int btn_exit = 0x7d06002a;

    public static int btn_follow = 0x7d06002b;

    public static int btn_keyboard = 0x7d06002c;

    public static int btn_mic_grab = 0x7d06002d;

    public static int btn_minimize = 0x7d06002e;

    public static int btn_more = 0x7d06002f;

    public static int btn_receive = 0x7d060030;

    public static int btn_remove_admin = 0x7d060031;

    public static int btn_switch = 0x7d060032;

    public static int camera_icon = 0x7d060033;

    public static int cancel_btn = 0x7d060034;

    public static int car_effect_view = 0x7d060035;

    public static int center_auxiliary_line = 0x7d060036;

    public static int champion_tv = 0x7d060037;

    public static int chat_ban_gift_cl = 0x7d060038;

    public static int chat_btn = 0x7d060039;

    public static int chat_iv = 0x7d06003a;

    public static int chat_room_cl = 0x7d06003b;

    public static int chat_switch_layout = 0x7d06003c;

    public static int chat_switch_right_arrow = 0x7d06003d;

    public static int chat_switch_title = 0x7d06003e;

    public static int chat_tv = 0x7d06003f;

    public static int check_btn = 0x7d060040;

    public static int cheer_tv = 0x7d060041;

    public static int choice_switch = 0x7d060042;

    public static int cl_avatar = 0x7d060043;

    public static int cl_avatar_border = 0x7d060044;

    public static int cl_bg = 0x7d060045;

    public static int cl_call_match = 0x7d060046;

    public static int cl_call_match_fixed_entry = 0x7d060047;

    public static int cl_chat_img = 0x7d060048;

    public static int cl_coin = 0x7d060049;

    public static int cl_container = 0x7d06004a;

    public static int cl_content = 0x7d06004b;

    public static int cl_emotion_area = 0x7d06004c;

    public static int cl_emotion_result = 0x7d06004d;

    public static int cl_exit = 0x7d06004e;

    public static int cl_family_room_label = 0x7d06004f;

    public static int cl_follow = 0x7d060050;

    public static int cl_frame = 0x7d060051;

    public static int cl_gift = 0x7d060052;

    public static int cl_global_broad_cast = 0x7d060053;

    public static int cl_honor_1 = 0x7d060054;

    public static int cl_input = 0x7d060055;

    public static int cl_left_btn = 0x7d060056;

    public static int cl_ludo_entrance = 0x7d060057;

    public static int cl_medal = 0x7d060058;

    public static int cl_mic_grab_entrance = 0x7d060059;

    public static int cl_minimize = 0x7d06005a;

    public static int cl_msg = 0x7d06005b;

    public static int cl_name = 0x7d06005c;

    public static int cl_name_sex = 0x7d06005d;

    public static int cl_nameplate = 0x7d06005e;

    public static int cl_party = 0x7d06005f;

    public static int cl_party_square = 0x7d060060;

    public static int cl_party_square_fixed_entry = 0x7d060061;

    public static int cl_play_switch = 0x7d060062;

    public static int cl_rank = 0x7d060063;

    public static int cl_rank_for_region = 0x7d060064;

    public static int cl_rank_user = 0x7d060065;

    public static int cl_reward = 0x7d060066;

    public static int cl_room = 0x7d060067;

    public static int cl_room_members = 0x7d060068;

    public static int cl_root = 0x7d060069;

    public static int cl_round = 0x7d06006a;

    public static int cl_rule = 0x7d06006b;

    public static int cl_score = 0x7d06006c;

    public static int cl_search = 0x7d06006d;

    public static int cl_select_btn = 0x7d06006e;

    public static int cl_send_gift = 0x7d06006f;

    public static int cl_slot_machine_result = 0x7d060070;

    public static int cl_sound = 0x7d060071;

    public static int cl_star = 0x7d060072;

    public static int cl_test = 0x7d060073;

    public static int cl_text = 0x7d060074;

    public static int cl_top = 0x7d060075;

    public static int cl_top1 = 0x7d060076;

    public static int cl_top2 = 0x7d060077;

    public static int cl_top_bar = 0x7d060078;

    public static int cl_unread = 0x7d060079;

    public static int cl_upgradeable_gift_list_panel = 0x7d06007a;

    public static int cl_use_status = 0x7d06007b;

    public static int cl_user_label = 0x7d06007c;

    public static int cl_vibration = 0x7d06007d;

    public static int clear_btn = 0x7d06007e;

    public static int close_btn = 0x7d06007f;

    public static int close_iv = 0x7d060080;

    public static int coin_iv = 0x7d060081;

    public static int coin_tv = 0x7d060082;

    public static int coins_iv = 0x7d060083;

    public static int coins_tv = 0x7d060084;

    public static int common_tab_layout = 0x7d060085;

    public static int confirm_btn = 0x7d060086;

    public static int content = 0x7d060087;

    public static int content_cl = 0x7d060088;

    public static int content_layout = 0x7d060089;

    public static int country_icon = 0x7d06008a;

    public static int country_tab_layout = 0x7d06008b;

    public static int couple_avatar = 0x7d06008c;

    public static int couple_ring = 0x7d06008d;

    public static int couple_ring_svga = 0x7d06008e;

    public static int cp_end_avatar = 0x7d06008f;

    public static int cp_start_avatar = 0x7d060090;

    public static int crown_iv = 0x7d060091;

    public static int cup_iv = 0x7d060092;

    public static int date_switch_iv = 0x7d060093;

    public static int date_tv = 0x7d060094;

    public static int decoration_subscript = 0x7d060095;

    public static int desc = 0x7d060096;

    public static int detail_tv = 0x7d060097;

    public static int dialog_title = 0x7d060098;

    public static int divide_line = 0x7d060099;

    public static int dot_view = 0x7d06009a;

    public static int edit_text = 0x7d06009b;

    public static int effect_switch_layout = 0x7d06009c;

    public static int effect_switch_right_arrow = 0x7d06009d;

    public static int effect_switch_title = 0x7d06009e;

    public static int emotion_effect_view = 0x7d06009f;

    public static int emotion_loading_view = 0x7d0600a0;

    public static int empty_error_view = 0x7d0600a1;

    public static int empty_view = 0x7d0600a2;

    public static int et_password = 0x7d0600a3;

    public static int et_search = 0x7d0600a4;

    public static int exit_btn = 0x7d0600a5;

    public static int expand_chat_btn = 0x7d0600a6;

    public static int expert_iv = 0x7d0600a7;

    public static int family_cover_fl = 0x7d0600a8;

    public static int family_cover_iv = 0x7d0600a9;

    public static int family_master_avatar_iv = 0x7d0600aa;

    public static int family_master_cl = 0x7d0600ab;

    public static int family_master_tv = 0x7d0600ac;

    public static int family_star_title_tv = 0x7d0600ad;

    public static int finish_btn = 0x7d0600ae;

    public static int fl_bottom_share = 0x7d0600af;

    public static int fl_chat_room = 0x7d0600b0;

    public static int fl_content = 0x7d0600b1;

    public static int fl_country = 0x7d0600b2;

    public static int fl_game = 0x7d0600b3;

    public static int fl_game_top = 0x7d0600b4;

    public static int fl_mic_grab = 0x7d0600b5;

    public static int fl_page = 0x7d0600b6;

    public static int fl_room = 0x7d0600b7;

    public static int fl_room_chat_message = 0x7d0600b8;

    public static int fl_room_theme = 0x7d0600b9;

    public static int fl_video = 0x7d0600ba;

    public static int flag_iv = 0x7d0600bb;

    public static int flow_light_user_info_view = 0x7d0600bc;

    public static int flow_view_space = 0x7d0600bd;

    public static int follow_btn = 0x7d0600be;

    public static int fragment_container_seats = 0x7d0600bf;

    public static int fv_bottom = 0x7d0600c0;

    public static int game_gift_roll_view = 0x7d0600c1;

    public static int gender = 0x7d0600c2;

    public static int gender_iv = 0x7d0600c3;

    public static int gift_box = 0x7d0600c4;

    public static int gift_btn = 0x7d0600c5;

    public static int global_broadcast_rv = 0x7d0600c6;

    public static int go_btn = 0x7d0600c7;

    public static int go_iv = 0x7d0600c8;

    public static int go_language_setting = 0x7d0600c9;

    public static int group_couple = 0x7d0600ca;

    public static int group_download = 0x7d0600cb;

    public static int group_edit = 0x7d0600cc;

    public static int guide_line = 0x7d0600cd;

    public static int guideline1 = 0x7d0600ce;

    public static int guideline2 = 0x7d0600cf;

    public static int guideline3 = 0x7d0600d0;

    public static int header_panel = 0x7d0600d1;

    public static int hsv_label = 0x7d0600d2;

    public static int hsv_madel = 0x7d0600d3;

    public static int hsv_operate = 0x7d0600d4;

    public static int ic_count = 0x7d0600d5;

    public static int icon = 0x7d0600d6;

    public static int id_betting_pk_entrance_view = 0x7d0600d7;

    public static int id_chat_room_activity_timer_view = 0x7d0600d8;

    public static int id_chat_room_activity_view = 0x7d0600d9;

    public static int id_chat_room_aladdin_mini_view = 0x7d0600da;

    public static int id_chat_room_betting_pk_view = 0x7d0600db;

    public static int id_chat_room_buy_new_user_notify = 0x7d0600dc;

    public static int id_chat_room_car_edge_flash_effect_view = 0x7d0600dd;

    public static int id_chat_room_car_effect_view = 0x7d0600de;

    public static int id_chat_room_danmaku_view = 0x7d0600df;

    public static int id_chat_room_enter_effect_view = 0x7d0600e0;

    public static int id_chat_room_game_state_view = 0x7d0600e1;

    public static int id_chat_room_game_view = 0x7d0600e2;

    public static int id_chat_room_gift_banner_view = 0x7d0600e3;

    public static int id_chat_room_gift_combo_view = 0x7d0600e4;

    public static int id_chat_room_gift_effect_view = 0x7d0600e5;

    public static int id_chat_room_gift_falling_down_view = 0x7d0600e6;

    public static int id_chat_room_gift_flow_light_effect_view = 0x7d0600e7;

    public static int id_chat_room_gift_notice_view = 0x7d0600e8;

    public static int id_chat_room_gift_static_effect_view = 0x7d0600e9;

    public static int id_chat_room_headline_view = 0x7d0600ea;

    public static int id_chat_room_mic_charm_pk_view = 0x7d0600eb;

    public static int id_chat_room_music_view = 0x7d0600ec;

    public static int id_chat_room_rank_entrance_view = 0x7d0600ed;

    public static int id_chat_room_red_packet_view = 0x7d0600ee;

    public static int id_chat_room_reward_view = 0x7d0600ef;

    public static int id_chat_room_room_pk_anim_view = 0x7d0600f0;

    public static int id_chat_room_room_pk_view = 0x7d0600f1;

    public static int id_chat_room_task_aladdin_view = 0x7d0600f2;

    public static int id_chat_room_task_view = 0x7d0600f3;

    public static int id_chat_room_translate_setting_view = 0x7d0600f4;

    public static int id_chat_room_treasure_gift_view = 0x7d0600f5;

    public static int id_chat_room_voice_translate_view = 0x7d0600f6;

    public static int id_edge_flash_effect_view_image = 0x7d0600f7;

    public static int id_edge_flash_effect_view_svga = 0x7d0600f8;

    public static int id_edge_flash_effect_view_vap = 0x7d0600f9;

    public static int id_mic_seat_avatar_decor = 0x7d0600fa;

    public static int id_mic_seat_avatar_decoration_decor = 0x7d0600fb;

    public static int id_mic_seat_avatar_frame_decor = 0x7d0600fc;

    public static int id_mic_seat_bg_decor = 0x7d0600fd;

    public static int id_mic_seat_cp_effect_decor = 0x7d0600fe;

    public static int id_mic_seat_decoration_decor = 0x7d0600ff;

    public static int id_mic_seat_diamonds_decor = 0x7d060100;

    public static int id_mic_seat_emotion = 0x7d060101;

    public static int id_mic_seat_game_avatar_frame_decor = 0x7d060102;

    public static int id_mic_seat_game_cloak_decor = 0x7d060103;

    public static int id_mic_seat_game_remove_user_decor = 0x7d060104;

    public static int id_mic_seat_game_role_decor = 0x7d060105;

    public static int id_mic_seat_gift_wish_decor = 0x7d060106;

    public static int id_mic_seat_index_decor = 0x7d060107;

    public static int id_mic_seat_intimacy_effect_decor = 0x7d060108;

    public static int id_mic_seat_lock_decor = 0x7d060109;

    public static int id_mic_seat_mic_grab_avatar = 0x7d06010a;

    public static int id_mic_seat_mic_grab_index = 0x7d06010b;

    public static int id_mic_seat_mic_grab_prepare = 0x7d06010c;

    public static int id_mic_seat_mic_grab_rank = 0x7d06010d;

    public static int id_mic_seat_mute_decor = 0x7d06010e;

    public static int id_mic_seat_name_decor = 0x7d06010f;

    public static int id_mic_seat_pk_halo_decor = 0x7d060110;

    public static int id_mic_seat_pk_mvp_halo_decor = 0x7d060111;

    public static int id_mic_seat_pk_mvp_label_decor = 0x7d060112;

    public static int id_mic_seat_speaking_normal_ripple_view = 0x7d060113;

    public static int id_mic_seat_speaking_ripple_decor = 0x7d060114;

    public static int id_mic_seat_speaking_svip_ripple_view = 0x7d060115;

    public static int id_mic_seat_wedding_identity_decor = 0x7d060116;

    public static int id_room_bg_type_img = 0x7d060117;

    public static int id_room_bg_type_mp4 = 0x7d060118;

    public static int id_room_bg_type_svga = 0x7d060119;

    public static int id_room_bottom_bar = 0x7d06011a;

    public static int id_room_bottom_right_layout = 0x7d06011b;

    public static int id_room_change_password = 0x7d06011c;

    public static int id_room_chat_message = 0x7d06011d;

    public static int id_room_mic_bottom_layout = 0x7d06011e;

    public static int id_room_mic_seat = 0x7d06011f;

    public static int id_room_theme = 0x7d060120;

    public static int id_room_top_bar = 0x7d060121;

    public static int id_room_top_bar_info = 0x7d060122;

    public static int id_room_top_left_layout = 0x7d060123;

    public static int id_room_top_right_layout = 0x7d060124;

    public static int id_room_unlock = 0x7d060125;

    public static int id_tv = 0x7d060126;

    public static int input_box = 0x7d060127;

    public static int input_cl = 0x7d060128;

    public static int invite_btn = 0x7d060129;

    public static int invite_mode_cl = 0x7d06012a;

    public static int ivCpMic_10_11 = 0x7d06012b;

    public static int ivCpMic_11_12 = 0x7d06012c;

    public static int ivCpMic_1_2 = 0x7d06012d;

    public static int ivCpMic_2_3 = 0x7d06012e;

    public static int ivCpMic_3_4 = 0x7d06012f;

    public static int ivCpMic_5_6 = 0x7d060130;

    public static int ivCpMic_6_7 = 0x7d060131;

    public static int ivCpMic_7_8 = 0x7d060132;

    public static int ivCpMic_9_10 = 0x7d060133;

    public static int ivCpMic_9_127 = 0x7d060134;

    public static int iv_admin = 0x7d060135;

    public static int iv_aladdin_coin = 0x7d060136;

    public static int iv_aladdin_idle = 0x7d060137;

    public static int iv_all = 0x7d060138;

    public static int iv_apply = 0x7d060139;

    public static int iv_arrow = 0x7d06013a;

    public static int iv_avatar = 0x7d06013b;

    public static int iv_avatar_frame = 0x7d06013c;

    public static int iv_back = 0x7d06013d;

    public static int iv_banner_cover = 0x7d06013e;

    public static int iv_banner_hot = 0x7d06013f;

    public static int iv_bg = 0x7d060140;

    public static int iv_bg_selected = 0x7d060141;

    public static int iv_chat_img = 0x7d060142;

    public static int iv_check = 0x7d060143;

    public static int iv_clear = 0x7d060144;

    public static int iv_close = 0x7d060145;

    public static int iv_coin = 0x7d060146;

    public static int iv_coin_ic = 0x7d060147;

    public static int iv_coins = 0x7d060148;

    public static int iv_cover = 0x7d060149;

    public static int iv_cp_lock = 0x7d06014a;

    public static int iv_cp_love = 0x7d06014b;

    public static int iv_cp_star = 0x7d06014c;

    public static int iv_create_room = 0x7d06014d;

    public static int iv_del = 0x7d06014e;

    public static int iv_delete = 0x7d06014f;

    public static int iv_download_finish = 0x7d060150;

    public static int iv_edit = 0x7d060151;

    public static int iv_emotion = 0x7d060152;

    public static int iv_enter = 0x7d060153;

    public static int iv_entrance = 0x7d060154;

    public static int iv_exit = 0x7d060155;

    public static int iv_family_avatar = 0x7d060156;

    public static int iv_family_frame = 0x7d060157;

    public static int iv_family_label = 0x7d060158;

    public static int iv_flag = 0x7d060159;

    public static int iv_game = 0x7d06015a;

    public static int iv_game_mode = 0x7d06015b;

    public static int iv_gift = 0x7d06015c;

    public static int iv_help = 0x7d06015d;

    public static int iv_high_potential = 0x7d06015e;

    public static int iv_high_potential_avatar_bg = 0x7d06015f;

    public static int iv_hot = 0x7d060160;

    public static int iv_icon = 0x7d060161;

    public static int iv_label_bg = 0x7d060162;

    public static int iv_lock = 0x7d060163;

    public static int iv_lucky_result_1 = 0x7d060164;

    public static int iv_lucky_result_2 = 0x7d060165;

    public static int iv_lucky_result_3 = 0x7d060166;

    public static int iv_member = 0x7d060167;

    public static int iv_mic_people = 0x7d060168;

    public static int iv_minus = 0x7d060169;

    public static int iv_minus_bg = 0x7d06016a;

    public static int iv_nation = 0x7d06016b;

    public static int iv_new = 0x7d06016c;

    public static int iv_normal_emotion_result = 0x7d06016d;

    public static int iv_official = 0x7d06016e;

    public static int iv_online = 0x7d06016f;

    public static int iv_operator = 0x7d060170;

    public static int iv_owner_gender = 0x7d060171;

    public static int iv_play_switch = 0x7d060172;

    public static int iv_plus = 0x7d060173;

    public static int iv_plus_bg = 0x7d060174;

    public static int iv_preview = 0x7d060175;

    public static int iv_radar = 0x7d060176;

    public static int iv_rank = 0x7d060177;

    public static int iv_remain_time = 0x7d060178;

    public static int iv_result_1 = 0x7d060179;

    public static int iv_result_2 = 0x7d06017a;

    public static int iv_result_3 = 0x7d06017b;

    public static int iv_reward_bg = 0x7d06017c;

    public static int iv_reward_icon = 0x7d06017d;

    public static int iv_rocket = 0x7d06017e;

    public static int iv_room = 0x7d06017f;

    public static int iv_room_admin = 0x7d060180;

    public static int iv_room_cover = 0x7d060181;

    public static int iv_room_wave = 0x7d060182;

    public static int iv_roulette = 0x7d060183;

    public static int iv_rule = 0x7d060184;

    public static int iv_say_hi = 0x7d060185;

    public static int iv_search = 0x7d060186;

    public static int iv_select = 0x7d060187;

    public static int iv_send = 0x7d060188;

    public static int iv_send_back = 0x7d060189;

    public static int iv_send_gift = 0x7d06018a;

    public static int iv_setting = 0x7d06018b;

    public static int iv_sex = 0x7d06018c;

    public static int iv_singer_light = 0x7d06018d;

    public static int iv_sound = 0x7d06018e;

    public static int iv_star_1 = 0x7d06018f;

    public static int iv_star_2 = 0x7d060190;

    public static int iv_star_3 = 0x7d060191;

    public static int iv_status = 0x7d060192;

    public static int iv_status_desc = 0x7d060193;

    public static int iv_svip = 0x7d060194;

    public static int iv_theme = 0x7d060195;

    public static int iv_theme_dynamic = 0x7d060196;

    public static int iv_title_bg = 0x7d060197;

    public static int iv_top = 0x7d060198;

    public static int iv_top_1 = 0x7d060199;

    public static int iv_top_2 = 0x7d06019a;

    public static int iv_top_arrow = 0x7d06019b;

    public static int iv_top_bg = 0x7d06019c;

    public static int iv_trophy = 0x7d06019d;

    public static int iv_unread = 0x7d06019e;

    public static int iv_vibration = 0x7d06019f;

    public static int iv_vip_medal = 0x7d0601a0;

    public static int iv_voice_translate_close = 0x7d0601a1;

    public static int iv_vs = 0x7d0601a2;

    public static int iv_waiting = 0x7d0601a3;

    public static int kick_out = 0x7d0601a4;

    public static int l_container = 0x7d0601a5;

    public static int label = 0x7d0601a6;

    public static int label_official = 0x7d0601a7;

    public static int layout_avatar = 0x7d0601a8;

    public static int layout_background = 0x7d0601a9;

    public static int layout_bets_count_coins = 0x7d0601aa;

    public static int layout_border = 0x7d0601ab;

    public static int layout_coins_collect_anim = 0x7d0601ac;

    public static int layout_mic_grab_button = 0x7d0601ad;

    public static int layout_room_info = 0x7d0601ae;

    public static int layout_world_cup_quiz = 0x7d0601af;

    public static int layout_world_cup_support_team = 0x7d0601b0;

    public static int layout_world_cup_to_support_team = 0x7d0601b1;

    public static int left_auxiliary_line = 0x7d0601b2;

    public static int left_ll = 0x7d0601b3;

    public static int left_party_iv = 0x7d0601b4;

    public static int left_rank_iv = 0x7d0601b5;

    public static int level_view = 0x7d0601b6;

    public static int line1 = 0x7d0601b7;

    public static int line2 = 0x7d0601b8;

    public static int ll_operator_container = 0x7d0601b9;

    public static int ll_reward = 0x7d0601ba;

    public static int lock_iv = 0x7d0601bb;

    public static int lock_room_item = 0x7d0601bc;

    public static int luck_number_ic = 0x7d0601bd;

    public static int lucky_number_cl = 0x7d0601be;

    public static int mask_view = 0x7d0601bf;

    public static int mc_auxiliary_line = 0x7d0601c0;

    public static int medal_label_level = 0x7d0601c1;

    public static int medal_layout = 0x7d0601c2;

    public static int medal_list = 0x7d0601c3;

    public static int member_count = 0x7d0601c4;

    public static int member_info_view = 0x7d0601c5;

    public static int member_layout_switch_layout = 0x7d0601c6;

    public static int member_layout_switch_title = 0x7d0601c7;

    public static int member_list = 0x7d0601c8;

    public static int member_mode_cl = 0x7d0601c9;

    public static int member_seats_container = 0x7d0601ca;

    public static int member_switch_btn = 0x7d0601cb;

    public static int merchant_label = 0x7d0601cc;

    public static int mes_tv = 0x7d0601cd;

    public static int message_list_fl = 0x7d0601ce;

    public static int message_rv = 0x7d0601cf;

    public static int mic_1 = 0x7d0601d0;

    public static int mic_10 = 0x7d0601d1;

    public static int mic_11 = 0x7d0601d2;

    public static int mic_12 = 0x7d0601d3;

    public static int mic_13 = 0x7d0601d4;

    public static int mic_14 = 0x7d0601d5;

    public static int mic_15 = 0x7d0601d6;

    public static int mic_2 = 0x7d0601d7;

    public static int mic_3 = 0x7d0601d8;

    public static int mic_4 = 0x7d0601d9;

    public static int mic_5 = 0x7d0601da;

    public static int mic_6 = 0x7d0601db;

    public static int mic_7 = 0x7d0601dc;

    public static int mic_8 = 0x7d0601dd;

    public static int mic_9 = 0x7d0601de;

    public static int mic_layout = 0x7d0601df;

    public static int mic_layout_right_arrow = 0x7d0601e0;

    public static int mic_layout_select_rv = 0x7d0601e1;

    public static int mic_layout_switch_layout = 0x7d0601e2;

    public static int mic_layout_switch_title = 0x7d0601e3;

    public static int mic_mode_desc = 0x7d0601e4;

    public static int mic_mode_dot = 0x7d0601e5;

    public static int mic_mode_right_arrow = 0x7d0601e6;

    public static int mic_mode_switch_layout = 0x7d0601e7;

    public static int mic_mode_title = 0x7d0601e8;

    public static int mic_off_btn = 0x7d0601e9;

    public static int mic_on_members_selector = 0x7d0601ea;

    public static int mic_operate_layout = 0x7d0601eb;

    public static int mic_owner = 0x7d0601ec;

    public static int mic_seat_cl = 0x7d0601ed;

    public static int mic_seat_ll = 0x7d0601ee;

    public static int mpv_mark = 0x7d0601ef;

    public static int msg = 0x7d0601f0;

    public static int music_entrance = 0x7d0601f1;

    public static int music_entrance_icon = 0x7d0601f2;

    public static int music_entrance_text = 0x7d0601f3;

    public static int music_icon = 0x7d0601f4;

    public static int music_name = 0x7d0601f5;

    public static int name = 0x7d0601f6;

    public static int name_tv = 0x7d0601f7;

    public static int nested_scroll_host = 0x7d0601f8;

    public static int nested_scroll_layout = 0x7d0601f9;

    public static int new_dot = 0x7d0601fa;

    public static int on_mic_mode_desc = 0x7d0601fb;

    public static int on_mic_mode_layout = 0x7d0601fc;

    public static int on_mic_mode_right_arrow = 0x7d0601fd;

    public static int on_mic_mode_title = 0x7d0601fe;

    public static int op_btn = 0x7d0601ff;

    public static int op_cl = 0x7d060200;

    public static int op_kick_layout = 0x7d060201;

    public static int op_kick_out = 0x7d060202;

    public static int op_listen = 0x7d060203;

    public static int op_listen_layout = 0x7d060204;

    public static int op_lock = 0x7d060205;

    public static int op_lock_layout = 0x7d060206;

    public static int op_mute = 0x7d060207;

    public static int op_mute_layout = 0x7d060208;

    public static int op_remove_game = 0x7d060209;

    public static int op_remove_game_layout = 0x7d06020a;

    public static int open_mode_cl = 0x7d06020b;

    public static int operate_box = 0x7d06020c;

    public static int operate_layout = 0x7d06020d;

    public static int operate_list = 0x7d06020e;

    public static int operator_text = 0x7d06020f;

    public static int party_iv = 0x7d060210;

    public static int pick_iv = 0x7d060211;

    public static int pk_iv = 0x7d060212;

    public static int plus_iv = 0x7d060213;

    public static int progress_bar = 0x7d060214;

    public static int quit_game_btn = 0x7d060215;

    public static int quit_game_button = 0x7d060216;

    public static int quit_iv = 0x7d060217;

    public static int quit_room_button = 0x7d060218;

    public static int quit_room_iv = 0x7d060219;

    public static int quit_room_tv = 0x7d06021a;

    public static int quit_tv = 0x7d06021b;

    public static int rank_avatar_frame = 0x7d06021c;

    public static int rank_list = 0x7d06021d;

    public static int rank_num_tv = 0x7d06021e;

    public static int rank_tv = 0x7d06021f;

    public static int red = 0x7d060220;

    public static int refresh_layout = 0x7d060221;

    public static int reject_btn = 0x7d060222;

    public static int remain_times = 0x7d060223;

    public static int report = 0x7d060224;

    public static int report_iv = 0x7d060225;

    public static int reward_list = 0x7d060226;

    public static int reward_tv = 0x7d060227;

    public static int right_auxiliary_line = 0x7d060228;

    public static int right_cl = 0x7d060229;

    public static int room_activity = 0x7d06022a;

    public static int room_activity_timer = 0x7d06022b;

    public static int room_admin_item = 0x7d06022c;

    public static int room_bg = 0x7d06022d;

    public static int room_cover = 0x7d06022e;

    public static int room_cover_camera_ic = 0x7d06022f;

    public static int room_cover_layout = 0x7d060230;

    public static int room_create_btn = 0x7d060231;

    public static int room_id = 0x7d060232;

    public static int room_list = 0x7d060233;

    public static int room_list_view_page = 0x7d060234;

    public static int room_member_num = 0x7d060235;

    public static int room_mic_layout_select_title = 0x7d060236;

    public static int room_name = 0x7d060237;

    public static int room_name_edit = 0x7d060238;

    public static int room_name_edit_num = 0x7d060239;

    public static int room_name_layout = 0x7d06023a;

    public static int room_notice = 0x7d06023b;

    public static int room_notice_layout = 0x7d06023c;

    public static int room_setting_title = 0x7d06023d;

    public static int room_svga_bg = 0x7d06023e;

    public static int room_video_bg = 0x7d06023f;

    public static int root_view = 0x7d060240;

    public static int rule_btn = 0x7d060241;

    public static int rv_admin = 0x7d060242;

    public static int rv_admin_rule = 0x7d060243;

    public static int rv_emotion = 0x7d060244;

    public static int rv_emotions = 0x7d060245;

    public static int rv_game_center = 0x7d060246;

    public static int rv_item = 0x7d060247;

    public static int rv_operator = 0x7d060248;

    public static int rv_room_game = 0x7d060249;

    public static int rv_room_list = 0x7d06024a;

    public static int rv_switch = 0x7d06024b;

    public static int rv_themes = 0x7d06024c;

    public static int rv_translate = 0x7d06024d;

    public static int rv_user_list = 0x7d06024e;

    public static int save_btn = 0x7d06024f;

    public static int search_cancel = 0x7d060250;

    public static int search_edit_text = 0x7d060251;

    public static int search_icon = 0x7d060252;

    public static int search_layout = 0x7d060253;

    public static int seat_bride = 0x7d060254;

    public static int seat_groom = 0x7d060255;

    public static int seat_mc = 0x7d060256;

    public static int seat_partner_01 = 0x7d060257;

    public static int seat_partner_02 = 0x7d060258;

    public static int seat_partner_03 = 0x7d060259;

    public static int seat_partner_04 = 0x7d06025a;

    public static int seat_partner_05 = 0x7d06025b;

    public static int seat_partner_06 = 0x7d06025c;

    public static int seat_partner_07 = 0x7d06025d;

    public static int seat_partner_08 = 0x7d06025e;

    public static int seat_partner_09 = 0x7d06025f;

    public static int seat_partner_10 = 0x7d060260;

    public static int seat_partner_11 = 0x7d060261;

    public static int seat_partner_12 = 0x7d060262;

    public static int send_gift_btn = 0x7d060263;

    public static int send_gift_combo_view = 0x7d060264;

    public static int send_gift_notice_view = 0x7d060265;

    public static int send_gift_panel_fcv = 0x7d060266;

    public static int sensitive_word_dot = 0x7d060267;

    public static int sensitive_word_layout = 0x7d060268;

    public static int sensitive_word_right_arrow = 0x7d060269;

    public static int sensitive_word_title = 0x7d06026a;

    public static int set_pwd_btn = 0x7d06026b;

    public static int setting_btn = 0x7d06026c;

    public static int sex = 0x7d06026d;

    public static int share_btn = 0x7d06026e;

    public static int short_id = 0x7d06026f;

    public static int show_origin_tv = 0x7d060270;

    public static int sign_in_fragment = 0x7d060271;

    public static int solt_number_cl = 0x7d060272;

    public static int spilt_line = 0x7d060273;

    public static int super_mic = 0x7d060274;

    public static int super_mic_right_arrow = 0x7d060275;

    public static int super_mic_switch_layout = 0x7d060276;

    public static int super_mic_switch_title = 0x7d060277;

    public static int sv_content = 0x7d060278;

    public static int svga_bg = 0x7d060279;

    public static int svga_download = 0x7d06027a;

    public static int svga_evaluate_result = 0x7d06027b;

    public static int svga_fixed_entry = 0x7d06027c;

    public static int svga_iv = 0x7d06027d;

    public static int svga_iv_ludo_entrance = 0x7d06027e;

    public static int svga_iv_mic_grab_entrance = 0x7d06027f;

    public static int svga_reward = 0x7d060280;

    public static int svga_rocket = 0x7d060281;

    public static int switch_btn = 0x7d060282;

    public static int switch_rv = 0x7d060283;

    public static int switch_title = 0x7d060284;

    public static int tab_container = 0x7d060285;

    public static int tab_dot = 0x7d060286;

    public static int tab_layout = 0x7d060287;

    public static int tab_package = 0x7d060288;

    public static int tab_title = 0x7d060289;

    public static int tab_tv = 0x7d06028a;

    public static int tag_msg_bubble_bg = 0x7d06028b;

    public static int tc_count = 0x7d06028c;

    public static int team1_flag = 0x7d06028d;

    public static int team2_flag = 0x7d06028e;

    public static int team_tv = 0x7d06028f;

    public static int text = 0x7d060290;

    public static int theme_decoration = 0x7d060291;

    public static int theme_item = 0x7d060292;

    public static int theme_subscript = 0x7d060293;

    public static int theme_title = 0x7d060294;

    public static int timer_tv = 0x7d060295;

    public static int tip_tv = 0x7d060296;

    public static int title = 0x7d060297;

    public static int title_back_btn = 0x7d060298;

    public static int title_cl = 0x7d060299;

    public static int title_layout = 0x7d06029a;

    public static int title_name = 0x7d06029b;

    public static int title_tv = 0x7d06029c;

    public static int to_room_btn = 0x7d06029d;

    public static int top1_cover_frame = 0x7d06029e;

    public static int top1_cover_view = 0x7d06029f;

    public static int top1_layout = 0x7d0602a0;

    public static int top1_name = 0x7d0602a1;

    public static int top2_cover_frame = 0x7d0602a2;

    public static int top2_cover_view = 0x7d0602a3;

    public static int top2_layout = 0x7d0602a4;

    public static int top2_name = 0x7d0602a5;

    public static int top3_cover_frame = 0x7d0602a6;

    public static int top3_cover_view = 0x7d0602a7;

    public static int top3_layout = 0x7d0602a8;

    public static int top3_name = 0x7d0602a9;

    public static int top_1_bg = 0x7d0602aa;

    public static int top_bar = 0x7d0602ab;

    public static int top_bar_layout = 0x7d0602ac;

    public static int top_transparent_click_area = 0x7d0602ad;

    public static int translate_iv = 0x7d0602ae;

    public static int translate_tv = 0x7d0602af;

    public static int tvCancel = 0x7d0602b0;

    public static int tvConfirm = 0x7d0602b1;

    public static int tv_accept = 0x7d0602b2;

    public static int tv_action = 0x7d0602b3;

    public static int tv_admin = 0x7d0602b4;

    public static int tv_admin_right = 0x7d0602b5;

    public static int tv_aladdin_coin = 0x7d0602b6;

    public static int tv_all = 0x7d0602b7;

    public static int tv_apply = 0x7d0602b8;

    public static int tv_at = 0x7d0602b9;

    public static int tv_auto_match = 0x7d0602ba;

    public static int tv_banner_name = 0x7d0602bb;

    public static int tv_bet_count = 0x7d0602bc;

    public static int tv_bet_input = 0x7d0602bd;

    public static int tv_chat = 0x7d0602be;

    public static int tv_coin = 0x7d0602bf;

    public static int tv_confirm = 0x7d0602c0;

    public static int tv_cost = 0x7d0602c1;

    public static int tv_countdown = 0x7d0602c2;

    public static int tv_country = 0x7d0602c3;

    public static int tv_cp = 0x7d0602c4;

    public static int tv_cp_start_name = 0x7d0602c5;

    public static int tv_cp_tips = 0x7d0602c6;

    public static int tv_desc = 0x7d0602c7;

    public static int tv_detail = 0x7d0602c8;

    public static int tv_dialog_title = 0x7d0602c9;

    public static int tv_download = 0x7d0602ca;

    public static int tv_emotion = 0x7d0602cb;

    public static int tv_enter_room = 0x7d0602cc;

    public static int tv_entrance = 0x7d0602cd;

    public static int tv_exit = 0x7d0602ce;

    public static int tv_explanation = 0x7d0602cf;

    public static int tv_explore = 0x7d0602d0;

    public static int tv_family = 0x7d0602d1;

    public static int tv_fans = 0x7d0602d2;

    public static int tv_finish = 0x7d0602d3;

    public static int tv_follow = 0x7d0602d4;

    public static int tv_game_state = 0x7d0602d5;

    public static int tv_gift = 0x7d0602d6;

    public static int tv_gift_count = 0x7d0602d7;

    public static int tv_grab_red_packet = 0x7d0602d8;

    public static int tv_guide = 0x7d0602d9;

    public static int tv_input_count = 0x7d0602da;

    public static int tv_input_limited_length = 0x7d0602db;

    public static int tv_live_over = 0x7d0602dc;

    public static int tv_lock = 0x7d0602dd;

    public static int tv_ludo_entrance = 0x7d0602de;

    public static int tv_medal = 0x7d0602df;

    public static int tv_member = 0x7d0602e0;

    public static int tv_mic_grab_entrance = 0x7d0602e1;

    public static int tv_mic_mode = 0x7d0602e2;

    public static int tv_mode_desc = 0x7d0602e3;

    public static int tv_mode_name = 0x7d0602e4;

    public static int tv_more_setting = 0x7d0602e5;

    public static int tv_mvp = 0x7d0602e6;

    public static int tv_my_activity = 0x7d0602e7;

    public static int tv_my_activity_theme = 0x7d0602e8;

    public static int tv_name = 0x7d0602e9;

    public static int tv_new = 0x7d0602ea;

    public static int tv_new_room = 0x7d0602eb;

    public static int tv_nick = 0x7d0602ec;

    public static int tv_number = 0x7d0602ed;

    public static int tv_online = 0x7d0602ee;

    public static int tv_people = 0x7d0602ef;

    public static int tv_rank1_coin = 0x7d0602f0;

    public static int tv_rank2_coin = 0x7d0602f1;

    public static int tv_rank3_coin = 0x7d0602f2;

    public static int tv_rank_gift = 0x7d0602f3;

    public static int tv_rank_party = 0x7d0602f4;

    public static int tv_rank_star = 0x7d0602f5;

    public static int tv_receiver = 0x7d0602f6;

    public static int tv_reject = 0x7d0602f7;

    public static int tv_remain_time = 0x7d0602f8;

    public static int tv_review_status = 0x7d0602f9;

    public static int tv_reward_name = 0x7d0602fa;

    public static int tv_reward_title = 0x7d0602fb;

    public static int tv_reward_value = 0x7d0602fc;

    public static int tv_room = 0x7d0602fd;

    public static int tv_room_id = 0x7d0602fe;

    public static int tv_room_members = 0x7d0602ff;

    public static int tv_room_name = 0x7d060300;

    public static int tv_room_owner_name = 0x7d060301;

    public static int tv_room_select_cover = 0x7d060302;

    public static int tv_round = 0x7d060303;

    public static int tv_round_title = 0x7d060304;

    public static int tv_rule = 0x7d060305;

    public static int tv_scene = 0x7d060306;

    public static int tv_score = 0x7d060307;

    public static int tv_score_title = 0x7d060308;

    public static int tv_search = 0x7d060309;

    public static int tv_send = 0x7d06030a;

    public static int tv_send_title = 0x7d06030b;

    public static int tv_send_to = 0x7d06030c;

    public static int tv_sound = 0x7d06030d;

    public static int tv_status_desc = 0x7d06030e;

    public static int tv_sweet_value = 0x7d06030f;

    public static int tv_switch_subscribe = 0x7d060310;

    public static int tv_switch_title = 0x7d060311;

    public static int tv_tab = 0x7d060312;

    public static int tv_task_name = 0x7d060313;

    public static int tv_test = 0x7d060314;

    public static int tv_test_2 = 0x7d060315;

    public static int tv_test_toggle = 0x7d060316;

    public static int tv_text = 0x7d060317;

    public static int tv_time = 0x7d060318;

    public static int tv_tip = 0x7d060319;

    public static int tv_tips = 0x7d06031a;

    public static int tv_title = 0x7d06031b;

    public static int tv_top_1 = 0x7d06031c;

    public static int tv_top_1_reward = 0x7d06031d;

    public static int tv_top_2 = 0x7d06031e;

    public static int tv_top_2_reward = 0x7d06031f;

    public static int tv_translate = 0x7d060320;

    public static int tv_unread = 0x7d060321;

    public static int tv_use_status = 0x7d060322;

    public static int tv_value = 0x7d060323;

    public static int tv_vibration = 0x7d060324;

    public static int tv_wear = 0x7d060325;

    public static int tv_who_need_help = 0x7d060326;

    public static int user_level_view = 0x7d060327;

    public static int user_rv = 0x7d060328;

    public static int v_barrier_end = 0x7d060329;

    public static int v_bg = 0x7d06032a;

    public static int v_bottom_space = 0x7d06032b;

    public static int v_close = 0x7d06032c;

    public static int v_coins_collect = 0x7d06032d;

    public static int v_download = 0x7d06032e;

    public static int v_download_bg = 0x7d06032f;

    public static int v_empty = 0x7d060330;

    public static int v_float_country_tab = 0x7d060331;

    public static int v_fluid = 0x7d060332;

    public static int v_guide_line = 0x7d060333;

    public static int v_input_bg = 0x7d060334;

    public static int v_line = 0x7d060335;

    public static int v_line_1 = 0x7d060336;

    public static int v_line_2 = 0x7d060337;

    public static int v_mask = 0x7d060338;

    public static int v_matching_title = 0x7d060339;

    public static int v_member = 0x7d06033a;

    public static int v_more_left_mask = 0x7d06033b;

    public static int v_official = 0x7d06033c;

    public static int v_progress = 0x7d06033d;

    public static int v_rank_gift = 0x7d06033e;

    public static int v_rank_party = 0x7d06033f;

    public static int v_rank_star = 0x7d060340;

    public static int v_right = 0x7d060341;

    public static int v_room = 0x7d060342;

    public static int v_s_vip_level = 0x7d060343;

    public static int v_svga_guide = 0x7d060344;

    public static int v_sweet_ic = 0x7d060345;

    public static int v_title_top = 0x7d060346;

    public static int v_top = 0x7d060347;

    public static int v_top1 = 0x7d060348;

    public static int v_top2 = 0x7d060349;

    public static int v_top3 = 0x7d06034a;

    public static int v_top_bar = 0x7d06034b;

    public static int v_top_bg = 0x7d06034c;

    public static int v_top_mask = 0x7d06034d;

    public static int v_top_space = 0x7d06034e;

    public static int v_vip_level = 0x7d06034f;

    public static int v_wedding_seats = 0x7d060350;

    public static int v_wedding_stage = 0x7d060351;

    public static int video_iv = 0x7d060352;

    public static int video_room_cl = 0x7d060353;

    public static int video_tv = 0x7d060354;

    public static int video_tv_constraint_layout = 0x7d060355;

    public static int video_view_family_effect = 0x7d060356;

    public static int view_agree = 0x7d060357;

    public static int view_all = 0x7d060358;

    public static int view_back = 0x7d060359;

    public static int view_bg = 0x7d06035a;

    public static int view_click_area = 0x7d06035b;

    public static int view_dot = 0x7d06035c;

    public static int view_download_bg = 0x7d06035d;

    public static int view_line = 0x7d06035e;

    public static int view_more = 0x7d06035f;

    public static int view_more_mask = 0x7d060360;

    public static int view_operator_dot = 0x7d060361;

    public static int view_pager = 0x7d060362;

    public static int view_reject = 0x7d060363;

    public static int view_reward_value_bg = 0x7d060364;

    public static int view_split = 0x7d060365;

    public static int view_sweet_bg = 0x7d060366;

    public static int voice_matching_tv = 0x7d060367;

    public static int vp_content = 0x7d060368;

    public static int vp_contents = 0x7d060369;

    public static int vp_country_host = 0x7d06036a;

    public static int vp_country_list = 0x7d06036b;

    public static int vp_emotion = 0x7d06036c;

    public static int vp_emotion_package = 0x7d06036d;

    public static int vs_iv = 0x7d06036e;

    public static int welcome_msg_dot = 0x7d06036f;

    public static int welcome_msg_layout = 0x7d060370;

    public static int welcome_msg_right_arrow = 0x7d060371;

    public static int welcome_msg_title = 0x7d060372;

    private id() {}
  }

  public static final class layout {
    public static int activity_live_over = 0x7d070000;

    public static int activity_room = 0x7d070001;

    public static int activity_room_create = 0x7d070002;

    public static int activity_room_send_gift_list = 0x7d070003;

    public static int activity_welcome_msg_setting = 0x7d070004;

    public static int ralsatra_single_matching_seats_temple = 0x7d070005;

    public static int dialog_chat_message_input = 0x7d070006;

    public static int dialog_enter_room_input_password = 0x7d070007;

    public static int dialog_free_gift_feedback = 0x7d070008;

    public static int dialog_high_potential_tip_dialog = 0x7d070009;

    public static int dialog_luck_number = 0x7d07000a;

    public static int dialog_message_operator_layout = 0x7d07000b;

    public static int dialog_new_user_reward = 0x7d07000c;

    public static int dialog_on_mic_application = 0x7d07000d;

    public static int dialog_on_mic_setting = 0x7d07000e;

    public static int dialog_play_game_reward = 0x7d07000f;

    public static int dialog_room_change_translate_switch = 0x7d070010;

    public static int dialog_room_close_tip = 0x7d070011;

    public static int dialog_room_detail_info = 0x7d070012;

    public static int dialog_room_effect_switch = 0x7d070013;

    public static int dialog_room_request = 0x7d070014;

    public static int dialog_send_gift_from_chat = 0x7d070015;

    public static int dialog_set_room_password = 0x7d070016;

    public static int domino_matching_seats_temple_2p = 0x7d070017;

    public static int domino_matching_seats_temple_4p = 0x7d070018;

    public static int fragment_chat_message = 0x7d070019;

    public static int fragment_chat_room = 0x7d07001a;

    public static int fragment_chat_room_ralsatra = 0x7d07001b;

    public static int fragment_chat_room_chat = 0x7d07001c;

    public static int fragment_chat_room_domino = 0x7d07001d;

    public static int fragment_chat_room_oblanex = 0x7d07001e;

    public static int fragment_chat_room_ludo = 0x7d07001f;

    public static int fragment_chat_room_uno = 0x7d070020;

    public static int fragment_country_room_list = 0x7d070021;

    public static int fragment_emotion_page = 0x7d070022;

    public static int fragment_explore_country_room_list = 0x7d070023;

    public static int fragment_family_room_list = 0x7d070024;

    public static int fragment_follow_room_list = 0x7d070025;

    public static int fragment_game_room_admin_list = 0x7d070026;

    public static int fragment_game_room_chat_switch = 0x7d070027;

    public static int fragment_game_room_detail_info = 0x7d070028;

    public static int fragment_game_room_online_user = 0x7d070029;

    public static int fragment_ludo_game_invite = 0x7d07002a;

    public static int fragment_ludo_mic_seat = 0x7d07002b;

    public static int fragment_mic_grab_mic_seat = 0x7d07002c;

    public static int fragment_mic_grab_room = 0x7d07002d;

    public static int fragment_mic_grab_seats_template_default = 0x7d07002e;

    public static int fragment_mic_layout_select = 0x7d07002f;

    public static int fragment_mic_seat = 0x7d070030;

    public static int fragment_online_member_search = 0x7d070031;

    public static int fragment_page_explore = 0x7d070032;

    public static int fragment_popular_room_list = 0x7d070033;

    public static int fragment_recent_room_list = 0x7d070034;

    public static int fragment_room_admin_list = 0x7d070035;

    public static int fragment_room_admin_rule = 0x7d070036;

    public static int fragment_room_bottom_operate = 0x7d070037;

    public static int fragment_room_chat_switch = 0x7d070038;

    public static int fragment_room_detail_info = 0x7d070039;

    public static int fragment_room_emotion_panel = 0x7d07003a;

    public static int fragment_room_game_ralsatra_single_match = 0x7d07003b;

    public static int fragment_room_game_ralsatra_topbar = 0x7d07003c;

    public static int fragment_room_game_center_panel = 0x7d07003d;

    public static int fragment_room_game_chat_message = 0x7d07003e;

    public static int fragment_room_game_domino_match = 0x7d07003f;

    public static int fragment_room_game_domino_topbar = 0x7d070040;

    public static int fragment_room_game_emotion_package = 0x7d070041;

    public static int fragment_room_game_emotion_page = 0x7d070042;

    public static int fragment_room_game_emotion_panel = 0x7d070043;

    public static int fragment_room_game_invite = 0x7d070044;

    public static int fragment_room_game_oblanex_match = 0x7d070045;

    public static int fragment_room_game_oblanex_topbar = 0x7d070046;

    public static int fragment_room_game_ludo_single_match = 0x7d070047;

    public static int fragment_room_game_ludo_topbar = 0x7d070048;

    public static int fragment_room_game_uno_match = 0x7d070049;

    public static int fragment_room_game_uno_topbar = 0x7d07004a;

    public static int fragment_room_gift_panel = 0x7d07004b;

    public static int fragment_room_global_broadcast_panel = 0x7d07004c;

    public static int fragment_room_info = 0x7d07004d;

    public static int fragment_room_list = 0x7d07004e;

    public static int fragment_room_member = 0x7d07004f;

    public static int fragment_room_member_info = 0x7d070050;

    public static int fragment_room_message_panel = 0x7d070051;

    public static int fragment_room_mic_message_panel = 0x7d070052;

    public static int fragment_room_mic_mode_switch = 0x7d070053;

    public static int fragment_room_name_edit = 0x7d070054;

    public static int fragment_room_notice_edit = 0x7d070055;

    public static int fragment_room_online_user = 0x7d070056;

    public static int fragment_room_play_center_panel = 0x7d070057;

    public static int fragment_room_rank = 0x7d070058;

    public static int fragment_room_rank_page = 0x7d070059;

    public static int fragment_room_setting = 0x7d07005a;

    public static int fragment_room_summary = 0x7d07005b;

    public static int fragment_room_theme_add_tips = 0x7d07005c;

    public static int fragment_room_theme_panel = 0x7d07005d;

    public static int fragment_room_theme_pay_to_add = 0x7d07005e;

    public static int fragment_seat_empty_admin_operation = 0x7d07005f;

    public static int fragment_seat_empty_owner_operate = 0x7d070060;

    public static int fragment_seat_invite = 0x7d070061;

    public static int fragment_seats_template_column5 = 0x7d070062;

    public static int fragment_seats_template_default = 0x7d070063;

    public static int fragment_seats_template_pk = 0x7d070064;

    public static int fragment_seats_template_video_room = 0x7d070065;

    public static int fragment_seats_template_wedding_room = 0x7d070066;

    public static int item_add_theme = 0x7d070067;

    public static int item_ban_user_by_report = 0x7d070068;

    public static int item_chat_emotion = 0x7d070069;

    public static int item_chat_image = 0x7d07006a;

    public static int item_country_room_list = 0x7d07006b;

    public static int item_emotion = 0x7d07006c;

    public static int item_emotion_result = 0x7d07006d;

    public static int item_enter_notification = 0x7d07006e;

    public static int item_explore_country_room_list = 0x7d07006f;

    public static int item_explore_room_list_country_tab = 0x7d070070;

    public static int item_game_center_entrance_lucky = 0x7d070071;

    public static int item_game_center_entrance_room = 0x7d070072;

    public static int item_game_entrance = 0x7d070073;

    public static int item_game_panel_lucky_game_title = 0x7d070074;

    public static int item_game_panel_room_game_title = 0x7d070075;

    public static int item_game_reward = 0x7d070076;

    public static int item_game_rocket_entrance = 0x7d070077;

    public static int item_gift_greasure_send = 0x7d070078;

    public static int item_global_broadcast = 0x7d070079;

    public static int item_grab_red_packet_result = 0x7d07007a;

    public static int item_luck_number_emotion = 0x7d07007b;

    public static int item_ludo_invite_member = 0x7d07007c;

    public static int item_member_detail_info = 0x7d07007d;

    public static int item_member_simple_info = 0x7d07007e;

    public static int item_message_grab_gift_treasure = 0x7d07007f;

    public static int item_message_new_user_gift = 0x7d070080;

    public static int item_message_operator = 0x7d070081;

    public static int item_message_quick_text = 0x7d070082;

    public static int item_message_send_gift = 0x7d070083;

    public static int item_message_system = 0x7d070084;

    public static int item_message_text = 0x7d070085;

    public static int item_message_unknown = 0x7d070086;

    public static int item_mic_member_detail_info = 0x7d070087;

    public static int item_mic_member_request_info = 0x7d070088;

    public static int item_mic_mode_select = 0x7d070089;

    public static int item_my_activity = 0x7d07008a;

    public static int item_on_mic_application_user = 0x7d07008b;

    public static int item_op_on_mic_application_user = 0x7d07008c;

    public static int item_operate = 0x7d07008d;

    public static int item_other_room_rank = 0x7d07008e;

    public static int item_play_center_entrance = 0x7d07008f;

    public static int item_play_center_entrance_room_game = 0x7d070090;

    public static int item_play_center_global_broadcast = 0x7d070091;

    public static int item_play_center_setting_title = 0x7d070092;

    public static int item_play_center_title = 0x7d070093;

    public static int item_play_center_title_operator = 0x7d070094;

    public static int item_room_activity = 0x7d070095;

    public static int item_room_activity_more = 0x7d070096;

    public static int item_room_activity_tool_entrance = 0x7d070097;

    public static int item_room_admin = 0x7d070098;

    public static int item_room_chat_op = 0x7d070099;

    public static int item_room_effect_switch = 0x7d07009a;

    public static int item_room_family_list = 0x7d07009b;

    public static int item_room_game_emotion = 0x7d07009c;

    public static int item_room_game_emotion_space = 0x7d07009d;

    public static int item_room_game_invite_user = 0x7d07009e;

    public static int item_room_info = 0x7d07009f;

    public static int item_room_info_member_count = 0x7d0700a0;

    public static int item_room_language_translate_switch = 0x7d0700a1;

    public static int item_room_list = 0x7d0700a2;

    public static int item_room_list_banner = 0x7d0700a3;

    public static int item_room_list_call_match = 0x7d0700a4;

    public static int item_room_list_chat_match = 0x7d0700a5;

    public static int item_room_list_country_tab = 0x7d0700a6;

    public static int item_room_list_cp = 0x7d0700a7;

    public static int item_room_list_error_empty = 0x7d0700a8;

    public static int item_room_list_family = 0x7d0700a9;

    public static int item_room_list_footer = 0x7d0700aa;

    public static int item_room_list_party_square = 0x7d0700ab;

    public static int item_room_list_rank = 0x7d0700ac;

    public static int item_room_list_social_star = 0x7d0700ad;

    public static int item_room_list_top_banner = 0x7d0700ae;

    public static int item_room_setting = 0x7d0700af;

    public static int item_room_theme = 0x7d0700b0;

    public static int item_roulette_message = 0x7d0700b1;

    public static int item_send_gift_info_roll = 0x7d0700b2;

    public static int item_top_1_room_rank = 0x7d0700b3;

    public static int item_top_rank_user = 0x7d0700b4;

    public static int item_world_cup_activity_banner = 0x7d0700b5;

    public static int oblanex_matching_seats_temple = 0x7d0700b6;

    public static int layout_all_family_room_effect = 0x7d0700b7;

    public static int layout_apply_on_mic_guide = 0x7d0700b8;

    public static int layout_banner_entrance_activity = 0x7d0700b9;

    public static int layout_banner_entrance_recharge = 0x7d0700ba;

    public static int layout_big_support_share_guide = 0x7d0700bb;

    public static int layout_chat_room_theme = 0x7d0700bc;

    public static int layout_chat_user_info = 0x7d0700bd;

    public static int layout_chat_user_simple_info = 0x7d0700be;

    public static int layout_club_music = 0x7d0700bf;

    public static int layout_country_select = 0x7d0700c0;

    public static int layout_country_tab = 0x7d0700c1;

    public static int layout_emotion_package_tab = 0x7d0700c2;

    public static int layout_family_avatar = 0x7d0700c3;

    public static int layout_game_bet = 0x7d0700c4;

    public static int layout_game_chat_seats_template = 0x7d0700c5;

    public static int layout_game_download = 0x7d0700c6;

    public static int layout_game_entrance_state = 0x7d0700c7;

    public static int layout_game_setting_list_item = 0x7d0700c8;

    public static int layout_game_setting_menu = 0x7d0700c9;

    public static int layout_game_tab_item_match_parent = 0x7d0700ca;

    public static int layout_gift_falling_view = 0x7d0700cb;

    public static int layout_high_potential_conversion_reward = 0x7d0700cc;

    public static int layout_label_official = 0x7d0700cd;

    public static int layout_lucky_gift_reward = 0x7d0700ce;

    public static int layout_member_follow_and_gift_operate = 0x7d0700cf;

    public static int layout_member_search_empty = 0x7d0700d0;

    public static int layout_mic_grab_button = 0x7d0700d1;

    public static int layout_mic_grab_seat_avatar = 0x7d0700d2;

    public static int layout_mic_grab_seat_grab_rank = 0x7d0700d3;

    public static int layout_mic_grab_seat_prepare = 0x7d0700d4;

    public static int layout_mic_seat_operate = 0x7d0700d5;

    public static int layout_minimized_room_float_view = 0x7d0700d6;

    public static int layout_new_user_mic_gift_guide = 0x7d0700d7;

    public static int layout_operate = 0x7d0700d8;

    public static int layout_pk_mvp_guide = 0x7d0700d9;

    public static int layout_pk_open_guide = 0x7d0700da;

    public static int layout_room_activity = 0x7d0700db;

    public static int layout_room_activity_timer = 0x7d0700dc;

    public static int layout_room_aladdin = 0x7d0700dd;

    public static int layout_room_aladdin_mini = 0x7d0700de;

    public static int layout_room_anchor_center_entry = 0x7d0700df;

    public static int layout_room_betting_pk = 0x7d0700e0;

    public static int layout_room_betting_pk_drag_guide = 0x7d0700e1;

    public static int layout_room_game = 0x7d0700e2;

    public static int layout_room_game_ralsatra_bets_count_coins = 0x7d0700e3;

    public static int layout_room_game_ralsatra_choose_bet = 0x7d0700e4;

    public static int layout_room_game_ralsatra_single_matching = 0x7d0700e5;

    public static int layout_room_game_domino_bets_count_coins = 0x7d0700e6;

    public static int layout_room_game_emotion_package_tab = 0x7d0700e7;

    public static int layout_room_game_invite_page = 0x7d0700e8;

    public static int layout_room_game_oblanex_bets_count_coins = 0x7d0700e9;

    public static int layout_room_game_ludo_bets_count_coins = 0x7d0700ea;

    public static int layout_room_game_on_mic_guide = 0x7d0700eb;

    public static int layout_room_game_setting = 0x7d0700ec;

    public static int layout_room_game_top_bar = 0x7d0700ed;

    public static int layout_room_game_trophy = 0x7d0700ee;

    public static int layout_room_game_uno_single_matching = 0x7d0700ef;

    public static int layout_room_image_bg = 0x7d0700f0;

    public static int layout_room_medal_info = 0x7d0700f1;

    public static int layout_room_member_info_avatar = 0x7d0700f2;

    public static int layout_room_mic_charm_pk = 0x7d0700f3;

    public static int layout_room_mic_mode_switch_view = 0x7d0700f4;

    public static int layout_room_music = 0x7d0700f5;

    public static int layout_room_on_mic_item = 0x7d0700f6;

    public static int layout_room_owner_roulette_tip = 0x7d0700f7;

    public static int layout_room_rank_entrance = 0x7d0700f8;

    public static int layout_room_rocket_entrance = 0x7d0700f9;

    public static int layout_room_task = 0x7d0700fa;

    public static int layout_room_theme = 0x7d0700fb;

    public static int layout_room_translate_setting_entrance = 0x7d0700fc;

    public static int layout_room_voice_translate_view = 0x7d0700fd;

    public static int layout_slotmachine_result = 0x7d0700fe;

    public static int layout_top3_list = 0x7d0700ff;

    public static int layout_top_family_room_effect = 0x7d070100;

    public static int layout_user_req_help = 0x7d070101;

    public static int layout_voice_translate_item = 0x7d070102;

    public static int layout_world_cup_quiz = 0x7d070103;

    public static int layout_world_cup_support_team = 0x7d070104;

    public static int layout_world_cup_to_support_team = 0x7d070105;

    public static int ludo_single_matching_seats_template = 0x7d070106;

    public static int ludo_team_matching_seats_template = 0x7d070107;

    public static int room_item_admin_rule = 0x7d070108;

    public static int tab_room_rank = 0x7d070109;

    public static int uno_matching_seats_temple = 0x7d07010a;

    public static int view_domino_gaming_info = 0x7d07010b;

    public static int view_mic_grab_button = 0x7d07010c;

    public static int view_room_task_reward_item = 0x7d07010d;

    public static int view_star_cp_avatar = 0x7d07010e;

    private layout() {}
  }

  public static final class string {
    public static int ralsatra_choose_bet_title = 0x7d080000;

    public static int ralsatra_match_failed = 0x7d080001;

    public static int common_try_again = 0x7d080002;

    public static int guard_treasure_add_cp_friends = 0x7d080003;

    public static int guard_treasure_invite = 0x7d080004;

    public static int guard_treasure_invite_empty = 0x7d080005;

    public static int guard_treasure_invite_member_cp = 0x7d080006;

    public static int guard_treasure_invite_member_friend = 0x7d080007;

    public static int guard_treasure_invite_tips = 0x7d080008;

    public static int guard_treasure_invite_title = 0x7d080009;

    public static int oblanex_2player_title = 0x7d08000a;

    public static int oblanex_3player_title = 0x7d08000b;

    public static int oblanex_4player_title = 0x7d08000c;

    public static int room_13_people = 0x7d08000d;

    public static int room_16_people = 0x7d08000e;

    public static int room_9_people = 0x7d08000f;

    public static int room_activity_timer = 0x7d080010;

    public static int room_activity_tool = 0x7d080011;

    public static int room_add_admin_limit_tip = 0x7d080012;

    public static int room_add_admin_tip = 0x7d080013;

    public static int room_admin = 0x7d080014;

    public static int room_admin_empty = 0x7d080015;

    public static int room_admin_grant = 0x7d080016;

    public static int room_admin_num = 0x7d080017;

    public static int room_admin_revoke = 0x7d080018;

    public static int room_admin_rights = 0x7d080019;

    public static int room_admin_rule_explanation = 0x7d08001a;

    public static int room_aladdin_coin_bonus = 0x7d08001b;

    public static int room_aladdin_exchange_fail_no_permission = 0x7d08001c;

    public static int room_aladdin_exchange_fail_not_enough_coin = 0x7d08001d;

    public static int room_aladdin_exchange_fail_retry = 0x7d08001e;

    public static int room_application_current_rank = 0x7d08001f;

    public static int room_application_list = 0x7d080020;

    public static int room_application_user = 0x7d080021;

    public static int room_apply_now = 0x7d080022;

    public static int room_apply_on_mic = 0x7d080023;

    public static int room_apply_on_mic_reject_too_much = 0x7d080024;

    public static int room_apply_on_mic_success_tip = 0x7d080025;

    public static int room_approved = 0x7d080026;

    public static int room_at = 0x7d080027;

    public static int room_attr_room_id = 0x7d080028;

    public static int room_auto_match = 0x7d080029;

    public static int room_backpack = 0x7d08002a;

    public static int room_be_locked = 0x7d08002b;

    public static int room_betting_pk = 0x7d08002c;

    public static int room_betting_pk_drag_guide = 0x7d08002d;

    public static int room_betting_pk_start_tips = 0x7d08002e;

    public static int room_big_support_share_guide = 0x7d08002f;

    public static int room_black_list = 0x7d080030;

    public static int room_bluetooth_connect_permission_tip = 0x7d080031;

    public static int room_call_matching = 0x7d080032;

    public static int room_cancel_apply = 0x7d080033;

    public static int room_cant_kick_vip_tip = 0x7d080034;

    public static int room_car_effect = 0x7d080035;

    public static int room_car_effect_close = 0x7d080036;

    public static int room_card1_invite_bell_content_tip = 0x7d080037;

    public static int room_card2_invite_bell_content = 0x7d080038;

    public static int room_card3_user_join_room = 0x7d080039;

    public static int room_card3_user_join_room_content = 0x7d08003a;

    public static int room_change_password = 0x7d08003b;

    public static int room_channel_name = 0x7d08003c;

    public static int room_chat = 0x7d08003d;

    public static int room_chat_announcement_msg = 0x7d08003e;

    public static int room_chat_close = 0x7d08003f;

    public static int room_chat_img_limit = 0x7d080040;

    public static int room_chat_match = 0x7d080041;

    public static int room_chat_message_at_me = 0x7d080042;

    public static int room_chat_message_say_hi = 0x7d080043;

    public static int room_chat_message_say_hi_gift_tips = 0x7d080044;

    public static int room_chat_message_say_hi_gift_title = 0x7d080045;

    public static int room_chat_message_say_hi_gift_welcome = 0x7d080046;

    public static int room_chat_message_unread = 0x7d080047;

    public static int room_chat_official_notice_msg = 0x7d080048;

    public static int room_chat_open = 0x7d080049;

    public static int room_chat_say_hi = 0x7d08004a;

    public static int room_chat_setting = 0x7d08004b;

    public static int room_close_chat = 0x7d08004c;

    public static int room_close_game_tip = 0x7d08004d;

    public static int room_coins_accumulated_in_the_room = 0x7d08004e;

    public static int room_country = 0x7d08004f;

    public static int room_cover_edit_gif_avatar_tip = 0x7d080050;

    public static int room_cover_edit_gif_avatar_update_tip = 0x7d080051;

    public static int room_cover_gif_had_review_tip = 0x7d080052;

    public static int room_create_cover_empty = 0x7d080053;

    public static int room_create_name_empty = 0x7d080054;

    public static int room_create_title = 0x7d080055;

    public static int room_cur_cp_rank = 0x7d080056;

    public static int room_curtain = 0x7d080057;

    public static int room_custom_gift_approve_reject = 0x7d080058;

    public static int room_custom_gift_approving = 0x7d080059;

    public static int room_custom_gift_expire_time = 0x7d08005a;

    public static int room_custom_gift_expired = 0x7d08005b;

    public static int room_decoration = 0x7d08005c;

    public static int room_deluxe_super_mic = 0x7d08005d;

    public static int room_detail = 0x7d08005e;

    public static int room_dragon_tiger_global_broadcast = 0x7d08005f;

    public static int room_effect_switch = 0x7d080060;

    public static int room_emotion_cp = 0x7d080061;

    public static int room_emotion_cp_lock_click_tips = 0x7d080062;

    public static int room_emotion_cp_lock_tips = 0x7d080063;

    public static int room_enter_fail_for_get_game_info_fail = 0x7d080064;

    public static int room_enter_fail_for_not_support_game_type = 0x7d080065;

    public static int room_enter_room_password = 0x7d080066;

    public static int room_enter_vip_service_not_enough = 0x7d080067;

    public static int room_enter_welcome_message = 0x7d080068;

    public static int room_entering_room = 0x7d080069;

    public static int room_exit_room = 0x7d08006a;

    public static int room_exit_running_game = 0x7d08006b;

    public static int room_exit_tip = 0x7d08006c;

    public static int room_explore = 0x7d08006d;

    public static int room_free_gift_feedback_send_title = 0x7d08006e;

    public static int room_game_admin_invite_tip = 0x7d08006f;

    public static int room_game_bet = 0x7d080070;

    public static int room_game_bets_coins_count = 0x7d080071;

    public static int room_game_center = 0x7d080072;

    public static int room_game_close_game_tip = 0x7d080073;

    public static int room_game_domino_round = 0x7d080074;

    public static int room_game_domino_score = 0x7d080075;

    public static int room_game_exit_game_tip = 0x7d080076;

    public static int room_game_exit_match_tip = 0x7d080077;

    public static int room_game_hosting_tip = 0x7d080078;

    public static int room_game_invite_friend_on_mic_tip = 0x7d080079;

    public static int room_game_invite_success = 0x7d08007a;

    public static int room_game_invite_tip = 0x7d08007b;

    public static int room_game_on_mic_tip = 0x7d08007c;

    public static int room_game_pk = 0x7d08007d;

    public static int room_game_rank_coins_count = 0x7d08007e;

    public static int room_game_shock_off = 0x7d08007f;

    public static int room_game_shock_on = 0x7d080080;

    public static int room_game_sound_off = 0x7d080081;

    public static int room_game_sound_on = 0x7d080082;

    public static int room_game_top_1 = 0x7d080083;

    public static int room_game_top_2 = 0x7d080084;

    public static int room_gift_effect = 0x7d080085;

    public static int room_gift_effect_close = 0x7d080086;

    public static int room_gift_send = 0x7d080087;

    public static int room_gift_send_to = 0x7d080088;

    public static int room_gift_treasure_send = 0x7d080089;

    public static int room_gift_treasure_sent_msg = 0x7d08008a;

    public static int room_give_gifts = 0x7d08008b;

    public static int room_global_broadcast = 0x7d08008c;

    public static int room_global_broadcast_setting = 0x7d08008d;

    public static int room_global_broadcast_tip = 0x7d08008e;

    public static int room_global_party = 0x7d08008f;

    public static int room_grab_gift_treasure = 0x7d080090;

    public static int room_grab_gift_treasure_and_thank = 0x7d080091;

    public static int room_grab_red_packet = 0x7d080092;

    public static int room_greedy_box_global_broadcast = 0x7d080093;

    public static int room_greedy_pro_global_broadcast = 0x7d080094;

    public static int room_guard_treasure = 0x7d080095;

    public static int room_guide_invite_bell_bottom_tip = 0x7d080096;

    public static int room_guide_invite_bell_title = 0x7d080097;

    public static int room_has_apply_on_mic_exit_room_tip = 0x7d080098;

    public static int room_help_list = 0x7d080099;

    public static int room_high_level_user_tip = 0x7d08009a;

    public static int room_high_potential_conversion_reward = 0x7d08009b;

    public static int room_high_potential_user_tip = 0x7d08009c;

    public static int room_high_potential_user_tip_dialog_title = 0x7d08009d;

    public static int room_invite_bell_card2_title = 0x7d08009e;

    public static int room_invite_bell_dialog_tip = 0x7d08009f;

    public static int room_invite_bell_enter_room_via_link = 0x7d0800a0;

    public static int room_invite_bell_guide_first = 0x7d0800a1;

    public static int room_invite_bell_guide_second = 0x7d0800a2;

    public static int room_invite_bell_guide_third = 0x7d0800a3;

    public static int room_invite_bell_inviting_you = 0x7d0800a4;

    public static int room_invite_bell_open_invitation = 0x7d0800a5;

    public static int room_invite_bell_opened_invitation = 0x7d0800a6;

    public static int room_invite_bell_social_rattle = 0x7d0800a7;

    public static int room_join_fail = 0x7d0800a8;

    public static int room_join_game_level_unreach = 0x7d0800a9;

    public static int room_join_plan = 0x7d0800aa;

    public static int room_joined_invited_bell_tip = 0x7d0800ab;

    public static int room_joined_new_room_plan = 0x7d0800ac;

    public static int room_kick_out_tip = 0x7d0800ad;

    public static int room_kick_out_user_tip = 0x7d0800ae;

    public static int room_leave = 0x7d0800af;

    public static int room_level1_rocket_global_broadcast = 0x7d0800b0;

    public static int room_level1_treasure_global_broadcast = 0x7d0800b1;

    public static int room_level2_global_broadcast = 0x7d0800b2;

    public static int room_level2_treasure_global_broadcast = 0x7d0800b3;

    public static int room_level_acceleration = 0x7d0800b4;

    public static int room_level_acceleration_desc = 0x7d0800b5;

    public static int room_list_brightest_social_star = 0x7d0800b6;

    public static int room_list_famile_label = 0x7d0800b7;

    public static int room_list_mic_grab_entrance = 0x7d0800b8;

    public static int room_list_tab_following = 0x7d0800b9;

    public static int room_list_tab_popular = 0x7d0800ba;

    public static int room_list_tab_recent = 0x7d0800bb;

    public static int room_live_over = 0x7d0800bc;

    public static int room_lock = 0x7d0800bd;

    public static int room_lock_room_kick_tip = 0x7d0800be;

    public static int room_love_store = 0x7d0800bf;

    public static int room_luck_fruit = 0x7d0800c0;

    public static int room_luck_number = 0x7d0800c1;

    public static int room_luck_number_play_tips = 0x7d0800c2;

    public static int room_lucky_77_global_broadcast = 0x7d0800c3;

    public static int room_lucky_fruit_global_broadcast = 0x7d0800c4;

    public static int room_lucky_pro_global_broadcast = 0x7d0800c5;

    public static int room_ludo_invitation = 0x7d0800c6;

    public static int room_market = 0x7d0800c7;

    public static int room_member = 0x7d0800c8;

    public static int room_member_need_approved = 0x7d0800c9;

    public static int room_member_short_id = 0x7d0800ca;

    public static int room_message_tab = 0x7d0800cb;

    public static int room_mic_full = 0x7d0800cc;

    public static int room_mic_grab_button_finish = 0x7d0800cd;

    public static int room_mic_grab_button_grab = 0x7d0800ce;

    public static int room_mic_grab_can_not_switch_seat = 0x7d0800cf;

    public static int room_mic_grab_enter_conflict_tips = 0x7d0800d0;

    public static int room_mic_grab_exit_game_tips = 0x7d0800d1;

    public static int room_mic_grab_must_grant_permission_tips = 0x7d0800d2;

    public static int room_mic_grab_seat_empty_name = 0x7d0800d3;

    public static int room_mic_invite_title = 0x7d0800d4;

    public static int room_mic_leave = 0x7d0800d5;

    public static int room_mic_member_application_sent = 0x7d0800d6;

    public static int room_mic_member_arrow_tips = 0x7d0800d7;

    public static int room_mic_member_count = 0x7d0800d8;

    public static int room_mic_member_del_tips = 0x7d0800d9;

    public static int room_mic_member_join_success = 0x7d0800da;

    public static int room_mic_member_reject_tips = 0x7d0800db;

    public static int room_mic_member_requests = 0x7d0800dc;

    public static int room_mic_only_permit_invite = 0x7d0800dd;

    public static int room_mic_open_fail_for_user_mute = 0x7d0800de;

    public static int room_mic_pk = 0x7d0800df;

    public static int room_mic_seat_index_unsupport = 0x7d0800e0;

    public static int room_mic_seat_invite_tip = 0x7d0800e1;

    public static int room_mic_seat_kicked_by_not_preapre = 0x7d0800e2;

    public static int room_mic_seat_listened_by_scale_change = 0x7d0800e3;

    public static int room_mic_seat_listened_tip = 0x7d0800e4;

    public static int room_mic_seat_mute = 0x7d0800e5;

    public static int room_mic_seat_op_failed = 0x7d0800e6;

    public static int room_mic_seat_op_success = 0x7d0800e7;

    public static int room_mic_seat_operate_in_progress = 0x7d0800e8;

    public static int room_mic_seat_operate_need_in_the_game = 0x7d0800e9;

    public static int room_mic_seat_operate_no_permission = 0x7d0800ea;

    public static int room_mic_seat_operate_operation_failed = 0x7d0800eb;

    public static int room_mic_tab = 0x7d0800ec;

    public static int room_microphone_invite_mode = 0x7d0800ed;

    public static int room_microphone_invite_mode_desc = 0x7d0800ee;

    public static int room_microphone_member_mode_desc = 0x7d0800ef;

    public static int room_microphone_members_mode = 0x7d0800f0;

    public static int room_microphone_mode = 0x7d0800f1;

    public static int room_microphone_open_mode = 0x7d0800f2;

    public static int room_microphone_open_mode_desc = 0x7d0800f3;

    public static int room_minimize = 0x7d0800f4;

    public static int room_modify_success = 0x7d0800f5;

    public static int room_music = 0x7d0800f6;

    public static int room_music_add = 0x7d0800f7;

    public static int room_my_activity = 0x7d0800f8;

    public static int room_name = 0x7d0800f9;

    public static int room_name_edit_hint = 0x7d0800fa;

    public static int room_name_edit_hint2 = 0x7d0800fb;

    public static int room_name_edit_num = 0x7d0800fc;

    public static int room_new_user_mic_gift_guide = 0x7d0800fd;

    public static int room_new_user_reward_title = 0x7d0800fe;

    public static int room_newer_first_send_gift = 0x7d0800ff;

    public static int room_next_invite_bell_tip_title = 0x7d080100;

    public static int room_notice = 0x7d080101;

    public static int room_notice_edit_hint = 0x7d080102;

    public static int room_notification_back = 0x7d080103;

    public static int room_notification_running = 0x7d080104;

    public static int room_number_of_administrators = 0x7d080105;

    public static int room_number_of_room_nattendants = 0x7d080106;

    public static int room_online_member_count = 0x7d080107;

    public static int room_online_user = 0x7d080108;

    public static int room_only_admin_can_start = 0x7d080109;

    public static int room_op_failed_should_refresh_list = 0x7d08010a;

    public static int room_open_chat_for_all = 0x7d08010b;

    public static int room_open_chat_for_mic_and_admin = 0x7d08010c;

    public static int room_owner_mic_name = 0x7d08010d;

    public static int room_owner_roulette_tip = 0x7d08010e;

    public static int room_panel_game_tips = 0x7d08010f;

    public static int room_panel_party_tips = 0x7d080110;

    public static int room_panel_room_game_tips = 0x7d080111;

    public static int room_pk = 0x7d080112;

    public static int room_pk_kick_mic_tip = 0x7d080113;

    public static int room_pk_leave_mic_tip = 0x7d080114;

    public static int room_pk_leave_room_tip = 0x7d080115;

    public static int room_pk_mvp_guide = 0x7d080116;

    public static int room_pk_open_guide = 0x7d080117;

    public static int room_play_casual_game = 0x7d080118;

    public static int room_play_lucky_game = 0x7d080119;

    public static int room_play_lucky_game_daily_reward = 0x7d08011a;

    public static int room_public_screen_clear = 0x7d08011b;

    public static int room_pwd_no_change = 0x7d08011c;

    public static int room_quit_game = 0x7d08011d;

    public static int room_quit_room = 0x7d08011e;

    public static int room_rank_contribution_list = 0x7d08011f;

    public static int room_rank_daily_list = 0x7d080120;

    public static int room_rank_list_no_rank_title = 0x7d080121;

    public static int room_rank_list_title = 0x7d080122;

    public static int room_rank_no = 0x7d080123;

    public static int room_rank_weekly_list = 0x7d080124;

    public static int room_receive_new_user_gift_message = 0x7d080125;

    public static int room_received_ludo_invite = 0x7d080126;

    public static int room_record_audio_permission_tip = 0x7d080127;

    public static int room_red_package = 0x7d080128;

    public static int room_rejoin = 0x7d080129;

    public static int room_rejoin_tip = 0x7d08012a;

    public static int room_repacket_dialog = 0x7d08012b;

    public static int room_report_user_is_ban = 0x7d08012c;

    public static int room_report_user_is_ban_no_reason = 0x7d08012d;

    public static int room_roulette = 0x7d08012e;

    public static int room_roulette_money_back = 0x7d08012f;

    public static int room_roulette_new_join = 0x7d080130;

    public static int room_roulette_owner_rebat = 0x7d080131;

    public static int room_roulette_winner_result = 0x7d080132;

    public static int room_russia_roulette_global_broadcast = 0x7d080133;

    public static int room_select_room_cover = 0x7d080134;

    public static int room_send_emotion_failed = 0x7d080135;

    public static int room_send_gift_global_broadcast = 0x7d080136;

    public static int room_send_gift_roll_msg = 0x7d080137;

    public static int room_send_single_cp_gift_limit_tip = 0x7d080138;

    public static int room_sensitive_word_setting = 0x7d080139;

    public static int room_set_password = 0x7d08013a;

    public static int room_setting = 0x7d08013b;

    public static int room_setting_deluxe_mic_tip = 0x7d08013c;

    public static int room_share_desc = 0x7d08013d;

    public static int room_share_reward_desc = 0x7d08013e;

    public static int room_slot = 0x7d08013f;

    public static int room_slot_global_broadcast = 0x7d080140;

    public static int room_slot_new_global_broadcast = 0x7d080141;

    public static int room_slot_pro_global_broadcast = 0x7d080142;

    public static int room_someone_apply_on_mic = 0x7d080143;

    public static int room_speaker_closed_tip = 0x7d080144;

    public static int room_store = 0x7d080145;

    public static int room_super_gift = 0x7d080146;

    public static int room_super_mic = 0x7d080147;

    public static int room_super_mic_name = 0x7d080148;

    public static int room_svip_lock_tips = 0x7d080149;

    public static int room_switch_mic_mode_when_pk = 0x7d08014a;

    public static int room_switch_to_chat_room_confirm = 0x7d08014b;

    public static int room_switch_to_video_room_confirm = 0x7d08014c;

    public static int room_switch_to_video_room_guide = 0x7d08014d;

    public static int room_task_magic_lamp_title = 0x7d08014e;

    public static int room_task_reward_desc_for_item_count = 0x7d08014f;

    public static int room_task_reward_desc_for_time_expired = 0x7d080150;

    public static int room_teen_patti_global_broadcast = 0x7d080151;

    public static int room_texas_cowboy_global_broadcast = 0x7d080152;

    public static int room_theme = 0x7d080153;

    public static int room_theme_days = 0x7d080154;

    public static int room_theme_item = 0x7d080155;

    public static int room_title = 0x7d080156;

    public static int room_type = 0x7d080157;

    public static int room_type_change_to_chat_fail = 0x7d080158;

    public static int room_type_change_to_video_fail = 0x7d080159;

    public static int room_type_change_to_video_fail_level_limit = 0x7d08015a;

    public static int room_type_change_to_video_fail_mic_pk = 0x7d08015b;

    public static int room_type_change_to_video_fail_team_pk = 0x7d08015c;

    public static int room_type_chat = 0x7d08015d;

    public static int room_type_chat_short = 0x7d08015e;

    public static int room_type_video = 0x7d08015f;

    public static int room_type_video_short = 0x7d080160;

    public static int room_unlock = 0x7d080161;

    public static int room_unlocked = 0x7d080162;

    public static int room_up_mic_right = 0x7d080163;

    public static int room_up_mic_right_now_msg = 0x7d080164;

    public static int room_user_not_on_seat = 0x7d080165;

    public static int room_user_req_help_action = 0x7d080166;

    public static int room_user_req_help_scene = 0x7d080167;

    public static int room_user_req_help_title = 0x7d080168;

    public static int room_user_req_help_who_need_help = 0x7d080169;

    public static int room_vehicle_effect_broadcast = 0x7d08016a;

    public static int room_vehicle_effect_set = 0x7d08016b;

    public static int room_waitting = 0x7d08016c;

    public static int room_wedding_bless_tip_content = 0x7d08016d;

    public static int room_wedding_bless_tip_content_extra = 0x7d08016e;

    public static int room_wedding_identity_bride = 0x7d08016f;

    public static int room_wedding_identity_bridesmaid = 0x7d080170;

    public static int room_wedding_identity_groom = 0x7d080171;

    public static int room_wedding_identity_groomsmen = 0x7d080172;

    public static int room_wedding_identity_mc = 0x7d080173;

    public static int room_wedding_mic_room = 0x7d080174;

    public static int room_wedding_room_can_not_change_theme = 0x7d080175;

    public static int room_welcome_msg_setting = 0x7d080176;

    public static int room_welcome_msg_setting_desc = 0x7d080177;

    public static int room_welcome_msg_setting_hint = 0x7d080178;

    public static int room_welcome_msg_setting_tips = 0x7d080179;

    public static int room_welcome_msg_setting_title = 0x7d08017a;

    public static int room_wheat_mode = 0x7d08017b;

    public static int room_world_cup_champion = 0x7d08017c;

    public static int room_world_cup_cheer = 0x7d08017d;

    public static int room_world_cup_go_cheer = 0x7d08017e;

    public static int room_world_cup_go_quiz = 0x7d08017f;

    public static int room_wrong_pwd = 0x7d080180;

    public static int tag_room_apply_on_mic = 0x7d080181;

    public static int tag_room_bottom_bar = 0x7d080182;

    public static int tag_room_chat_message = 0x7d080183;

    public static int tag_room_float_view_activity = 0x7d080184;

    public static int tag_room_float_view_game = 0x7d080185;

    public static int tag_room_game = 0x7d080186;

    public static int tag_room_game_on_mic = 0x7d080187;

    public static int tag_room_mic_seat = 0x7d080188;

    public static int tag_room_new_user_mic_gift = 0x7d080189;

    public static int tag_room_pk_mvp_mic = 0x7d08018a;

    public static int tag_room_play_center = 0x7d08018b;

    public static int tag_room_share_btn = 0x7d08018c;

    public static int tag_room_top_bar = 0x7d08018d;

    public static int tag_room_top_bar_info = 0x7d08018e;

    public static int toast_guard_treasure_invite_interval_limit = 0x7d08018f;

    public static int toast_room_auto_match_fail = 0x7d080190;

    public static int user_help_desc_with_reason = 0x7d080191;

    private string() {}
  }

  public static final class style {
    public static int GameMatchingMicSeatStyle = 0x7d090000;

    public static int LudoDefaultMicSeatStyle = 0x7d090001;

    public static int MemberMicSeatColumn5Style = 0x7d090002;

    public static int MemberMicSeatStyle = 0x7d090003;

    public static int Mic = 0x7d090004;

    public static int MicOperateTextStyle = 0x7d090005;

    public static int OperateTextStyle = 0x7d090006;

    public static int RoomCloseTipDialogAnim = 0x7d090007;

    public static int RoomFamilyAvatarStyle = 0x7d090008;

    public static int RoomRouletteOwnerTipAnim = 0x7d090009;

    public static int RoomWeddingMainStyle = 0x7d09000a;

    public static int RoomWeddingPartnerStyle = 0x7d09000b;

    public static int ShapeAppearanceCorner = 0x7d09000c;

    public static int ShapeAppearanceCornerTop = 0x7d09000d;

    private style() {}
  }

  public static final class styleable {
    public static int[] BaseSeatView = { 0x7d020000, 0x7d020003, 0x7d020008 };

    public static int BaseSeatView_base_size = 0;

    public static int BaseSeatView_frame_style = 1;

    public static int BaseSeatView_scale = 2;

    public static int[] GameSettingListItemView = { 0x7d02000a };

    public static int GameSettingListItemView_title = 0;

    public static int[] GiftFallingLayout = { 0x7d020001, 0x7d020002, 0x7d020004, 0x7d020005, 0x7d020006, 0x7d020007, 0x7d02000b };

    public static int GiftFallingLayout_bottomLine = 0;

    public static int GiftFallingLayout_fallingSpeed = 1;

    public static int GiftFallingLayout_giftHeight = 2;

    public static int GiftFallingLayout_giftWidth = 3;

    public static int GiftFallingLayout_maxWaveSize = 4;

    public static int GiftFallingLayout_minWaveSize = 5;

    public static int GiftFallingLayout_waveCount = 6;

    public static int[] EldeViaButton = { 0x7d020009 };

    public static int EldeViaButton_textSize = 0;

    private styleable() {}
  }
}
