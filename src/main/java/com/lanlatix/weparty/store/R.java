package com.lanlatix.weparty.store;

public final class R {
  private R() {}

  public static final class drawable {
    public static int room_overlay_bg = 0x6d010000;

    public static int store_avatar_review_content_bg = 0x6d010001;

    public static int store_back_ic = 0x6d010002;

    public static int store_bug_send_btn_bg = 0x6d010003;

    public static int store_buy_success_ic = 0x6d010004;

    public static int store_clock_32_ic = 0x6d010005;

    public static int store_close_ic = 0x6d010006;

    public static int store_cp_checked_ic = 0x6d010007;

    public static int store_cp_only_heart_ic = 0x6d010008;

    public static int store_cp_uncheck_ic = 0x6d010009;

    public static int store_exclusive_heart_ic = 0x6d01000a;

    public static int store_exclusive_level_bg = 0x6d01000b;

    public static int store_exp_ic = 0x6d01000c;

    public static int store_good_btn_buy_bg = 0x6d01000d;

    public static int store_good_btn_normal_bg = 0x6d01000e;

    public static int store_good_btn_pressed_buy_bg = 0x6d01000f;

    public static int store_good_btn_pressed_send_bg = 0x6d010010;

    public static int store_good_couple_only_bg = 0x6d010011;

    public static int store_good_id = 0x6d010012;

    public static int store_good_id_50_ic = 0x6d010013;

    public static int store_good_id_buy_btn_bg = 0x6d010014;

    public static int store_good_id_buy_title_bg = 0x6d010015;

    public static int store_good_id_buy_title_light_ic = 0x6d010016;

    public static int store_good_id_edit_bg = 0x6d010017;

    public static int store_good_id_info_bg = 0x6d010018;

    public static int store_good_id_light_ic = 0x6d010019;

    public static int store_good_info_btn_bg = 0x6d01001a;

    public static int store_good_item_mask = 0x6d01001b;

    public static int store_good_preview_btn_bg = 0x6d01001c;

    public static int store_icon_backpack = 0x6d01001d;

    public static int store_id_discount_off_ic = 0x6d01001e;

    public static int store_id_discount_price_bg = 0x6d01001f;

    public static int store_item_bg = 0x6d010020;

    public static int store_outfit_ic = 0x6d010021;

    public static int store_pair_good_item_bg = 0x6d010022;

    public static int store_pair_good_item_selected_bg = 0x6d010023;

    public static int store_preview_ic = 0x6d010024;

    public static int store_room_member_bg = 0x6d010025;

    public static int store_room_member_btn = 0x6d010026;

    public static int store_room_member_btn_dark = 0x6d010027;

    public static int store_send_btn_bg = 0x6d010028;

    public static int store_tab_item_bg = 0x6d010029;

    public static int store_tab_selected_bg = 0x6d01002a;

    public static int store_test_drive_btn_bg = 0x6d01002b;

    public static int store_theme_expand_ic = 0x6d01002c;

    public static int tab_store_cars_selected_ic = 0x6d01002d;

    public static int tab_store_cars_un_selected_ic = 0x6d01002e;

    public static int tab_store_chat_bubble_selected_ic = 0x6d01002f;

    public static int tab_store_chat_bubble_un_selected_ic = 0x6d010030;

    public static int tab_store_frames_selected_ic = 0x6d010031;

    public static int tab_store_frames_un_selected_ic = 0x6d010032;

    public static int tab_store_id_selected_ic = 0x6d010033;

    public static int tab_store_id_un_selected_ic = 0x6d010034;

    public static int tab_store_information_card_selected_ic = 0x6d010035;

    public static int tab_store_information_card_un_selected_ic = 0x6d010036;

    public static int tab_store_mic_voice_print_selected_ic = 0x6d010037;

    public static int tab_store_mic_voice_print_un_selected_ic = 0x6d010038;

    public static int tab_store_ring_selected_ic = 0x6d010039;

    public static int tab_store_ring_un_selected_ic = 0x6d01003a;

    public static int tab_store_themes_selected_ic = 0x6d01003b;

    public static int tab_store_themes_un_selected_ic = 0x6d01003c;

    private drawable() {}
  }

  public static final class id {
    public static int anim_view = 0x6d020000;

    public static int avatar = 0x6d020001;

    public static int backIv = 0x6d020002;

    public static int bg = 0x6d020003;

    public static int bg_anim_view = 0x6d020004;

    public static int bg_image_view = 0x6d020005;

    public static int btn = 0x6d020006;

    public static int btn_buy = 0x6d020007;

    public static int btn_expand = 0x6d020008;

    public static int btn_send = 0x6d020009;

    public static int btn_use_now = 0x6d02000a;

    public static int button_buy = 0x6d02000b;

    public static int button_left = 0x6d02000c;

    public static int button_right = 0x6d02000d;

    public static int button_send = 0x6d02000e;

    public static int buy_btn = 0x6d02000f;

    public static int change_btn = 0x6d020010;

    public static int cl_bg = 0x6d020011;

    public static int cl_content = 0x6d020012;

    public static int cl_give_to_good = 0x6d020013;

    public static int cl_give_to_id = 0x6d020014;

    public static int cl_top = 0x6d020015;

    public static int common_tab_layout = 0x6d020016;

    public static int custom_id_title = 0x6d020017;

    public static int customize_btn = 0x6d020018;

    public static int discount_list = 0x6d020019;

    public static int divide_line = 0x6d02001a;

    public static int duration = 0x6d02001b;

    public static int edit_custom_id_title = 0x6d02001c;

    public static int effect_view = 0x6d02001d;

    public static int empty_error_view = 0x6d02001e;

    public static int et_other_id = 0x6d02001f;

    public static int expire = 0x6d020020;

    public static int gold_coins = 0x6d020021;

    public static int good_id = 0x6d020022;

    public static int good_id_icon = 0x6d020023;

    public static int id_edit = 0x6d020024;

    public static int image_view = 0x6d020025;

    public static int iv_avatar = 0x6d020026;

    public static int iv_background = 0x6d020027;

    public static int iv_bg = 0x6d020028;

    public static int iv_btn = 0x6d020029;

    public static int iv_btn_bg = 0x6d02002a;

    public static int iv_check = 0x6d02002b;

    public static int iv_close = 0x6d02002c;

    public static int iv_effect = 0x6d02002d;

    public static int iv_give_to_avatar = 0x6d02002e;

    public static int iv_give_to_good = 0x6d02002f;

    public static int iv_give_to_good_theme = 0x6d020030;

    public static int iv_heart_left = 0x6d020031;

    public static int iv_heart_right = 0x6d020032;

    public static int iv_icon = 0x6d020033;

    public static int iv_img = 0x6d020034;

    public static int iv_level = 0x6d020035;

    public static int iv_mask = 0x6d020036;

    public static int iv_success = 0x6d020037;

    public static int iv_theme = 0x6d020038;

    public static int iv_type = 0x6d020039;

    public static int layout_my_good_id_info = 0x6d02003a;

    public static int light_icon = 0x6d02003b;

    public static int off = 0x6d02003c;

    public static int off_layout = 0x6d02003d;

    public static int off_percent = 0x6d02003e;

    public static int rcc_card = 0x6d02003f;

    public static int refresh_layout = 0x6d020040;

    public static int renew_btn = 0x6d020041;

    public static int rl_normal = 0x6d020042;

    public static int rv_good = 0x6d020043;

    public static int store_view_page = 0x6d020044;

    public static int svga_frame = 0x6d020045;

    public static int svga_theme = 0x6d020046;

    public static int tab_layout = 0x6d020047;

    public static int tip = 0x6d020048;

    public static int tvCancel = 0x6d020049;

    public static int tvConfirm = 0x6d02004a;

    public static int tv_buy_success = 0x6d02004b;

    public static int tv_buy_use_now = 0x6d02004c;

    public static int tv_cp_only = 0x6d02004d;

    public static int tv_custom_id_title = 0x6d02004e;

    public static int tv_desc = 0x6d02004f;

    public static int tv_exclusive_label = 0x6d020050;

    public static int tv_give_to_id = 0x6d020051;

    public static int tv_give_to_name = 0x6d020052;

    public static int tv_id = 0x6d020053;

    public static int tv_name = 0x6d020054;

    public static int tv_num = 0x6d020055;

    public static int tv_price = 0x6d020056;

    public static int tv_remain_time = 0x6d020057;

    public static int tv_type = 0x6d020058;

    public static int tv_use_desc = 0x6d020059;

    public static int v_loading = 0x6d02005a;

    public static int video_theme = 0x6d02005b;

    public static int view_area = 0x6d02005c;

    public static int view_back_click_area = 0x6d02005d;

    public static int view_backpack = 0x6d02005e;

    public static int view_container = 0x6d02005f;

    public static int view_del = 0x6d020060;

    public static int view_mask = 0x6d020061;

    public static int view_top_bg = 0x6d020062;

    private id() {}
  }

  public static final class layout {
    public static int activity_store = 0x6d030000;

    public static int dialog_buy_success = 0x6d030001;

    public static int dialog_card_review = 0x6d030002;

    public static int dialog_frame_review = 0x6d030003;

    public static int dialog_good_preview = 0x6d030004;

    public static int dialog_information_card_review = 0x6d030005;

    public static int dialog_medal_review = 0x6d030006;

    public static int dialog_ring_review = 0x6d030007;

    public static int dialog_send_store_good = 0x6d030008;

    public static int dialog_send_store_item_confirm = 0x6d030009;

    public static int dialog_theme_review = 0x6d03000a;

    public static int fragment_id_buy = 0x6d03000b;

    public static int fragment_id_store = 0x6d03000c;

    public static int fragment_store = 0x6d03000d;

    public static int fragment_type_store = 0x6d03000e;

    public static int item_good = 0x6d03000f;

    public static int item_id_discount_price = 0x6d030010;

    public static int layout_exclusive_label = 0x6d030011;

    public static int layout_good_id_info = 0x6d030012;

    public static int layout_id_customize = 0x6d030013;

    public static int layout_my_good_id = 0x6d030014;

    public static int layout_pair_good_item = 0x6d030015;

    public static int layout_store_error_empty = 0x6d030016;

    public static int layout_store_tab_item = 0x6d030017;

    public static int view_good_bug_send = 0x6d030018;

    private layout() {}
  }

  public static final class string {
    public static int couple_buy_ring_err = 0x6d040000;

    public static int store_buy_confirm = 0x6d040001;

    public static int store_buy_success = 0x6d040002;

    public static int store_buy_use_now = 0x6d040003;

    public static int store_cars = 0x6d040004;

    public static int store_chat_bubble = 0x6d040005;

    public static int store_chat_information_card = 0x6d040006;

    public static int store_choose_give_cp_good = 0x6d040007;

    public static int store_cp_only = 0x6d040008;

    public static int store_enter_effect = 0x6d040009;

    public static int store_exclusive_item = 0x6d04000a;

    public static int store_frames = 0x6d04000b;

    public static int store_hello = 0x6d04000c;

    public static int store_id = 0x6d04000d;

    public static int store_id_can_customize = 0x6d04000e;

    public static int store_id_can_not_sell = 0x6d04000f;

    public static int store_id_change_new_id_tips = 0x6d040010;

    public static int store_id_change_new_id_title = 0x6d040011;

    public static int store_id_confirm_buy_tip = 0x6d040012;

    public static int store_id_custom_id = 0x6d040013;

    public static int store_id_customize = 0x6d040014;

    public static int store_id_edit_hint = 0x6d040015;

    public static int store_id_edit_hint2 = 0x6d040016;

    public static int store_id_expire = 0x6d040017;

    public static int store_id_gold_coins = 0x6d040018;

    public static int store_id_has_been_customize = 0x6d040019;

    public static int store_id_invalid = 0x6d04001a;

    public static int store_id_replace_tip = 0x6d04001b;

    public static int store_id_your_custom_id = 0x6d04001c;

    public static int store_mic_voice_print = 0x6d04001d;

    public static int store_no_cp_buy_tip = 0x6d04001e;

    public static int store_no_intimacy_buy_tip = 0x6d04001f;

    public static int store_no_pair_good = 0x6d040020;

    public static int store_profile_use = 0x6d040021;

    public static int store_room_use = 0x6d040022;

    public static int store_select_one_test_wear = 0x6d040023;

    public static int store_send_success = 0x6d040024;

    public static int store_stay_turn = 0x6d040025;

    public static int store_store = 0x6d040026;

    public static int store_test_drive = 0x6d040027;

    public static int store_test_wear = 0x6d040028;

    public static int store_themes = 0x6d040029;

    public static int store_use_now = 0x6d04002a;

    private string() {}
  }

  public static final class style {
    public static int ShapeRounded = 0x6d050000;

    private style() {}
  }
}
