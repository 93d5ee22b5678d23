package com.lanlatix.weparty.weldadex.oblanex;

public final class R {
  private R() {}

  public static final class color {
    public static int oblanex_mode_color_sel=0x51010000;
    private color() {}
  }

  public static final class drawable {
    public static int oblanex_bet_bg=0x51020000;
    public static int oblanex_bet_input_bg=0x51020001;
    public static int oblanex_bet_minus_disable_ic=0x51020002;
    public static int oblanex_bet_minus_ic=0x51020003;
    public static int oblanex_bet_minus_pressed_ic=0x51020004;
    public static int oblanex_bet_plus_disable_ic=0x51020005;
    public static int oblanex_bet_plus_ic=0x51020006;
    public static int oblanex_bet_plus_pressed_ic=0x51020007;
    public static int oblanex_choose_mode_bg_selected=0x51020008;
    public static int oblanex_close_ic=0x51020009;
    public static int oblanex_dialog_close_ic=0x5102000a;
    public static int oblanex_game_result_dialog_close_ic=0x5102000b;
    public static int oblanex_game_result_dialog_help_ic=0x5102000c;
    public static int oblanex_game_result_draw_bg=0x5102000d;
    public static int oblanex_game_result_draw_tag_ic=0x5102000e;
    public static int oblanex_game_result_lose_bg=0x5102000f;
    public static int oblanex_game_result_lose_bg_shadow=0x51020010;
    public static int oblanex_game_result_lose_tag_ic=0x51020011;
    public static int oblanex_game_result_reward_item_bg=0x51020012;
    public static int oblanex_game_result_reward_item_lose_bg=0x51020013;
    public static int oblanex_game_result_win_bg=0x51020014;
    public static int oblanex_game_result_win_bg_shadow=0x51020015;
    public static int oblanex_game_result_win_tag_ic=0x51020016;
    public static int oblanex_guide_btn_back_bg=0x51020017;
    public static int oblanex_guide_btn_mask_bg=0x51020018;
    public static int oblanex_guide_btn_start_bg=0x51020019;
    public static int oblanex_guide_ic=0x5102001a;
    public static int oblanex_help_ic=0x5102001b;
    public static int oblanex_home_button_bg=0x5102001c;
    public static int oblanex_home_ic=0x5102001d;
    public static int oblanex_match_bet_btn_bg=0x5102001e;
    public static int oblanex_match_bet_minus_sel=0x5102001f;
    public static int oblanex_match_bet_plus_sel=0x51020020;
    public static int oblanex_match_bg=0x51020021;
    public static int oblanex_match_coins_ic=0x51020022;
    public static int oblanex_match_player_avatar_cover_ic=0x51020023;
    public static int oblanex_match_player_unknown_ic=0x51020024;
    public static int oblanex_match_title_bg=0x51020025;
    public static int oblanex_player_count_bg=0x51020026;
    public static int oblanex_player_ic=0x51020027;
    public static int oblanex_result_dialog_bg=0x51020028;
    public static int oblanex_rule_bg=0x51020029;
    public static int oblanex_rule_bottom_ic=0x5102002a;
    public static int oblanex_rule_content_bg=0x5102002b;
    public static int oblanex_rule_left_ic=0x5102002c;
    public static int oblanex_rule_right_ic=0x5102002d;
    public static int oblanex_rule_tab_layout_bg=0x5102002e;
    public static int oblanex_rule_tab_selected_bg=0x5102002f;
    public static int oblanex_single_match_player_radar_ic=0x51020030;
    public static int oblanex_single_match_status_bg=0x51020031;
    public static int oblanex_start_button_bg=0x51020032;
    public static int oblanex_tip_bg=0x51020033;
    public static int oblanex_title_ic=0x51020034;
    public static int oblanex_trophy_1_ic=0x51020035;
    public static int oblanex_trophy_bg=0x51020036;
    public static int oblanex_trophy_content_bg=0x51020037;
    public static int oblanex_video_bottom_bar_bg=0x51020038;
    public static int oblanex_video_time_bar=0x51020039;
    public static int oblanex_video_time_bar_thumb=0x5102003a;
    public static int oblanex_vip_send_gift_roll_bg=0x5102003b;
    private drawable() {}
  }

  public static final class id {
    public static int av_header=0x51030000;
    public static int avatar_frame=0x51030001;
    public static int barrier_title_bottom=0x51030002;
    public static int btn_add_friend=0x51030003;
    public static int btn_back=0x51030004;
    public static int btn_end=0x51030005;
    public static int btn_home=0x51030006;
    public static int btn_start=0x51030007;
    public static int choose_bets=0x51030008;
    public static int cl_button=0x51030009;
    public static int cl_content=0x5103000a;
    public static int cl_frame=0x5103000b;
    public static int dot_view_message=0x5103000c;
    public static int fcv=0x5103000d;
    public static int fcv_chat_message=0x5103000e;
    public static int fl_content=0x5103000f;
    public static int fl_web_container=0x51030010;
    public static int group_coin=0x51030011;
    public static int iv_aperture=0x51030012;
    public static int iv_avatar=0x51030013;
    public static int iv_avatar_frame=0x51030014;
    public static int iv_bg=0x51030015;
    public static int iv_close=0x51030016;
    public static int iv_coin=0x51030017;
    public static int iv_coins_count=0x51030018;
    public static int iv_divide=0x51030019;
    public static int iv_emotion=0x5103001a;
    public static int iv_guide_mask=0x5103001b;
    public static int iv_help=0x5103001c;
    public static int iv_message=0x5103001d;
    public static int iv_minus=0x5103001e;
    public static int iv_minus_bg=0x5103001f;
    public static int iv_plus=0x51030020;
    public static int iv_plus_bg=0x51030021;
    public static int iv_radar=0x51030022;
    public static int iv_rank_1=0x51030023;
    public static int iv_shadow=0x51030024;
    public static int iv_status_desc=0x51030025;
    public static int iv_win_tag=0x51030026;
    public static int l_container=0x51030027;
    public static int matching_view_1=0x51030028;
    public static int matching_view_2=0x51030029;
    public static int matching_view_3=0x5103002a;
    public static int matching_view_4=0x5103002b;
    public static int root=0x5103002c;
    public static int rv_rank=0x5103002d;
    public static int seek_bar=0x5103002e;
    public static int send_gifts_roll_rv=0x5103002f;
    public static int tab_bg=0x51030030;
    public static int tab_content=0x51030031;
    public static int tab_layout=0x51030032;
    public static int title_bar=0x51030033;
    public static int tv_bet_input=0x51030034;
    public static int tv_coins_count=0x51030035;
    public static int tv_game_mode=0x51030036;
    public static int tv_name=0x51030037;
    public static int tv_point=0x51030038;
    public static int tv_rank_1=0x51030039;
    public static int tv_rank_1_sorce=0x5103003a;
    public static int tv_result=0x5103003b;
    public static int tv_status_desc=0x5103003c;
    public static int tv_text=0x5103003d;
    public static int tv_title=0x5103003e;
    public static int tv_week=0x5103003f;
    public static int v_avatar=0x51030040;
    public static int v_avatar_cover=0x51030041;
    public static int v_avatar_frame=0x51030042;
    public static int v_input_bg=0x51030043;
    public static int v_rank_1_bg=0x51030044;
    public static int v_safe=0x51030045;
    public static int v_top=0x51030046;
    public static int v_trophy=0x51030047;
    public static int v_trophy_space=0x51030048;
    public static int v_video_loading=0x51030049;
    public static int video_guide=0x5103004a;
    public static int view_pager=0x5103004b;
    private id() {}
  }

  public static final class layout {
    public static int activity_oblanex_guide=0x51040000;
    public static int dialog_oblanex_guide=0x51040001;
    public static int dialog_oblanex_result=0x51040002;
    public static int dialog_oblanex_rule=0x51040003;
    public static int dialog_room_game_oblanex_create=0x51040004;
    public static int fragment_oblanex=0x51040005;
    public static int fragment_oblanex_game_start=0x51040006;
    public static int fragment_oblanex_rule=0x51040007;
    public static int layout_oblanex_4p_match=0x51040008;
    public static int layout_oblanex_choose_bet=0x51040009;
    public static int layout_oblanex_choose_mode=0x5104000a;
    public static int layout_oblanex_first_open_guide=0x5104000b;
    public static int layout_oblanex_game_result_draw=0x5104000c;
    public static int layout_oblanex_game_result_lose=0x5104000d;
    public static int layout_oblanex_game_result_win=0x5104000e;
    public static int layout_oblanex_rule_tab_item=0x5104000f;
    public static int layout_oblanex_single_matching=0x51040010;
    public static int layout_oblanex_trophy=0x51040011;
    public static int layout_oblanex_video_controller=0x51040012;
    public static int layout_oblanex_video_time_bar=0x51040013;
    private layout() {}
  }

  public static final class string {
    public static int oblanex_2player_title=0x51050000;
    public static int oblanex_3player_title=0x51050001;
    public static int oblanex_4player_title=0x51050002;
    public static int oblanex_bets_coins_count=0x51050003;
    public static int oblanex_choose_bet_title=0x51050004;
    public static int oblanex_classic_title=0x51050005;
    public static int oblanex_exit_game_tip=0x51050006;
    public static int oblanex_game_share_content=0x51050007;
    public static int oblanex_guide_tips=0x51050008;
    public static int oblanex_match_failed=0x51050009;
    public static int oblanex_player_title=0x5105000a;
    public static int oblanex_rank_coins_count=0x5105000b;
    public static int oblanex_rule_title_1=0x5105000c;
    public static int oblanex_rule_title_2=0x5105000d;
    public static int oblanex_select_mode_title=0x5105000e;
    public static int oblanex_select_player_title=0x5105000f;
    public static int oblanex_trophy_rank_1=0x51050010;
    public static int oblanex_trophy_room=0x51050011;
    public static int oblanex_trophy_title=0x51050012;
    private string() {}
  }
}
