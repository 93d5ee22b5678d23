package com.lanlatix.weparty.party;

public final class R {

    public static final class id {

        public static int activities_rv = 1711472640;

        public static int activities_vp = 1711472641;

        public static int avatar = 1711472642;

        public static int banner = 1711472643;

        public static int banner_iv = 1711472644;

        public static int bottom_op_layout = 1711472645;

        public static int btn_cancel = 1711472646;

        public static int btn_close = 1711472647;

        public static int btn_confirm = 1711472648;

        public static int btn_finish = 1711472649;

        public static int btn_has_subscribe = 1711472650;

        public static int btn_join = 1711472651;

        public static int btn_next = 1711472652;

        public static int btn_notify_fans = 1711472653;

        public static int btn_replace = 1711472654;

        public static int btn_share = 1711472655;

        public static int btn_subscribe = 1711472656;

        public static int cl_activity_desc_title = 1711472657;

        public static int cl_activity_theme_title = 1711472658;

        public static int cl_activity_type_title = 1711472659;

        public static int cl_duration = 1711472660;

        public static int cl_only_edit_once = 1711472661;

        public static int cl_party = 1711472662;

        public static int cl_select_banner = 1711472663;

        public static int cl_start_time = 1711472664;

        public static int cl_top = 1711472665;

        public static int close_cl = 1711472666;

        public static int common_tab_layout = 1711472667;

        public static int content_cl = 1711472668;

        public static int content_tv = 1711472669;

        public static int duration_title = 1711472670;

        public static int empty_error_view = 1711472671;

        public static int et_activity_desc = 1711472672;

        public static int et_activity_theme = 1711472673;

        public static int expand_tv = 1711472674;

        public static int fl_activity_type = 1711472675;

        public static int frame = 1711472676;

        public static int group_time = 1711472677;

        public static int iv_add = 1711472678;

        public static int iv_avatar = 1711472679;

        public static int iv_banner = 1711472680;

        public static int iv_bg = 1711472681;

        public static int iv_cover = 1711472682;

        public static int iv_create = 1711472683;

        public static int iv_creator_avatar = 1711472684;

        public static int iv_creator_icon = 1711472685;

        public static int iv_duration_right_arrow = 1711472686;

        public static int iv_exp = 1711472687;

        public static int iv_member_avatar = 1711472688;

        public static int iv_member_num = 1711472689;

        public static int iv_party_bg = 1711472690;

        public static int iv_remind = 1711472691;

        public static int iv_reward = 1711472692;

        public static int iv_start_time_right_arrow = 1711472693;

        public static int iv_status = 1711472694;

        public static int iv_time = 1711472695;

        public static int iv_top_bg = 1711472696;

        public static int key_album = 1711472697;

        public static int key_banner_size = 1711472698;

        public static int label_ll = 1711472699;

        public static int level_view = 1711472700;

        public static int line1 = 1711472701;

        public static int line2 = 1711472702;

        public static int line3 = 1711472703;

        public static int line4 = 1711472704;

        public static int mask_view = 1711472705;

        public static int official_activity_tip_tv = 1711472706;

        public static int party_list_view_page = 1711472707;

        public static int party_view = 1711472708;

        public static int progress_iv = 1711472709;

        public static int progress_svga = 1711472710;

        public static int refresh_layout = 1711472711;

        public static int rl_banner = 1711472712;

        public static int rv_cover = 1711472713;

        public static int rv_detail = 1711472714;

        public static int rv_party = 1711472715;

        public static int share_cl = 1711472716;

        public static int start_time_title = 1711472717;

        public static int svga_online = 1711472718;

        public static int tab_layout = 1711472719;

        public static int tags_layout = 1711472720;

        public static int time_tv = 1711472721;

        public static int title_tv = 1711472722;

        public static int top_bar = 1711472723;

        public static int tv_activity_desc_title = 1711472724;

        public static int tv_activity_theme_title = 1711472725;

        public static int tv_activity_type_title = 1711472726;

        public static int tv_age_sex = 1711472727;

        public static int tv_banner_upload_status = 1711472728;

        public static int tv_banner_upload_title = 1711472729;

        public static int tv_desc = 1711472730;

        public static int tv_duration = 1711472731;

        public static int tv_edit_desc_num = 1711472732;

        public static int tv_edit_theme_num = 1711472733;

        public static int tv_member_num = 1711472734;

        public static int tv_name = 1711472735;

        public static int tv_num = 1711472736;

        public static int tv_party_desc = 1711472737;

        public static int tv_party_desc_title = 1711472738;

        public static int tv_party_theme = 1711472739;

        public static int tv_party_title = 1711472740;

        public static int tv_review_status = 1711472741;

        public static int tv_select_party_cover_title = 1711472742;

        public static int tv_share = 1711472743;

        public static int tv_start_time = 1711472744;

        public static int tv_time = 1711472745;

        public static int tv_title = 1711472746;

        public static int tv_user_count = 1711472747;

        public static int v_s_vip_level = 1711472748;

        public static int view_back = 1711472749;

        public static int view_create = 1711472750;

        public static int view_divider = 1711472751;

        public static int view_page = 1711472752;

        public static int view_space = 1711472753;

        public static int view_treasure_chest = 1711472754;

        public static int wheel_day = 1711472755;

        public static int wheel_duration = 1711472756;

        public static int wheel_hour = 1711472757;

        public static int wheel_minute = 1711472758;

        public static int wp = 1711472759;

        private id() {
        }

    }

    public static final class string {

        public static int party_has_sub = 1711603744;

        public static int party_album = 1711603733;

        public static int party_level_up = 1711603746;

        public static int party_undergoing = 1711603759;

        public static int party_subscription = 1711603756;

        public static int party_my_activity = 1711603747;

        public static int party_select_cover = 1711603751;

        public static int party_join = 1711603745;

        public static int party_square = 1711603754;

        public static int party_subscribe = 1711603755;

        public static int party_share_desc = 1711603753;

        public static int activities_center_down_refresh = 1711603713;

        public static int activities_center_time_arrived = 1711603714;

        public static int activities_active_time = 1711603712;

        public static int party_activity_start_time = 1711603728;

        public static int party_upload_banner = 1711603760;

        public static int party_banner_go_upload = 1711603735;

        public static int party_banner_size = 1711603736;

        public static int party_create = 1711603740;

        public static int party_edit_activity_title = 1711603743;

        public static int party_click_to_select = 1711603738;

        public static int party_activity_reward_title = 1711603723;

        public static int party_activity_no_sub = 1711603722;

        public static int party_activity_edit_only_once = 1711603721;

        public static int party_activity_type = 1711603732;

        public static int party_activity_theme = 1711603729;

        public static int party_activity_desc = 1711603715;

        public static int party_activity_theme_hint = 1711603730;

        public static int party_activity_desc_hint = 1711603717;

        public static int party_activity_theme_num = 1711603731;

        public static int party_activity_desc_num = 1711603718;

        public static int party_activity_desc_default = 1711603716;

        public static int party_create_activity_limit = 1711603741;

        public static int party_notify_fans = 1711603749;

        public static int party_create_activity_submit_review_msg = 1711603742;

        public static int party_under_review = 1711603758;

        public static int party_banner_uploaded = 1711603737;

        public static int party_audit_not_passed = 1711603734;

        public static int party_official_activity_tip = 1711603750;

        public static int party_to_start = 1711603757;

        public static int party_nothing_changed = 1711603748;

        public static int party_activity_duration = 1711603720;

        public static int party_activity_detail = 1711603719;

        public static int party_activity_start_later = 1711603727;

        public static int party_activity_start_desc = 1711603726;

        public static int party_activity_start_at = 1711603725;

        public static int party_activity_select_past_time = 1711603724;

        public static int party_confirm_close_party_msg = 1711603739;

        public static int party_select_create_time_repeat = 1711603752;

        private string() {
        }
    }

    public static final class layout {

        public static int dialog_select_duration = 1711538181;

        public static int item_activities_center = 1711538189;

        public static int item_activities_expand = 1711538191;

        public static int item_activities_error_empty = 1711538190;

        public static int activity_party_banner_preview = 1711538177;

        public static int fragment_subscription_party = 1711538188;

        public static int activity_edit_party = 1711538176;

        public static int activity_select_party_cover = 1711538180;

        public static int item_party_add_cover = 1711538193;

        public static int item_party_cover = 1711538195;

        public static int activity_party_square = 1711538179;

        public static int fragment_square = 1711538187;

        public static int item_party_banner = 1711538194;

        public static int item_party_error_empty = 1711538198;

        public static int fragment_activities = 1711538183;

        public static int item_party_subscriber = 1711538202;

        public static int fragment_activities_center_pager = 1711538184;

        public static int fragment_party_square = 1711538186;

        public static int item_party_view = 1711538204;

        public static int item_party_home_running = 1711538201;

        public static int fragment_party_home = 1711538185;

        public static int item_party_home_item = 1711538200;

        public static int activity_party_detail = 1711538178;

        public static int item_party_desc = 1711538196;

        public static int layout_party_view = 1711538208;

        public static int dialog_select_start_time = 1711538182;

        public static int layout_item_party_member = 1711538206;

        public static int layout_party_square_horizontal = 1711538207;

        public static int layout_exp_num = 1711538205;

        public static int item_party_footer = 1711538199;

        public static int srl_rotate_header = 1711538209;

        public static int item_party_title = 1711538203;

        public static int item_party_detail_status = 1711538197;

        public static int item_horizontal_party_view = 1711538192;

        private layout() {
        }

    }

    private R() {
    }

    public static final class dimen {

        public static int party_cover_list_item_space = 1711341568;

        public static int party_cover_list_padding_horizontal = 1711341569;

        private dimen() {
        }

    }

    public static final class drawable {

        public static int party_treasure_chest_ic = 1711407153;

        public static int party_operation_btn_bg = 1711407144;

        public static int party_operation_bottom_bg = 1711407143;

        public static int party_selected_cover_ic = 1711407149;

        public static int party_create_ic = 1711407122;

        public static int party_creator_ic = 1711407123;

        public static int party_member_ic = 1711407139;

        public static int party_delect_cover_ic = 1711407124;

        public static int party_has_sub_icon_bg = 1711407127;

        public static int party_mask_bg_1 = 1711407134;

        public static int party_mask_bg_2 = 1711407135;

        public static int party_mask_bg_3 = 1711407136;

        public static int party_mask_bg_4 = 1711407137;

        public static int party_mask_bg_5 = 1711407138;

        public static int party_mask_bg = 1711407133;

        public static int party_add_cover_bg = 1711407113;

        public static int party_close_btn_bg = 1711407118;

        public static int party_audit_no_pass_bg = 1711407115;

        public static int party_reward_ic = 1711407147;

        public static int party_share_ic = 1711407150;

        public static int party_op_join_ic = 1711407140;

        public static int party_op_subscribe_ic = 1711407141;

        public static int party_op_subscribed_ic = 1711407142;

        public static int party_bottom_button_bg = 1711407116;

        public static int party_add_cover_ic = 1711407114;

        public static int party_close_ic = 1711407119;

        public static int party_edit_ic = 1711407126;

        public static int party_remind_ic = 1711407146;

        public static int party_remind_edit_bg = 1711407145;

        public static int party_under_review_bg = 1711407154;

        public static int bg_party_item_bottom = 1711407112;

        public static int party_edit_bg = 1711407125;

        public static int party_subscribe_ic = 1711407151;

        public static int party_view_bg = 1711407155;

        public static int party_subscriber_num_left_ic = 1711407152;

        public static int party_clock_ic = 1711407117;

        public static int party_home_item_bg = 1711407128;

        public static int party_home_running_bg = 1711407130;

        public static int party_create_button_bg = 1711407121;

        public static int party_home_join_bg = 1711407129;

        public static int party_home_user_ic = 1711407132;

        public static int party_home_subscribe_ic = 1711407131;

        public static int party_cover_select_bg = 1711407120;

        public static int party_reward_small_ic = 1711407148;

        public static int activities_center_refresh_ic = 1711407111;

        public static int activities_arrow_down_ic = 1711407104;

        public static int activities_arrow_up_ic = 1711407106;

        public static int activities_arrow_ic = 1711407105;

        public static int activities_center_expand_bg = 1711407108;

        public static int activities_center_content_bg = 1711407107;

        public static int activities_center_label_divider = 1711407109;

        public static int activities_center_mask_bg = 1711407110;

        private drawable() {
        }

    }

}
