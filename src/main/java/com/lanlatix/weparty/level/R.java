package com.lanlatix.weparty.level;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int birthday_bag_gift_anim = 1879113728;

    public static int item_enter_from_left = 1879113729;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_level_item = 1879179264;

    public static int bg_level_rewards_gift = 1879179265;

    public static int bg_level_upgrade = 1879179266;

    public static int bg_navbar_bottom = 1879179267;

    public static int game_award_bg = 1879179268;

    public static int game_award_dialog_bg = 1879179269;

    public static int game_award_dialog_receive_bg = 1879179270;

    public static int ic_dialog_close = 1879179271;

    public static int icon_honer = 1879179272;

    public static int icon_level_card_title_left_decor = 1879179273;

    public static int icon_level_card_title_right_decor = 1879179274;

    public static int icon_level_detail_app_bar_bg_100 = 1879179275;

    public static int icon_level_detail_app_bar_bg_120 = 1879179276;

    public static int icon_level_detail_app_bar_bg_20 = 1879179277;

    public static int icon_level_detail_app_bar_bg_40 = 1879179278;

    public static int icon_level_detail_app_bar_bg_60 = 1879179279;

    public static int icon_level_detail_app_bar_bg_80 = 1879179280;

    public static int icon_level_detail_list_item_100_bg = 1879179281;

    public static int icon_level_detail_list_item_120_bg = 1879179282;

    public static int icon_level_detail_list_item_20_bg = 1879179283;

    public static int icon_level_detail_list_item_40_bg = 1879179284;

    public static int icon_level_detail_list_item_60_bg = 1879179285;

    public static int icon_level_detail_list_item_80_bg = 1879179286;

    public static int icon_level_detail_list_item_grid_100_bg = 1879179287;

    public static int icon_level_detail_list_item_grid_120_bg = 1879179288;

    public static int icon_level_detail_list_item_grid_20_bg = 1879179289;

    public static int icon_level_detail_list_item_grid_40_bg = 1879179290;

    public static int icon_level_detail_list_item_grid_60_bg = 1879179291;

    public static int icon_level_detail_list_item_grid_80_bg = 1879179292;

    public static int icon_level_detail_list_item_reward_left_100_bg = 1879179293;

    public static int icon_level_detail_list_item_reward_left_120_bg = 1879179294;

    public static int icon_level_detail_list_item_reward_left_20_bg = 1879179295;

    public static int icon_level_detail_list_item_reward_left_40_bg = 1879179296;

    public static int icon_level_detail_list_item_reward_left_60_bg = 1879179297;

    public static int icon_level_detail_list_item_reward_left_80_bg = 1879179298;

    public static int icon_level_detail_list_item_reward_mid_100_bg = 1879179299;

    public static int icon_level_detail_list_item_reward_mid_120_bg = 1879179300;

    public static int icon_level_detail_list_item_reward_mid_20_bg = 1879179301;

    public static int icon_level_detail_list_item_reward_mid_40_bg = 1879179302;

    public static int icon_level_detail_list_item_reward_mid_60_bg = 1879179303;

    public static int icon_level_detail_list_item_reward_mid_80_bg = 1879179304;

    public static int icon_level_detail_list_item_reward_right_100_bg = 1879179305;

    public static int icon_level_detail_list_item_reward_right_120_bg = 1879179306;

    public static int icon_level_detail_list_item_reward_right_20_bg = 1879179307;

    public static int icon_level_detail_list_item_reward_right_40_bg = 1879179308;

    public static int icon_level_detail_list_item_reward_right_60_bg = 1879179309;

    public static int icon_level_detail_list_item_reward_right_80_bg = 1879179310;

    public static int icon_level_dialog_cool_bg = 1879179311;

    public static int icon_level_dialog_cool_left_bg = 1879179312;

    public static int icon_level_dialog_cool_right_bg = 1879179313;

    public static int icon_level_item_text_blackish_green_bg = 1879179314;

    public static int icon_level_medal_level_1 = 1879179315;

    public static int icon_level_privilege_custom_gift = 1879179316;

    public static int icon_level_privilege_custom_id = 1879179317;

    public static int icon_level_privilege_dialog_bg = 1879179318;

    public static int icon_level_privilege_id_skin = 1879179319;

    public static int icon_level_privilege_item_100_bg = 1879179320;

    public static int icon_level_privilege_item_120_bg = 1879179321;

    public static int icon_level_privilege_item_20_bg = 1879179322;

    public static int icon_level_privilege_item_40_bg = 1879179323;

    public static int icon_level_privilege_item_60_bg = 1879179324;

    public static int icon_level_privilege_item_80_bg = 1879179325;

    public static int icon_level_privilege_mic_decoration = 1879179326;

    public static int icon_level_privilege_mic_super = 1879179327;

    public static int icon_level_privilege_preview_dialog_custom_gift = 1879179328;

    public static int icon_level_privilege_preview_dialog_custom_id = 1879179329;

    public static int icon_level_privilege_preview_dialog_id_skin = 1879179330;

    public static int icon_level_privilege_preview_dialog_mic_decoration = 1879179331;

    public static int icon_level_privilege_preview_dialog_mic_super = 1879179332;

    public static int icon_level_privilege_preview_dialog_room_background = 1879179333;

    public static int icon_level_privilege_preview_dialog_room_curtain = 1879179334;

    public static int icon_level_privilege_preview_dialog_room_theme = 1879179335;

    public static int icon_level_privilege_priview_arc = 1879179336;

    public static int icon_level_privilege_reward_list_arrow_right = 1879179337;

    public static int icon_level_privilege_room_background = 1879179338;

    public static int icon_level_privilege_room_curtain = 1879179339;

    public static int icon_level_privilege_room_theme = 1879179340;

    public static int icon_level_rule_exp = 1879179341;

    public static int icon_level_rule_game = 1879179342;

    public static int icon_level_rule_gold = 1879179343;

    public static int icon_level_rule_room = 1879179344;

    public static int icon_level_rule_sharing = 1879179345;

    public static int icon_level_rule_upgrade = 1879179346;

    public static int icon_level_upgrade_reward_tip_decoration_left = 1879179347;

    public static int icon_level_upgrade_reward_tip_decoration_right = 1879179348;

    public static int icon_level_user_level_progress_dot = 1879179349;

    public static int icon_level_user_level_progress_dot_bg = 1879179350;

    public static int icon_level_vehicle_window_bg = 1879179351;

    public static int icon_level_vehicle_window_play = 1879179352;

    public static int icon_rewards = 1879179353;

    public static int img_level_liest_bg_1 = 1879179354;

    public static int img_level_liest_bg_1_s = 1879179355;

    public static int img_level_liest_bg_2 = 1879179356;

    public static int img_level_liest_bg_2_s = 1879179357;

    public static int img_level_liest_bg_3 = 1879179358;

    public static int img_level_liest_bg_3_s = 1879179359;

    public static int img_level_liest_bg_4 = 1879179360;

    public static int img_level_liest_bg_4_s = 1879179361;

    public static int img_level_liest_page = 1879179362;

    public static int img_level_reward_bg = 1879179363;

    public static int img_svip_title_0 = 1879179364;

    public static int img_svip_title_1 = 1879179365;

    public static int img_svip_title_2 = 1879179366;

    public static int img_svip_title_3 = 1879179367;

    public static int img_svip_title_4 = 1879179368;

    public static int img_svip_title_5 = 1879179369;

    public static int item_level_avatar_item_bg = 1879179370;

    public static int item_level_car_item_bg = 1879179371;

    public static int item_level_custom_id_item_bg = 1879179372;

    public static int item_level_label_item_bg = 1879179373;

    public static int item_level_reward_list_item_bg = 1879179374;

    public static int item_level_upgrade_level_notify_item_bg = 1879179375;

    public static int level_activity_bg = 1879179376;

    public static int level_activity_title_tab_bg = 1879179377;

    public static int level_activity_title_tab_selected = 1879179378;

    public static int level_activity_top_bar_bg = 1879179379;

    public static int level_activity_top_bg = 1879179380;

    public static int level_activity_user_info_bg = 1879179381;

    public static int level_bg_green = 1879179382;

    public static int level_bg_orange = 1879179383;

    public static int level_birthday_bag_bg = 1879179384;

    public static int level_birthday_bag_dialog_bg = 1879179385;

    public static int level_birthday_bag_video_mask = 1879179386;

    public static int level_birthday_bag_watermark = 1879179387;

    public static int level_bubble_arrow_ic = 1879179388;

    public static int level_confirm_close_btn = 1879179389;

    public static int level_cur_exp_bg = 1879179390;

    public static int level_custom_id_bg = 1879179391;

    public static int level_custom_profile_bg_bottom_bg = 1879179392;

    public static int level_custom_profile_bg_mask = 1879179393;

    public static int level_custom_profile_bg_preview_ic = 1879179394;

    public static int level_custom_profile_bg_tab_selected = 1879179395;

    public static int level_custom_profile_bg_tab_unselected = 1879179396;

    public static int level_custom_profile_preview_frame = 1879179397;

    public static int level_detail_custom_gift_img = 1879179398;

    public static int level_detail_custom_theme_img = 1879179399;

    public static int level_detail_item_bg = 1879179400;

    public static int level_detail_list_change_btn_bg = 1879179401;

    public static int level_detail_panel_change_bg = 1879179402;

    public static int level_detail_title_bg = 1879179403;

    public static int level_exp_progress_bar_cur_bg = 1879179404;

    public static int level_exp_progress_bar_indicator = 1879179405;

    public static int level_exp_progress_bar_max_bg = 1879179406;

    public static int level_exp_progress_bg = 1879179407;

    public static int level_exp_progress_fg = 1879179408;

    public static int level_flag = 1879179409;

    public static int level_gift_number_border = 1879179410;

    public static int level_honor_medal_not_obtain_bg = 1879179411;

    public static int level_intro_close_btn = 1879179412;

    public static int level_intro_content_bg = 1879179413;

    public static int level_intro_content_item_separator = 1879179414;

    public static int level_intro_content_item_tag = 1879179415;

    public static int level_intro_title_ic = 1879179416;

    public static int level_intro_title_left_ic = 1879179417;

    public static int level_intro_title_right_ic = 1879179418;

    public static int level_item_custom_profile_bg_preview_ic = 1879179419;

    public static int level_item_detail_radial_inner_bg = 1879179420;

    public static int level_item_detail_rectangle_bg = 1879179421;

    public static int level_item_detail_rectangle_inner = 1879179422;

    public static int level_item_num_bg = 1879179423;

    public static int level_item_receive_reward_bg = 1879179424;

    public static int level_item_text_cyan_bg = 1879179425;

    public static int level_join_vip_btn_bg = 1879179426;

    public static int level_line_left = 1879179427;

    public static int level_medal_bg = 1879179428;

    public static int level_medal_list_item_dot_selected = 1879179429;

    public static int level_medal_list_item_dot_unselected = 1879179430;

    public static int level_medal_list_item_line = 1879179431;

    public static int level_medal_preview_title_left_ic = 1879179432;

    public static int level_medal_preview_title_right_ic = 1879179433;

    public static int level_mic_decoration_bg_1 = 1879179434;

    public static int level_mic_decoration_bg_2 = 1879179435;

    public static int level_mic_decoration_fg_1 = 1879179436;

    public static int level_mic_decoration_fg_2 = 1879179437;

    public static int level_package_receive_bg = 1879179438;

    public static int level_package_receive_ic = 1879179439;

    public static int level_package_unlock_ic = 1879179440;

    public static int level_page_index_ic = 1879179441;

    public static int level_privileges_custom_id_bg_1 = 1879179442;

    public static int level_privileges_custom_id_bg_2 = 1879179443;

    public static int level_privileges_custom_id_bg_3 = 1879179444;

    public static int level_privileges_custom_id_bg_4 = 1879179445;

    public static int level_privileges_item_bg = 1879179446;

    public static int level_privileges_received_label_bg = 1879179447;

    public static int level_progress_point = 1879179448;

    public static int level_receive_reward_bg = 1879179449;

    public static int level_reward_item_blackish_bg = 1879179450;

    public static int level_reward_item_point = 1879179451;

    public static int level_reward_item_tag_bg = 1879179452;

    public static int level_reward_item_tag_static_bg = 1879179453;

    public static int level_reward_list_mask_left = 1879179454;

    public static int level_reward_list_mask_right = 1879179455;

    public static int level_reward_title_ic = 1879179456;

    public static int level_reward_title_item_bg = 1879179457;

    public static int level_room_decoration_animation_bg = 1879179458;

    public static int level_room_deluxe_mic_bg = 1879179459;

    public static int level_rule_content_head = 1879179460;

    public static int level_section_title_left_ic = 1879179461;

    public static int level_section_title_right_ic = 1879179462;

    public static int level_super_mic_ic = 1879179463;

    public static int level_tag_bg = 1879179464;

    public static int level_title_bottom_indicator_bg = 1879179465;

    public static int level_title_right_flag = 1879179466;

    public static int level_title_right_more_ic = 1879179467;

    public static int level_unfold_all_ic = 1879179468;

    public static int level_up_dialog_close_ic = 1879179469;

    public static int level_upgrade_activity_bg = 1879179470;

    public static int level_upgrade_add = 1879179471;

    public static int level_upgrade_bottom_bg = 1879179472;

    public static int level_upgrade_center_line_bg = 1879179473;

    public static int level_upgrade_count_bg = 1879179474;

    public static int level_upgrade_default_item = 1879179475;

    public static int level_upgrade_locked = 1879179476;

    public static int level_upgrade_record_item_bg = 1879179477;

    public static int level_upgrade_reward_bg = 1879179478;

    public static int level_upgrade_reward_time_bg = 1879179479;

    public static int level_upgrade_reward_tip_decoration_left = 1879179480;

    public static int level_upgrade_reward_tip_decoration_right = 1879179481;

    public static int level_upgrade_title_left = 1879179482;

    public static int level_upgrade_title_right = 1879179483;

    public static int level_upgraded_ic = 1879179484;

    public static int level_upgraded_label_bg = 1879179485;

    public static int level_user_info_bg = 1879179486;

    public static int level_user_info_bottom_ic = 1879179487;

    public static int level_user_info_level_icon = 1879179488;

    public static int level_vip_gift_guide_dialog_bg = 1879179489;

    public static int level_vip_gift_guide_dialog_btn_bg = 1879179490;

    public static int level_vip_gift_icon = 1879179491;

    public static int level_vip_guide_header_mask_bg = 1879179492;

    public static int svip_downgrade_title = 1879179493;

    public static int svip_keep_title = 1879179494;

    public static int svip_upgrade_title = 1879179495;
  }

  public static final class id {
    private id() {}

    public static int app_bar_layout = 1879244800;

    public static int avatar = 1879244801;

    public static int barrier_left = 1879244802;

    public static int barrier_right = 1879244803;

    public static int bg = 1879244804;

    public static int bg_cool = 1879244805;

    public static int bg_cool_right = 1879244806;

    public static int bg_reward_count = 1879244807;

    public static int bottom_bg = 1879244808;

    public static int btn_close = 1879244809;

    public static int btn_join_vip = 1879244810;

    public static int center_line = 1879244811;

    public static int cl_avatar_frame = 1879244812;

    public static int cl_bg_img = 1879244813;

    public static int cl_content = 1879244814;

    public static int cl_level_upgrade_animation = 1879244815;

    public static int cl_more = 1879244816;

    public static int cl_preview = 1879244817;

    public static int cl_preview_vp = 1879244818;

    public static int cl_vehicle = 1879244819;

    public static int count_tv = 1879244820;

    public static int desc_layout = 1879244821;

    public static int desc_tv = 1879244822;

    public static int effect_view = 1879244823;

    public static int fl_medal = 1879244824;

    public static int fl_user_info = 1879244825;

    public static int guideline_top = 1879244826;

    public static int include_title_item = 1879244827;

    public static int iv_back = 1879244828;

    public static int iv_close = 1879244829;

    public static int iv_close_screen = 1879244830;

    public static int iv_custom_id = 1879244831;

    public static int iv_dialog_close = 1879244832;

    public static int iv_family_medal = 1879244833;

    public static int iv_game_medal = 1879244834;

    public static int iv_game_zero_medal = 1879244835;

    public static int iv_gift = 1879244836;

    public static int iv_icon = 1879244837;

    public static int iv_image = 1879244838;

    public static int iv_img = 1879244839;

    public static int iv_left = 1879244840;

    public static int iv_left_flag = 1879244841;

    public static int iv_level_big_bg = 1879244842;

    public static int iv_level_flag = 1879244843;

    public static int iv_level_progress_dot = 1879244844;

    public static int iv_medal = 1879244845;

    public static int iv_more = 1879244846;

    public static int iv_preview = 1879244847;

    public static int iv_privilege = 1879244848;

    public static int iv_privilege_img = 1879244849;

    public static int iv_reward_tip_left_decoration = 1879244850;

    public static int iv_reward_tip_right_decoration = 1879244851;

    public static int iv_right = 1879244852;

    public static int iv_right_flag = 1879244853;

    public static int iv_root_bg = 1879244854;

    public static int iv_rule = 1879244855;

    public static int iv_svip_level_state = 1879244856;

    public static int iv_svip_medal = 1879244857;

    public static int iv_svip_zero_medal = 1879244858;

    public static int iv_tab = 1879244859;

    public static int iv_tip_left_decoration = 1879244860;

    public static int iv_tip_right_decoration = 1879244861;

    public static int iv_title = 1879244862;

    public static int iv_title_left = 1879244863;

    public static int iv_title_right = 1879244864;

    public static int iv_vehicle = 1879244865;

    public static int iv_video_bg = 1879244866;

    public static int iv_video_preview = 1879244867;

    public static int layout_level_status = 1879244868;

    public static int layout_unfold_all = 1879244869;

    public static int left_avatar = 1879244870;

    public static int level_bg = 1879244871;

    public static int level_effect_bg = 1879244872;

    public static int level_medal_preview_view = 1879244873;

    public static int level_medal_view = 1879244874;

    public static int level_upgrade_animation_view = 1879244875;

    public static int level_upgrade_bg = 1879244876;

    public static int level_upgrade_congratulations = 1879244877;

    public static int level_upgrade_effect_view = 1879244878;

    public static int level_upgrade_reward_img = 1879244879;

    public static int level_upgrade_reward_list = 1879244880;

    public static int level_upgrade_reward_tip = 1879244881;

    public static int level_upgrade_static_view = 1879244882;

    public static int level_upgrade_tip = 1879244883;

    public static int level_view = 1879244884;

    public static int ll_bg = 1879244885;

    public static int ll_container = 1879244886;

    public static int more_btn = 1879244887;

    public static int op_iv = 1879244888;

    public static int op_tv = 1879244889;

    public static int path_list_container = 1879244890;

    public static int promotion_desc_tv = 1879244891;

    public static int received_label = 1879244892;

    public static int record_rv = 1879244893;

    public static int recycler_view = 1879244894;

    public static int refresh_layout = 1879244895;

    public static int reward_count = 1879244896;

    public static int reward_img = 1879244897;

    public static int reward_img_static = 1879244898;

    public static int reward_list_tip_group = 1879244899;

    public static int reward_name = 1879244900;

    public static int root = 1879244901;

    public static int rvMedals = 1879244902;

    public static int rv_bags = 1879244903;

    public static int rv_content = 1879244904;

    public static int rv_custom_id = 1879244905;

    public static int rv_gift_review = 1879244906;

    public static int rv_gifts = 1879244907;

    public static int rv_intro = 1879244908;

    public static int rv_level_avatar_frame = 1879244909;

    public static int rv_level_privileges = 1879244910;

    public static int rv_medals = 1879244911;

    public static int rv_upgrade_level = 1879244912;

    public static int rv_vehicles = 1879244913;

    public static int space_first = 1879244914;

    public static int space_left = 1879244915;

    public static int space_right = 1879244916;

    public static int split_line = 1879244917;

    public static int svga_bg = 1879244918;

    public static int svga_receive_light = 1879244919;

    public static int svga_reward = 1879244920;

    public static int tab_img = 1879244921;

    public static int tab_indicator = 1879244922;

    public static int tab_title = 1879244923;

    public static int top_bar = 1879244924;

    public static int top_bar_container = 1879244925;

    public static int tv_already_obtain = 1879244926;

    public static int tv_award = 1879244927;

    public static int tv_blessing = 1879244928;

    public static int tv_check_all = 1879244929;

    public static int tv_content = 1879244930;

    public static int tv_custom_id = 1879244931;

    public static int tv_desc = 1879244932;

    public static int tv_expired = 1879244933;

    public static int tv_family_level = 1879244934;

    public static int tv_family_level_tips = 1879244935;

    public static int tv_game_level = 1879244936;

    public static int tv_game_level_tips = 1879244937;

    public static int tv_get = 1879244938;

    public static int tv_get_it = 1879244939;

    public static int tv_get_reward = 1879244940;

    public static int tv_gift_count = 1879244941;

    public static int tv_gift_name = 1879244942;

    public static int tv_gift_num = 1879244943;

    public static int tv_go = 1879244944;

    public static int tv_image_desc = 1879244945;

    public static int tv_level = 1879244946;

    public static int tv_level_stage_desc = 1879244947;

    public static int tv_level_sub_title_desc = 1879244948;

    public static int tv_medal_tag = 1879244949;

    public static int tv_more = 1879244950;

    public static int tv_name = 1879244951;

    public static int tv_not_obtain = 1879244952;

    public static int tv_number = 1879244953;

    public static int tv_privilege = 1879244954;

    public static int tv_privilege_name = 1879244955;

    public static int tv_progress_desc_left = 1879244956;

    public static int tv_progress_desc_right = 1879244957;

    public static int tv_receive = 1879244958;

    public static int tv_reward_name = 1879244959;

    public static int tv_sub_desc = 1879244960;

    public static int tv_sub_title = 1879244961;

    public static int tv_svip_level = 1879244962;

    public static int tv_svip_level_tips = 1879244963;

    public static int tv_time = 1879244964;

    public static int tv_title = 1879244965;

    public static int tv_title_left = 1879244966;

    public static int tv_title_right = 1879244967;

    public static int tv_upgrade_tip = 1879244968;

    public static int tv_upgrade_to = 1879244969;

    public static int tv_vehicle = 1879244970;

    public static int upgrade_desc_tv = 1879244971;

    public static int upgrade_rv = 1879244972;

    public static int upgraded_tv = 1879244973;

    public static int user_level_view = 1879244974;

    public static int v_bg = 1879244975;

    public static int v_bg_left = 1879244976;

    public static int v_bg_mid = 1879244977;

    public static int v_bg_right = 1879244978;

    public static int v_bottom = 1879244979;

    public static int v_gift_bg = 1879244980;

    public static int v_level_progress = 1879244981;

    public static int v_level_progress_bg = 1879244982;

    public static int v_level_progress_mask = 1879244983;

    public static int v_level_view = 1879244984;

    public static int v_line = 1879244985;

    public static int v_loading = 1879244986;

    public static int v_navigation_bar_space = 1879244987;

    public static int v_selected = 1879244988;

    public static int v_status_bar_space = 1879244989;

    public static int v_top = 1879244990;

    public static int v_top_bar_bg = 1879244991;

    public static int v_user_level = 1879244992;

    public static int v_vehicle_bg = 1879244993;

    public static int v_vehicle_play = 1879244994;

    public static int video_bg = 1879244995;

    public static int video_reward = 1879244996;

    public static int view = 1879244997;

    public static int view_left_title_indicator = 1879244998;

    public static int view_lock = 1879244999;

    public static int view_mask_left = 1879245000;

    public static int view_mask_right = 1879245001;

    public static int view_path = 1879245002;

    public static int view_placeholder = 1879245003;

    public static int view_point = 1879245004;

    public static int view_right_title_indicator = 1879245005;

    public static int view_tag_bg = 1879245006;

    public static int vp_bg_img = 1879245007;

    public static int vp_content = 1879245008;

    public static int vp_images = 1879245009;

    public static int vp_medals = 1879245010;

    public static int vp_preview_img = 1879245011;

    public static int wsv_family_level_state = 1879245012;

    public static int wsv_game_level_state = 1879245013;

    public static int wsv_light_bg = 1879245014;
  }

  public static final class layout {
    private layout() {}

    public static int activity_level_detail = 1879310336;

    public static int activity_upgrade_level_record = 1879310337;

    public static int dialog_birthday_bag = 1879310338;

    public static int dialog_family_level_upgrade = 1879310339;

    public static int dialog_game_award_compensate = 1879310340;

    public static int dialog_game_level_upgrade = 1879310341;

    public static int dialog_level_intro = 1879310342;

    public static int dialog_level_medal_preview = 1879310343;

    public static int dialog_level_privilege_preview = 1879310344;

    public static int dialog_level_reard_privilege_preview_layout = 1879310345;

    public static int dialog_level_receive = 1879310346;

    public static int dialog_level_resource_preview = 1879310347;

    public static int dialog_level_reward_preview = 1879310348;

    public static int dialog_level_upgrade = 1879310349;

    public static int dialog_level_upgrade_reward = 1879310350;

    public static int dialog_svip_level_upgrade = 1879310351;

    public static int dialog_vip_guide = 1879310352;

    public static int item_base_level_three_item = 1879310353;

    public static int item_level_avatar_frame = 1879310354;

    public static int item_level_birthday_bag_list = 1879310355;

    public static int item_level_custom_id_list = 1879310356;

    public static int item_level_custom_id_list_item = 1879310357;

    public static int item_level_custom_profile_bg = 1879310358;

    public static int item_level_custom_profile_tab_item = 1879310359;

    public static int item_level_detail_general_list = 1879310360;

    public static int item_level_detail_view_pager = 1879310361;

    public static int item_level_dynamic_avatar = 1879310362;

    public static int item_level_exp = 1879310363;

    public static int item_level_honor_medal_list = 1879310364;

    public static int item_level_honor_medal_list_item = 1879310365;

    public static int item_level_intro_content = 1879310366;

    public static int item_level_label_animation = 1879310367;

    public static int item_level_medal_list = 1879310368;

    public static int item_level_medal_list_item = 1879310369;

    public static int item_level_preview_privileges_item = 1879310370;

    public static int item_level_privilege_dialog_image = 1879310371;

    public static int item_level_privilege_dialog_page = 1879310372;

    public static int item_level_privilege_preview_icon_list = 1879310373;

    public static int item_level_privilege_reward_list = 1879310374;

    public static int item_level_privileges_avatar_frame = 1879310375;

    public static int item_level_privileges_common_item_title = 1879310376;

    public static int item_level_privileges_custom_id = 1879310377;

    public static int item_level_privileges_list_item = 1879310378;

    public static int item_level_privileges_page_preview = 1879310379;

    public static int item_level_privileges_reward_list_item = 1879310380;

    public static int item_level_privileges_vehicle = 1879310381;

    public static int item_level_resource_preview_dialog_page = 1879310382;

    public static int item_level_reward_list = 1879310383;

    public static int item_level_reward_list_gift_item = 1879310384;

    public static int item_level_reward_list_item = 1879310385;

    public static int item_level_reward_receive_gift_preview = 1879310386;

    public static int item_level_reward_title = 1879310387;

    public static int item_level_section_title = 1879310388;

    public static int item_level_title_tab_item = 1879310389;

    public static int item_level_upgrade_level_item = 1879310390;

    public static int item_level_upgrade_privilege = 1879310391;

    public static int item_level_upgrade_reward = 1879310392;

    public static int item_level_upgrade_reward_list_gift_item = 1879310393;

    public static int item_level_vehicle_list = 1879310394;

    public static int item_level_vehicle_list_item = 1879310395;

    public static int item_privileges_reward_list_item_detail = 1879310396;

    public static int item_upgrade_level_list = 1879310397;

    public static int item_upgrade_level_record = 1879310398;

    public static int layout_headline_level_upgrade = 1879310399;

    public static int layout_level_medal_preview = 1879310400;

    public static int layout_top_bar = 1879310401;

    public static int layout_unfold_all = 1879310402;

    public static int layout_user_level_info = 1879310403;
  }

  public static final class string {
    private string() {}

    public static int family_0_level = 1879375872;

    public static int family_level_upgrade_tips = 1879375873;

    public static int game_compensate_detail = 1879375874;

    public static int game_compensate_receive = 1879375875;

    public static int game_level_bronze = 1879375876;

    public static int game_level_diamonds = 1879375877;

    public static int game_level_gold = 1879375878;

    public static int game_level_iron = 1879375879;

    public static int game_level_king = 1879375880;

    public static int game_level_platinum = 1879375881;

    public static int game_level_silver = 1879375882;

    public static int game_level_upgrade_tip = 1879375883;

    public static int level_announce_everyone = 1879375884;

    public static int level_avatar_frame = 1879375885;

    public static int level_birthday_bag = 1879375886;

    public static int level_birthday_bag_blessing = 1879375887;

    public static int level_birthday_bag_get = 1879375888;

    public static int level_birthday_bag_go_and_check = 1879375889;

    public static int level_birthday_bag_item_title = 1879375890;

    public static int level_birthday_bag_receive_gift = 1879375891;

    public static int level_birthday_bag_tips = 1879375892;

    public static int level_birthday_bag_title = 1879375893;

    public static int level_break_invisible_tip = 1879375894;

    public static int level_chat_image = 1879375895;

    public static int level_confirm_op = 1879375896;

    public static int level_congratulations_to_unlock = 1879375897;

    public static int level_congratulations_to_unlock_level_gift = 1879375898;

    public static int level_continue_invisible = 1879375899;

    public static int level_cost_coin = 1879375900;

    public static int level_custom_gift = 1879375901;

    public static int level_custom_gift_desc = 1879375902;

    public static int level_custom_id = 1879375903;

    public static int level_custom_profile_bg = 1879375904;

    public static int level_custom_profile_bg_desc = 1879375905;

    public static int level_custom_theme = 1879375906;

    public static int level_custom_theme_desc = 1879375907;

    public static int level_deluxe_mic = 1879375908;

    public static int level_enter_room = 1879375909;

    public static int level_exp_coin = 1879375910;

    public static int level_exp_day = 1879375911;

    public static int level_exp_reward = 1879375912;

    public static int level_get_it = 1879375913;

    public static int level_get_more_attention = 1879375914;

    public static int level_get_reward_gift = 1879375915;

    public static int level_gift = 1879375916;

    public static int level_gift_bag_title = 1879375917;

    public static int level_grade_avatar_frame = 1879375918;

    public static int level_grade_vehicle = 1879375919;

    public static int level_honor_medal = 1879375920;

    public static int level_honor_medal_already_obtain = 1879375921;

    public static int level_honor_medal_not_obtain = 1879375922;

    public static int level_how_upgrade = 1879375923;

    public static int level_id_skin = 1879375924;

    public static int level_intro_close = 1879375925;

    public static int level_join_activitys = 1879375926;

    public static int level_join_vip = 1879375927;

    public static int level_label_animation = 1879375928;

    public static int level_level = 1879375929;

    public static int level_level_gif_avatar = 1879375930;

    public static int level_level_gif_avatar_mes = 1879375931;

    public static int level_level_go_add = 1879375932;

    public static int level_level_num = 1879375933;

    public static int level_level_num_2 = 1879375934;

    public static int level_level_privilege = 1879375935;

    public static int level_level_reward = 1879375936;

    public static int level_level_unlocked = 1879375937;

    public static int level_level_upgrade = 1879375938;

    public static int level_level_upgrade_confirm_tip = 1879375939;

    public static int level_level_upgrade_history = 1879375940;

    public static int level_level_upgrade_privilege = 1879375941;

    public static int level_level_upgrade_privilege_detail = 1879375942;

    public static int level_level_upgraded = 1879375943;

    public static int level_lucky_game = 1879375944;

    public static int level_max_level_tip = 1879375945;

    public static int level_medal = 1879375946;

    public static int level_medal_name = 1879375947;

    public static int level_mic_decoration = 1879375948;

    public static int level_more_advanced_signs = 1879375949;

    public static int level_panel_honer = 1879375950;

    public static int level_panel_reward = 1879375951;

    public static int level_panel_unfold_all = 1879375952;

    public static int level_purchase_vip = 1879375953;

    public static int level_reward = 1879375954;

    public static int level_reward_already_sent = 1879375955;

    public static int level_reward_base_mic_decoration_tip = 1879375956;

    public static int level_reward_deluxe_mic_tip = 1879375957;

    public static int level_reward_dexule_mic_decoration_tip = 1879375958;

    public static int level_reward_id_skin_tip = 1879375959;

    public static int level_reward_room_decoration_tip = 1879375960;

    public static int level_reward_upgrade_headline = 1879375961;

    public static int level_room_cartain_effect = 1879375962;

    public static int level_share_room = 1879375963;

    public static int level_speed_up_upgrade = 1879375964;

    public static int level_unlock_more = 1879375965;

    public static int level_upgrade_close = 1879375966;

    public static int level_upgrade_desc = 1879375967;

    public static int level_upgrade_dialog_title = 1879375968;

    public static int level_upgrade_go_and_check = 1879375969;

    public static int level_upgrade_headline = 1879375970;

    public static int level_upgrade_issue_reward_tips = 1879375971;

    public static int level_upgrade_level_change = 1879375972;

    public static int level_upgrade_other = 1879375973;

    public static int level_upgrade_reward_title = 1879375974;

    public static int level_upgrade_rewards = 1879375975;

    public static int level_upgrades_to = 1879375976;

    public static int level_upgrades_to_level = 1879375977;

    public static int level_vehicles = 1879375978;
  }

  public static final class style {
    private style() {}

    public static int ExpandedAppBar = 1879441408;
  }
}
