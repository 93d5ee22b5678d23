package com.lanlatix.weparty.weldadex.ralsatra;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ralsatra_close_ic=0x55010000;
    public static int ralsatra_create_dialog_section_bg=0x55010001;
    public static int ralsatra_game_result_dialog_close_ic=0x55010002;
    public static int ralsatra_game_result_dialog_help_ic=0x55010003;
    public static int ralsatra_game_result_lose_bg=0x55010004;
    public static int ralsatra_game_result_lose_tag_ic=0x55010005;
    public static int ralsatra_game_result_reward_item_bg=0x55010006;
    public static int ralsatra_game_result_reward_item_lose_bg=0x55010007;
    public static int ralsatra_game_result_win_bg=0x55010008;
    public static int ralsatra_game_result_win_tag_ic=0x55010009;
    public static int ralsatra_match_bets_coin_count_bg=0x5501000a;
    public static int ralsatra_match_coins_minus_disable_ic=0x5501000b;
    public static int ralsatra_match_coins_minus_normal_ic=0x5501000c;
    public static int ralsatra_match_coins_minus_pressed_ic=0x5501000d;
    public static int ralsatra_match_coins_minus_sel=0x5501000e;
    public static int ralsatra_match_coins_plus_disable_ic=0x5501000f;
    public static int ralsatra_match_coins_plus_normal_ic=0x55010010;
    public static int ralsatra_match_coins_plus_pressed_ic=0x55010011;
    public static int ralsatra_match_coins_plus_sel=0x55010012;
    public static int ralsatra_match_player_avatar_cover_ic=0x55010013;
    public static int ralsatra_result_dialog_bg=0x55010014;
    public static int ralsatra_title_ic=0x55010015;
    public static int ralsatra_vip_send_gift_roll_bg=0x55010016;

    private drawable() {
    }
  }

  public static final class id {
    public static int av_header=0x55020000;
    public static int barrier_right=0x55020001;
    public static int btn_back=0x55020002;
    public static int btn_end=0x55020003;
    public static int btn_follow=0x55020004;
    public static int choose_bets=0x55020005;
    public static int cl_button=0x55020006;
    public static int cl_coins=0x55020007;
    public static int cl_content=0x55020008;
    public static int cl_reward=0x55020009;
    public static int dot_view_message=0x5502000a;
    public static int fcv=0x5502000b;
    public static int fl_web_container=0x5502000c;
    public static int iv_aperture=0x5502000d;
    public static int iv_bg=0x5502000e;
    public static int iv_close=0x5502000f;
    public static int iv_emotion=0x55020010;
    public static int iv_help=0x55020011;
    public static int iv_message=0x55020012;
    public static int iv_minus=0x55020013;
    public static int iv_plus=0x55020014;
    public static int iv_win_tag=0x55020015;
    public static int l_count=0x55020016;
    public static int rv_rank=0x55020017;
    public static int title_bar=0x55020018;
    public static int tv_choose_bets=0x55020019;
    public static int tv_coins_count=0x5502001a;
    public static int tv_name=0x5502001b;
    public static int tv_result=0x5502001c;
    public static int v_avatar=0x5502001d;
    public static int v_avatar_cover=0x5502001e;
    public static int v_loading=0x5502001f;
    public static int v_safe=0x55020020;

    private id() {
    }
  }

  public static final class layout {
    public static int dialog_ralsatra_game_result=0x55030000;
    public static int dialog_room_game_ralsatra_create=0x55030001;
    public static int fragment_ralsatra=0x55030002;
    public static int fragment_ralsatra_game_start=0x55030003;
    public static int layout_ralsatra_game_result_item=0x55030004;
    public static int layout_room_game_ralsatra_bets_choose=0x55030005;

    private layout() {
    }
  }

  public static final class string {
    public static int ralsatra_bets_coins_count=0x55040000;
    public static int ralsatra_choose_bet_title=0x55040001;
    public static int ralsatra_choose_bets=0x55040002;
    public static int ralsatra_match_failed=0x55040003;
    public static int ralsatra_rank_coins_count=0x55040004;

    private string() {
    }
  }
}
