package com.lanlatix.weparty.weldadex.ludo;

public final class R {
  private R() {}

  public static final class attr {
    public static int player_count_text=0x54010000;
    private attr() {}
  }

  public static final class drawable {
    public static int ludo_create_dialog_magic_bg=0x54020000;
    public static int ludo_create_dialog_section_bg=0x54020001;
    public static int ludo_create_magic_ic=0x54020002;
    public static int ludo_create_power_ic=0x54020003;
    public static int ludo_game_result_crown_ic=0x54020004;
    public static int ludo_game_result_fighter_ic=0x54020005;
    public static int ludo_game_result_first_blood_ic=0x54020006;
    public static int ludo_game_result_killer_bg=0x54020007;
    public static int ludo_game_result_lose_bg=0x54020008;
    public static int ludo_game_result_lost_ic=0x54020009;
    public static int ludo_game_result_minus_bg=0x5402000a;
    public static int ludo_game_result_rank1_coins_bg=0x5402000b;
    public static int ludo_game_result_rank1_ic=0x5402000c;
    public static int ludo_game_result_rank2_coins_bg=0x5402000d;
    public static int ludo_game_result_rank2_ic=0x5402000e;
    public static int ludo_game_result_reward_item_bg=0x5402000f;
    public static int ludo_game_result_reward_item_lose_bg=0x54020010;
    public static int ludo_game_result_reward_item_lose_survival_bg=0x54020011;
    public static int ludo_game_result_survival_ic=0x54020012;
    public static int ludo_game_result_survival_lost_bg=0x54020013;
    public static int ludo_game_result_survival_win_bg=0x54020014;
    public static int ludo_game_result_win_bg=0x54020015;
    public static int ludo_gift_box_ic=0x54020016;
    public static int ludo_match_bets_coin_count_bg=0x54020017;
    public static int ludo_match_bg=0x54020018;
    public static int ludo_match_check_sel=0x54020019;
    public static int ludo_match_checked_bg=0x5402001a;
    public static int ludo_match_coins_minus_disable_ic=0x5402001b;
    public static int ludo_match_coins_minus_normal_ic=0x5402001c;
    public static int ludo_match_coins_minus_pressed_ic=0x5402001d;
    public static int ludo_match_coins_minus_sel=0x5402001e;
    public static int ludo_match_coins_plus_disable_ic=0x5402001f;
    public static int ludo_match_coins_plus_normal_ic=0x54020020;
    public static int ludo_match_coins_plus_pressed_ic=0x54020021;
    public static int ludo_match_coins_plus_sel=0x54020022;
    public static int ludo_match_help_ic=0x54020023;
    public static int ludo_match_magic_dice_ic=0x54020024;
    public static int ludo_match_player_avatar_cover_ic=0x54020025;
    public static int ludo_match_power_dice_ic=0x54020026;
    public static int ludo_match_unchecked_bg=0x54020027;
    public static int ludo_mode_normal_ic=0x54020028;
    public static int ludo_mode_selected_ic=0x54020029;
    public static int ludo_page_close_ic=0x5402002a;
    public static int ludo_page_help_ic=0x5402002b;
    public static int ludo_result_dialog_bg=0x5402002c;
    public static int ludo_vip_send_gift_roll_bg=0x5402002d;
    private drawable() {}
  }

  public static final class id {
    public static int av_header=0x54030000;
    public static int barrier_right=0x54030001;
    public static int btn_back=0x54030002;
    public static int btn_end=0x54030003;
    public static int btn_follow=0x54030004;
    public static int choose_bets=0x54030005;
    public static int choose_mode=0x54030006;
    public static int choose_overlay=0x54030007;
    public static int cl_bottom=0x54030008;
    public static int cl_button=0x54030009;
    public static int cl_coins=0x5403000a;
    public static int cl_content=0x5403000b;
    public static int cl_mode_classic=0x5403000c;
    public static int cl_mode_magic=0x5403000d;
    public static int cl_mode_power=0x5403000e;
    public static int cl_mode_quick=0x5403000f;
    public static int cl_model=0x54030010;
    public static int cl_reward=0x54030011;
    public static int cl_survive_model=0x54030012;
    public static int cl_top=0x54030013;
    public static int dot_view_message=0x54030014;
    public static int fcv=0x54030015;
    public static int fl_web_container=0x54030016;
    public static int iv_aperture=0x54030017;
    public static int iv_avatar=0x54030018;
    public static int iv_avatar_cover=0x54030019;
    public static int iv_bg=0x5403001a;
    public static int iv_close=0x5403001b;
    public static int iv_crown=0x5403001c;
    public static int iv_emotion=0x5403001d;
    public static int iv_fighter=0x5403001e;
    public static int iv_first_blood=0x5403001f;
    public static int iv_help=0x54030020;
    public static int iv_message=0x54030021;
    public static int iv_minus=0x54030022;
    public static int iv_plus=0x54030023;
    public static int iv_survival=0x54030024;
    public static int iv_win_tag=0x54030025;
    public static int l_check=0x54030026;
    public static int l_count=0x54030027;
    public static int rv_rank=0x54030028;
    public static int title_bar=0x54030029;
    public static int tv_choose_bets=0x5403002a;
    public static int tv_coins_count=0x5403002b;
    public static int tv_killer=0x5403002c;
    public static int tv_magic=0x5403002d;
    public static int tv_mode=0x5403002e;
    public static int tv_name=0x5403002f;
    public static int tv_result=0x54030030;
    public static int tv_select_mode=0x54030031;
    public static int v_avatar=0x54030032;
    public static int v_avatar_cover=0x54030033;
    public static int v_avatar_frame=0x54030034;
    public static int v_loading=0x54030035;
    public static int v_safe=0x54030036;
    private id() {}
  }

  public static final class layout {
    public static int dialog_ludo_game_result=0x54040000;
    public static int dialog_room_game_ludo_create=0x54040001;
    public static int fragment_game_start=0x54040002;
    public static int fragment_ludo=0x54040003;
    public static int item_room_game_ludo_magic_mode=0x54040004;
    public static int item_room_game_ludo_mode_select=0x54040005;
    public static int layout_ludo_game_result_1=0x54040006;
    public static int layout_ludo_game_result_2=0x54040007;
    public static int layout_ludo_game_result_3=0x54040008;
    public static int layout_ludo_game_result_4=0x54040009;
    public static int layout_ludo_game_result_survival_1=0x5404000a;
    public static int layout_ludo_game_result_survival_2=0x5404000b;
    public static int layout_ludo_game_result_survival_3=0x5404000c;
    public static int layout_ludo_game_result_survival_4=0x5404000d;
    public static int layout_room_game_ludo_bets_choose=0x5404000e;
    public static int layout_room_game_ludo_magic=0x5404000f;
    public static int layout_room_game_ludo_mode_select=0x54040010;
    public static int layout_room_game_ludo_select_mode=0x54040011;
    private layout() {}
  }

  public static final class string {
    public static int ludo_add_friend=0x54050000;
    public static int ludo_be_kicked_tip=0x54050001;
    public static int ludo_bets_coins_count=0x54050002;
    public static int ludo_choose_bets=0x54050003;
    public static int ludo_classic_mode=0x54050004;
    public static int ludo_code_expired_countdown=0x54050005;
    public static int ludo_create_select_mode=0x54050006;
    public static int ludo_create_select_overlay=0x54050007;
    public static int ludo_delete_game_record_tip=0x54050008;
    public static int ludo_enter_code_here=0x54050009;
    public static int ludo_exit_friend_game_tip=0x5405000a;
    public static int ludo_exit_local_game_tip=0x5405000b;
    public static int ludo_facebook_friends=0x5405000c;
    public static int ludo_friend_mode=0x5405000d;
    public static int ludo_friends=0x5405000e;
    public static int ludo_game_chat=0x5405000f;
    public static int ludo_game_expired_tip=0x54050010;
    public static int ludo_gaming=0x54050011;
    public static int ludo_invite_friends=0x54050012;
    public static int ludo_invitor=0x54050013;
    public static int ludo_load=0x54050014;
    public static int ludo_load_game=0x54050015;
    public static int ludo_load_game_go=0x54050016;
    public static int ludo_local_friends=0x54050017;
    public static int ludo_magic=0x54050018;
    public static int ludo_match_canceled=0x54050019;
    public static int ludo_match_failed=0x5405001a;
    public static int ludo_no_friends=0x5405001b;
    public static int ludo_online_friends=0x5405001c;
    public static int ludo_power=0x5405001d;
    public static int ludo_quick_mode=0x5405001e;
    public static int ludo_rank_coins_count=0x5405001f;
    public static int ludo_room_code=0x54050020;
    public static int ludo_save_game=0x54050021;
    public static int ludo_search_friend_hint=0x54050022;
    public static int ludo_select_mode=0x54050023;
    public static int ludo_survive_mode=0x54050024;
    public static int ludo_team=0x54050025;
    public static int ludo_team_code=0x54050026;
    public static int ludo_team_mode=0x54050027;
    public static int ludo_waiting=0x54050028;
    public static int ludo_watch=0x54050029;
    public static int ludo_whatsapp_friends=0x5405002a;
    public static int ludo_you_lost=0x5405002b;
    public static int ludo_you_win=0x5405002c;
    private string() {}
  }

  public static final class styleable {
    public static int[] LocalPlayerCountSelectView={ 0x54010000 };
    public static int LocalPlayerCountSelectView_player_count_text=0;
    private styleable() {}
  }
}
