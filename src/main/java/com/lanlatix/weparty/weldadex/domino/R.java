package com.lanlatix.weparty.weldadex.domino;

public final class R {
  private R() {
  }

  public static final class color {
    public static int domino_mode_color_sel=0x52010000;

    private color() {
    }
  }

  public static final class drawable {
    public static int domino_2p_title_ic=0x52020000;
    public static int domino_4p_title_ic=0x52020001;
    public static int domino_bet_bg=0x52020002;
    public static int domino_bet_input_bg=0x52020003;
    public static int domino_bet_minus_disable_ic=0x52020004;
    public static int domino_bet_minus_ic=0x52020005;
    public static int domino_bet_minus_pressed_ic=0x52020006;
    public static int domino_bet_plus_disable_ic=0x52020007;
    public static int domino_bet_plus_ic=0x52020008;
    public static int domino_bet_plus_pressed_ic=0x52020009;
    public static int domino_choose_mode_bg_normal=0x5202000a;
    public static int domino_choose_mode_bg_selected=0x5202000b;
    public static int domino_close_ic=0x5202000c;
    public static int domino_create_dialog_section_bg=0x5202000d;
    public static int domino_game_result_dialog_close_ic=0x5202000e;
    public static int domino_game_result_dialog_help_ic=0x5202000f;
    public static int domino_game_result_lose_bg=0x52020010;
    public static int domino_game_result_lose_tag_ic=0x52020011;
    public static int domino_game_result_reward_item_bg=0x52020012;
    public static int domino_game_result_reward_item_lose_bg=0x52020013;
    public static int domino_game_result_win_bg=0x52020014;
    public static int domino_game_result_win_tag_ic=0x52020015;
    public static int domino_help_ic=0x52020016;
    public static int domino_match_bet_btn_bg=0x52020017;
    public static int domino_match_bet_minus_sel=0x52020018;
    public static int domino_match_bet_plus_sel=0x52020019;
    public static int domino_match_bets_coin_count_bg=0x5202001a;
    public static int domino_match_coins_ic=0x5202001b;
    public static int domino_match_coins_minus_disable_ic=0x5202001c;
    public static int domino_match_coins_minus_normal_ic=0x5202001d;
    public static int domino_match_coins_minus_pressed_ic=0x5202001e;
    public static int domino_match_coins_minus_sel=0x5202001f;
    public static int domino_match_coins_plus_disable_ic=0x52020020;
    public static int domino_match_coins_plus_normal_ic=0x52020021;
    public static int domino_match_coins_plus_pressed_ic=0x52020022;
    public static int domino_match_coins_plus_sel=0x52020023;
    public static int domino_match_player_avatar_cover_ic=0x52020024;
    public static int domino_match_player_unknown_ic=0x52020025;
    public static int domino_match_title_bg=0x52020026;
    public static int domino_match_vs_ic=0x52020027;
    public static int domino_mode_bg_sel=0x52020028;
    public static int domino_result_dialog_bg=0x52020029;
    public static int domino_result_no_1_ic=0x5202002a;
    public static int domino_result_no_2_ic=0x5202002b;
    public static int domino_result_no_3_ic=0x5202002c;
    public static int domino_result_no_4_ic=0x5202002d;
    public static int domino_rule_bg=0x5202002e;
    public static int domino_rule_content_bg=0x5202002f;
    public static int domino_single_match_player_radar_ic=0x52020030;
    public static int domino_single_match_status_bg=0x52020031;
    public static int domino_title_ic=0x52020032;
    public static int domino_trophy_1_ic=0x52020033;
    public static int domino_trophy_bg=0x52020034;
    public static int domino_trophy_content_bg=0x52020035;
    public static int domino_vip_send_gift_roll_bg=0x52020036;

    private drawable() {
    }
  }

  public static final class id {
    public static int av_header=0x52030000;
    public static int avatar_frame=0x52030001;
    public static int barrier_title_bottom=0x52030002;
    public static int btn_back=0x52030003;
    public static int btn_end=0x52030004;
    public static int btn_follow=0x52030005;
    public static int choose_bets=0x52030006;
    public static int choose_mode=0x52030007;
    public static int cl_button=0x52030008;
    public static int cl_coins=0x52030009;
    public static int cl_content=0x5203000a;
    public static int cl_frame=0x5203000b;
    public static int cl_reward=0x5203000c;

    public static int cl_trophy=0x5203000d;
    public static int dot_view_message=0x5203000e;
    public static int fcv=0x5203000f;
    public static int fl_content=0x52030010;
    public static int fl_web_container=0x52030011;
    public static int iv_aperture=0x52030012;
    public static int iv_avatar=0x52030013;
    public static int iv_avatar_frame=0x52030014;
    public static int iv_bg=0x52030015;
    public static int iv_close=0x52030016;
    public static int iv_coin=0x52030017;
    public static int iv_coins=0x52030018;
    public static int iv_emotion=0x52030019;
    public static int iv_help=0x5203001a;
    public static int iv_message=0x5203001b;
    public static int iv_minus=0x5203001c;
    public static int iv_minus_bg=0x5203001d;
    public static int iv_plus=0x5203001e;
    public static int iv_plus_bg=0x5203001f;

    public static int iv_radar=0x52030020;
    public static int iv_rank_1=0x52030021;
    public static int iv_status_desc=0x52030022;

    public static int iv_vs=0x52030023;

    public static int iv_win_tag=0x52030024;

    public static int l_count=0x52030025;
    public static int matching_view_1=0x52030026;
    public static int matching_view_2=0x52030027;
    public static int matching_view_3=0x52030028;
    public static int matching_view_4=0x52030029;
    public static int rv_rank=0x5203002a;
    public static int title_bar=0x5203002b;
    public static int tv_2p=0x5203002c;
    public static int tv_4p=0x5203002d;
    public static int tv_bet_count=0x5203002e;
    public static int tv_bet_input=0x5203002f;

    public static int tv_choose_bets=0x52030030;
    public static int tv_coins_count=0x52030031;
    public static int tv_name=0x52030032;
    public static int tv_point=0x52030033;
    public static int tv_rank1_coin=0x52030034;
    public static int tv_rank_1=0x52030035;
    public static int tv_rank_1_sorce=0x52030036;
    public static int tv_result=0x52030037;
    public static int tv_room_info=0x52030038;
    public static int tv_status_desc=0x52030039;
    public static int tv_title=0x5203003a;
    public static int tv_trophy_count=0x5203003b;

    public static int v_avatar=0x5203003c;

    public static int v_avatar_cover=0x5203003d;
    public static int v_avatar_frame=0x5203003e;
    public static int v_input_bg=0x5203003f;

    public static int v_rank_1_bg=0x52030040;
    public static int v_safe=0x52030041;
    public static int v_top=0x52030042;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_domino_game_result=0x52040000;
    public static int dialog_domino_rule=0x52040001;
    public static int dialog_room_game_domino_create=0x52040002;
    public static int fragment_domino=0x52040003;
    public static int fragment_domino_game_start=0x52040004;
    public static int layout_domino_2p_match=0x52040005;
    public static int layout_domino_4p_match=0x52040006;
    public static int layout_domino_choose_bet=0x52040007;
    public static int layout_domino_choose_mode=0x52040008;
    public static int layout_domino_game_result_1=0x52040009;
    public static int layout_domino_game_result_2=0x5204000a;
    public static int layout_domino_game_result_3=0x5204000b;
    public static int layout_domino_game_result_4=0x5204000c;
    public static int layout_domino_match_title=0x5204000d;

    public static int layout_domino_single_matching=0x5204000e;

    public static int layout_domino_trophy=0x5204000f;
    public static int layout_room_game_domino_bets_choose=0x52040010;

    private layout() {
    }
  }

  public static final class string {
    public static int domino_bets_coins_count=0x52050000;
    public static int domino_choose_bet_title=0x52050001;
    public static int domino_choose_bets=0x52050002;
    public static int domino_choose_mode_title=0x52050003;
    public static int domino_create_select_mode=0x52050004;
    public static int domino_exit_game_tip=0x52050005;
    public static int domino_match_failed=0x52050006;
    public static int domino_rank_coins_count=0x52050007;
    public static int domino_trophy_rank_1=0x52050008;
    public static int domino_trophy_room=0x52050009;
    public static int domino_trophy_title=0x5205000a;

    private string() {
    }
  }
}
