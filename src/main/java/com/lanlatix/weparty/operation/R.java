package com.lanlatix.weparty.operation;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int sign_in_dialog_enter_anim = 1862336512;
        public static int sign_in_dialog_exit_anim = 1862336513;

        private anim() {
        }
    }

    public static final class attr {
        public static int avatar_size = 1862402048;

        private attr() {
        }
    }

    public static final class color {
        public static int color_FFFF8B04 = 1862467584;
        public static int color_FFFFFCBB = 1862467585;

        private color() {
        }
    }

    public static final class dimen {
        public static int new_user_gift_count_translation_x = 1862533120;
        public static int operation_recharge_package_horizontal_margin = 1862533121;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int operation_become_super_supporter_bg = 1862598656;
        public static int operation_big_support_invite_btn = 1862598657;
        public static int operation_big_support_invite_close_ic = 1862598658;
        public static int operation_big_support_invite_dialog_bg = 1862598659;
        public static int operation_big_support_invite_dialog_fg = 1862598660;
        public static int operation_big_support_invite_get_reward_bg = 1862598661;
        public static int operation_big_support_invite_get_reward_top_ic = 1862598662;
        public static int operation_big_support_invite_help_ic = 1862598663;
        public static int operation_big_support_invite_invitation_bottom_bg = 1862598664;
        public static int operation_big_support_invite_invitation_line = 1862598665;
        public static int operation_big_support_invite_invitation_mask_bottom = 1862598666;
        public static int operation_big_support_invite_invitation_mask_top = 1862598667;
        public static int operation_big_support_invite_record_gift_ic = 1862598668;
        public static int operation_big_support_invite_refresh_ic = 1862598669;
        public static int operation_big_support_invite_reward_bg = 1862598670;
        public static int operation_big_support_invite_reward_countdown_ic = 1862598671;
        public static int operation_big_support_invite_reward_detail_bg = 1862598672;
        public static int operation_big_support_invite_reward_detail_rtl_bg = 1862598673;
        public static int operation_big_support_invite_reward_dialog_bg = 1862598674;
        public static int operation_big_support_invite_reward_gift_ic = 1862598675;
        public static int operation_big_support_invite_reward_item_bg = 1862598676;
        public static int operation_big_support_invite_reward_title = 1862598677;
        public static int operation_big_support_invite_share_bg = 1862598678;
        public static int operation_big_support_invite_share_title = 1862598679;
        public static int operation_big_support_invite_tips_bg = 1862598680;
        public static int operation_big_support_invite_title_bg = 1862598681;
        public static int operation_big_support_profile_cover_mask = 1862598682;
        public static int operation_count_down_filed = 1862598683;
        public static int operation_current_sign_tick_ic = 1862598684;
        public static int operation_email_bind_dialog_bg = 1862598685;
        public static int operation_email_bind_dialog_close_ic = 1862598686;
        public static int operation_email_bind_dialog_header = 1862598687;
        public static int operation_first_charge_package_bg = 1862598688;
        public static int operation_first_recharge_close_ic = 1862598689;
        public static int operation_first_recharge_coin_ic = 1862598690;
        public static int operation_first_recharge_count_down_filed = 1862598691;
        public static int operation_first_recharge_count_down_ic = 1862598692;
        public static int operation_first_recharge_dialog_bg = 1862598693;
        public static int operation_first_recharge_jump_ic = 1862598694;
        public static int operation_first_recharge_preview_ic = 1862598695;
        public static int operation_first_recharge_recharge_btn_bg = 1862598696;
        public static int operation_first_recharge_reward_item_bg = 1862598697;
        public static int operation_first_recharge_reward_item_count_bg = 1862598698;
        public static int operation_first_recharge_reward_item_count_point_bg = 1862598699;
        public static int operation_first_recharge_reward_item_num_bg = 1862598700;
        public static int operation_first_recharge_rule_bg = 1862598701;
        public static int operation_first_recharge_rule_ic = 1862598702;
        public static int operation_first_recharge_tab_bg = 1862598703;
        public static int operation_first_recharge_tab_item_selected_bg = 1862598704;
        public static int operation_first_recharge_tip_dialog_bg = 1862598705;
        public static int operation_gift_wish_complete_bg = 1862598706;
        public static int operation_gift_wish_dialog_bg = 1862598707;
        public static int operation_gift_wish_finish_btn_bg = 1862598708;
        public static int operation_gift_wish_gift_bg = 1862598709;
        public static int operation_gift_wish_selected_bg = 1862598710;
        public static int operation_gift_wish_selected_mark_ic = 1862598711;
        public static int operation_gift_wish_unselected_mark_ic = 1862598712;
        public static int operation_gift_wishes_send_btn_bg = 1862598713;
        public static int operation_gold_coin_ic = 1862598714;
        public static int operation_had_signed_in_tick_ic = 1862598715;
        public static int operation_invite_reward_top_bg = 1862598716;
        public static int operation_new_comer_package_bar_ic = 1862598717;
        public static int operation_new_comer_package_btn_bg = 1862598718;
        public static int operation_new_comer_package_dialog_bg = 1862598719;
        public static int operation_new_comer_package_item_bg = 1862598720;
        public static int operation_new_comer_top_gift_ic = 1862598721;
        public static int operation_new_user_gift_bg = 1862598722;
        public static int operation_new_user_gift_button_bg = 1862598723;
        public static int operation_new_user_gift_content_bg = 1862598724;
        public static int operation_new_user_gift_count_bg = 1862598725;
        public static int operation_new_user_gift_top_ic = 1862598726;
        public static int operation_new_user_gift_value_bg = 1862598727;
        public static int operation_new_user_invite_dialog_follow_checked_ic = 1862598728;
        public static int operation_new_user_invite_dialog_follow_unchecked_ic = 1862598729;
        public static int operation_new_user_invite_reward_dialog_bg_long = 1862598730;
        public static int operation_new_user_invite_reward_dialog_bg_short = 1862598731;
        public static int operation_new_user_invite_reward_dialog_get_it_bg = 1862598732;
        public static int operation_new_user_invite_reward_dialog_reward_bg = 1862598733;
        public static int operation_new_user_invite_reward_dialog_reward_icon = 1862598734;
        public static int operation_new_user_invite_reward_dialog_reward_name_bg = 1862598735;
        public static int operation_new_user_invite_reward_dialog_title_decorate = 1862598736;
        public static int operation_new_user_invite_reward_plus_ic = 1862598737;
        public static int operation_rate_app_select_ic = 1862598738;
        public static int operation_rate_app_selector = 1862598739;
        public static int operation_rate_app_un_select_ic = 1862598740;
        public static int operation_recharge_package_bg_end_ic = 1862598741;
        public static int operation_recharge_package_bg_frame_ic = 1862598742;
        public static int operation_recharge_package_bg_start_ic = 1862598743;
        public static int operation_recharge_package_complete_bg = 1862598744;
        public static int operation_recharge_package_header_ic = 1862598745;
        public static int operation_recharge_package_item_bg = 1862598746;
        public static int operation_recharge_package_tip_ic = 1862598747;
        public static int operation_recharge_package_title_ic = 1862598748;
        public static int operation_reward_today_sign_in_bg = 1862598749;
        public static int operation_reward_today_sign_in_bg_selected = 1862598750;
        public static int operation_sign_in_bg = 1862598751;
        public static int operation_sign_in_btn_bg = 1862598752;
        public static int operation_sign_in_btn_text_color = 1862598753;
        public static int operation_sign_in_dialog_bg = 1862598754;
        public static int operation_sign_in_entry = 1862598755;
        public static int operation_sign_in_reward_get_reward_bg = 1862598756;
        public static int operation_sign_in_reward_red_dot = 1862598757;
        public static int operation_sign_in_treasure_box = 1862598758;
        public static int operation_super_support_reward_bg = 1862598759;
        public static int operation_supporter_btn_ic = 1862598760;
        public static int room_email_bind_bg = 1862598761;
        public static int room_email_bind_skip_bg = 1862598762;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar_frame = 1862664192;
        public static int btn_close = 1862664193;
        public static int btn_come_to_chat = 1862664194;
        public static int btn_confirm = 1862664195;
        public static int btn_finish = 1862664196;
        public static int btn_get_it = 1862664197;
        public static int btn_ok = 1862664198;
        public static int btn_purchase = 1862664199;
        public static int btn_rule = 1862664200;
        public static int btn_send = 1862664201;
        public static int btn_sign_in = 1862664202;
        public static int cl_bg = 1862664203;
        public static int cl_completed = 1862664204;
        public static int cl_content = 1862664205;
        public static int cl_float_dialog = 1862664206;
        public static int cl_gift = 1862664207;
        public static int cl_honor_info = 1862664208;
        public static int cl_invitation = 1862664209;
        public static int cl_invite_user = 1862664210;
        public static int cl_name = 1862664211;
        public static int cl_profile = 1862664212;
        public static int cl_rate = 1862664213;
        public static int cl_receive_content = 1862664214;
        public static int cl_reward_count = 1862664215;
        public static int cl_reward_detail = 1862664216;
        public static int cl_reward_name = 1862664217;
        public static int cl_share = 1862664218;
        public static int cl_tab_item = 1862664219;
        public static int cl_tips = 1862664220;
        public static int cl_title = 1862664221;
        public static int content_cl = 1862664222;
        public static int count_down = 1862664223;
        public static int family_logo_view = 1862664224;
        public static int fl_content = 1862664225;
        public static int gl_tab_top = 1862664226;
        public static int gl_title_top = 1862664227;
        public static int group_reward = 1862664228;
        public static int ic_app_icon = 1862664229;
        public static int iv_avatar = 1862664230;
        public static int iv_back = 1862664231;
        public static int iv_bg = 1862664232;
        public static int iv_close = 1862664233;
        public static int iv_current_in_tick = 1862664234;
        public static int iv_follow_check = 1862664235;
        public static int iv_gift = 1862664236;
        public static int iv_gift_bg = 1862664237;
        public static int iv_good_id = 1862664238;
        public static int iv_had_signed_in_tick = 1862664239;
        public static int iv_header = 1862664240;
        public static int iv_icon = 1862664241;
        public static int iv_plus = 1862664242;
        public static int iv_preview = 1862664243;
        public static int iv_rate_1 = 1862664244;
        public static int iv_rate_2 = 1862664245;
        public static int iv_rate_3 = 1862664246;
        public static int iv_rate_4 = 1862664247;
        public static int iv_rate_5 = 1862664248;
        public static int iv_refresh_profile = 1862664249;
        public static int iv_reward = 1862664250;
        public static int iv_reward_count = 1862664251;
        public static int iv_reward_detail = 1862664252;
        public static int iv_reward_icon = 1862664253;
        public static int iv_select_mark = 1862664254;
        public static int iv_share = 1862664255;
        public static int iv_share_top = 1862664256;
        public static int iv_sign_in = 1862664257;
        public static int iv_tips = 1862664258;
        public static int iv_title = 1862664259;
        public static int iv_top = 1862664260;
        public static int iv_top_gift = 1862664261;
        public static int layout_reward1 = 1862664262;
        public static int layout_reward2 = 1862664263;
        public static int level_view = 1862664264;
        public static int merchant_label = 1862664265;
        public static int niv_reward = 1862664266;
        public static int rl_icon = 1862664267;
        public static int rv_gift_wish = 1862664268;
        public static int rv_package = 1862664269;
        public static int rv_record = 1862664270;
        public static int rv_reward = 1862664271;
        public static int rv_rewards = 1862664272;
        public static int rv_share = 1862664273;
        public static int sign_in_dot_view = 1862664274;
        public static int space_top = 1862664275;
        public static int sv_content = 1862664276;
        public static int svga_bg = 1862664277;
        public static int svga_gift = 1862664278;
        public static int svga_reward = 1862664279;
        public static int tab_bg = 1862664280;
        public static int tab_layout = 1862664281;
        public static int tab_title = 1862664282;
        public static int top_bar_1 = 1862664283;
        public static int top_bar_2 = 1862664284;
        public static int tvFans = 1862664285;
        public static int tvId = 1862664286;
        public static int tv_age_sex = 1862664287;
        public static int tv_completed = 1862664288;
        public static int tv_congratulations = 1862664289;
        public static int tv_content = 1862664290;
        public static int tv_count = 1862664291;
        public static int tv_count_down_hour = 1862664292;
        public static int tv_count_down_minute = 1862664293;
        public static int tv_count_down_second = 1862664294;
        public static int tv_count_down_separate_1 = 1862664295;
        public static int tv_count_down_separate_2 = 1862664296;
        public static int tv_day = 1862664297;
        public static int tv_desc = 1862664298;
        public static int tv_duration = 1862664299;
        public static int tv_first_recharge_tip_content = 1862664300;
        public static int tv_first_recharge_tip_title = 1862664301;
        public static int tv_follow_tip = 1862664302;
        public static int tv_get_reward = 1862664303;
        public static int tv_go = 1862664304;
        public static int tv_have_been_issued = 1862664305;
        public static int tv_invite = 1862664306;
        public static int tv_inviter = 1862664307;
        public static int tv_later = 1862664308;
        public static int tv_name = 1862664309;
        public static int tv_num = 1862664310;
        public static int tv_recharge_tip = 1862664311;
        public static int tv_record = 1862664312;
        public static int tv_reward_count = 1862664313;
        public static int tv_reward_desc = 1862664314;
        public static int tv_reward_detail = 1862664315;
        public static int tv_reward_get = 1862664316;
        public static int tv_reward_name = 1862664317;
        public static int tv_reward_receive_tomorrow = 1862664318;
        public static int tv_reward_tips = 1862664319;
        public static int tv_share_title = 1862664320;
        public static int tv_sub_title = 1862664321;
        public static int tv_time = 1862664322;
        public static int tv_tips = 1862664323;
        public static int tv_title = 1862664324;
        public static int tv_title_1 = 1862664325;
        public static int tv_title_2 = 1862664326;
        public static int tv_top_desc = 1862664327;
        public static int tv_value = 1862664328;
        public static int v_bg = 1862664329;
        public static int v_bg_mask = 1862664330;
        public static int v_bottom = 1862664331;
        public static int v_clock = 1862664332;
        public static int v_content_bg = 1862664333;
        public static int v_end = 1862664334;
        public static int v_invitation = 1862664335;
        public static int v_official = 1862664336;
        public static int v_profile_view = 1862664337;
        public static int v_rewards = 1862664338;
        public static int v_rewards_top = 1862664339;
        public static int v_s_vip_level = 1862664340;
        public static int v_share = 1862664341;
        public static int v_start = 1862664342;
        public static int v_top = 1862664343;
        public static int view_gift_wish_selected_border = 1862664344;
        public static int view_pager = 1862664345;
        public static int vp_content = 1862664346;

        private id() {
        }
    }

    public static final class integer {
        public static int new_user_gift_count_rotate = 1862729728;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_invite_reward = 1862795264;
        public static int dialog_big_support_invite_record = 1862795265;
        public static int dialog_big_support_invite_reward = 1862795266;
        public static int dialog_big_support_invite_rule = 1862795267;
        public static int dialog_email_bind_guide = 1862795268;
        public static int dialog_frame_preview = 1862795269;
        public static int dialog_new_user_invite_reward = 1862795270;
        public static int dialog_rate_app = 1862795271;
        public static int dialog_recharge_package_rule = 1862795272;
        public static int dialog_send_free_coins = 1862795273;
        public static int fragment_big_support_invite = 1862795274;
        public static int fragment_gift_wish = 1862795275;
        public static int fragment_invite_reward = 1862795276;
        public static int fragment_new_comer_package = 1862795277;
        public static int fragment_new_user_gift = 1862795278;
        public static int fragment_recharge_package = 1862795279;
        public static int fragment_recharge_package_page = 1862795280;
        public static int fragment_sign_in_entry = 1862795281;
        public static int fragment_sign_in_reward = 1862795282;
        public static int item_new_comer_package = 1862795283;
        public static int item_recharge_package_tab = 1862795284;
        public static int item_sign_in_reward = 1862795285;
        public static int item_super_supporter_reward = 1862795286;
        public static int layout_become_super_supporter = 1862795287;
        public static int layout_big_support_invite_get_reward_item = 1862795288;
        public static int layout_big_support_invite_invitation = 1862795289;
        public static int layout_big_support_invite_record_empty_item = 1862795290;
        public static int layout_big_support_invite_record_info_item = 1862795291;
        public static int layout_big_support_invite_record_title_item = 1862795292;
        public static int layout_big_support_invite_reward = 1862795293;
        public static int layout_big_support_invite_reward_item = 1862795294;
        public static int layout_big_support_invite_share = 1862795295;
        public static int layout_big_support_invite_share_item = 1862795296;
        public static int layout_gift_wish_item = 1862795297;
        public static int layout_input_whatsapp_et = 1862795298;
        public static int layout_invite_user_profile = 1862795299;
        public static int layout_new_user_invite_reward_item = 1862795300;
        public static int layout_recharge_package_count_down = 1862795301;
        public static int layout_recharge_package_item = 1862795302;
        public static int tab_invite_reward = 1862795303;

        private layout() {
        }
    }

    public static final class string {
        public static int operation_activity_cannot_start_cp_no_group = 1862860800;
        public static int operation_activity_cannot_start_cp_no_signup = 1862860801;
        public static int operation_activity_no_start = 1862860802;
        public static int operation_big_support_invitation_title = 1862860803;
        public static int operation_big_support_invite_get_link_fail = 1862860804;
        public static int operation_big_support_invite_get_reward = 1862860805;
        public static int operation_big_support_invite_get_reward_tips = 1862860806;
        public static int operation_big_support_invite_no_available_package = 1862860807;
        public static int operation_big_support_invite_record_count = 1862860808;
        public static int operation_big_support_invite_record_empty = 1862860809;
        public static int operation_big_support_invite_record_invite = 1862860810;
        public static int operation_big_support_invite_record_tips = 1862860811;
        public static int operation_big_support_invite_record_title = 1862860812;
        public static int operation_big_support_invite_reward_tips = 1862860813;
        public static int operation_big_support_invite_room_not_created = 1862860814;
        public static int operation_big_support_invite_tips = 1862860815;
        public static int operation_big_support_invite_title = 1862860816;
        public static int operation_big_support_invite_title_tips = 1862860817;
        public static int operation_big_support_share_link_desc = 1862860818;
        public static int operation_big_support_share_link_title = 1862860819;
        public static int operation_click_to_recharge = 1862860820;
        public static int operation_coins = 1862860821;
        public static int operation_count_down = 1862860822;
        public static int operation_daily_reward = 1862860823;
        public static int operation_email_bind = 1862860824;
        public static int operation_email_bind_dialog_title = 1862860825;
        public static int operation_email_unbind_str = 1862860826;
        public static int operation_first_recharge_completed = 1862860827;
        public static int operation_first_recharge_point = 1862860828;
        public static int operation_first_recharge_price = 1862860829;
        public static int operation_first_recharge_price_rupee = 1862860830;
        public static int operation_first_recharge_recharge_tip = 1862860831;
        public static int operation_first_recharge_recharge_tip_rupee = 1862860832;
        public static int operation_first_recharge_rule = 1862860833;
        public static int operation_first_recharge_rule_title = 1862860834;
        public static int operation_first_recharge_tip = 1862860835;
        public static int operation_first_recharge_tip_content = 1862860836;
        public static int operation_first_recharge_tip_rupee = 1862860837;
        public static int operation_first_recharge_title1 = 1862860838;
        public static int operation_first_recharge_title2 = 1862860839;
        public static int operation_first_recharge_x_days = 1862860840;
        public static int operation_first_recharge_x_num = 1862860841;
        public static int operation_free_coins_tip = 1862860842;
        public static int operation_gift_wish_completed = 1862860843;
        public static int operation_gift_wish_help_num = 1862860844;
        public static int operation_gift_wish_my_wish = 1862860845;
        public static int operation_gift_wish_others_wish = 1862860846;
        public static int operation_gift_wish_set_wish = 1862860847;
        public static int operation_gift_wish_wish = 1862860848;
        public static int operation_input_whatsapp = 1862860849;
        public static int operation_invite_reward_title = 1862860850;
        public static int operation_multiple_choices = 1862860851;
        public static int operation_new_comer_package = 1862860852;
        public static int operation_new_comer_package_come_to_chat = 1862860853;
        public static int operation_new_comer_package_have_been_issued = 1862860854;
        public static int operation_new_user_gift_button = 1862860855;
        public static int operation_new_user_gift_title = 1862860856;
        public static int operation_new_user_invite_reward_dialog_content_personal = 1862860857;
        public static int operation_new_user_invite_reward_dialog_content_team = 1862860858;
        public static int operation_new_user_invite_reward_dialog_follow_tip = 1862860859;
        public static int operation_new_user_invite_reward_dialog_follow_tip_team = 1862860860;
        public static int operation_new_user_invite_reward_dialog_get_it = 1862860861;
        public static int operation_new_user_invite_reward_dialog_inviter = 1862860862;
        public static int operation_new_user_invite_reward_dialog_leader = 1862860863;
        public static int operation_new_user_invite_reward_dialog_title = 1862860864;
        public static int operation_other = 1862860865;
        public static int operation_rate_app_desc = 1862860866;
        public static int operation_rate_app_feedback_tips = 1862860867;
        public static int operation_rate_app_later = 1862860868;
        public static int operation_rate_app_title = 1862860869;
        public static int operation_receive_reward_today = 1862860870;
        public static int operation_receive_reward_tomorrow = 1862860871;
        public static int operation_recharge_count_down_separate = 1862860872;
        public static int operation_recharge_package_charge_tip = 1862860873;
        public static int operation_recharge_package_rule_title = 1862860874;
        public static int operation_recharge_package_rules = 1862860875;
        public static int operation_recharge_purchase = 1862860876;
        public static int operation_sign_day = 1862860877;
        public static int operation_sign_in = 1862860878;
        public static int operation_sign_in_7_day = 1862860879;
        public static int operation_sign_reward_desc = 1862860880;
        public static int operation_sign_reward_num = 1862860881;
        public static int operation_sign_reward_surprise = 1862860882;
        public static int operation_sign_reward_tip = 1862860883;
        public static int operation_super_supporter = 1862860884;
        public static int operation_welcome_back = 1862860885;
        public static int operation_your_whatsapp_account = 1862860886;

        private string() {
        }
    }

    public static final class style {
        public static int SignInDialogAnim = 1862926336;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] TorvaRelProfileView = {1862402048};
        public static int TorvaRelProfileView_avatar_size;

        private styleable() {
        }
    }
}
