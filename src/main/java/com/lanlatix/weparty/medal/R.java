package com.lanlatix.weparty.medal;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int bg_medal_mine_header = 0x5a010000;

        public static int bg_wall = 0x5a010001;

        public static int ic_medel_achieve_close = 0x5a010002;

        public static int img_title_left = 0x5a010003;

        public static int img_title_right = 0x5a010004;

        public static int medal_achieve_title_left = 0x5a010005;

        public static int medal_achieve_title_right = 0x5a010006;

        public static int medal_add_medal_bg = 0x5a010007;

        public static int medal_add_medal_selected_bg = 0x5a010008;

        public static int medal_add_medal_selected_ic = 0x5a010009;

        public static int medal_add_medal_un_enabled_ic = 0x5a01000a;

        public static int medal_add_medal_un_selected_bg = 0x5a01000b;

        public static int medal_add_medal_un_selected_ic = 0x5a01000c;

        public static int medal_add_medel_item_bg = 0x5a01000d;

        public static int medal_add_medel_item_ic = 0x5a01000e;

        public static int medal_all_medal_item_bg = 0x5a01000f;

        public static int medal_bg_medal_mine = 0x5a010010;

        public static int medal_booth_table_bg = 0x5a010011;

        public static int medal_close_white_ic = 0x5a010012;

        public static int medal_congratulations_text = 0x5a010013;

        public static int medal_detail_bg = 0x5a010014;

        public static int medal_detail_lock_ic = 0x5a010015;

        public static int medal_detail_lock_state_bg = 0x5a010016;

        public static int medal_detail_page_top_light_bg = 0x5a010017;

        public static int medal_detail_selected_tab_bg = 0x5a010018;

        public static int medal_detail_tag_progress_arrow = 0x5a010019;

        public static int medal_detail_weared_btn_bg = 0x5a01001a;

        public static int medal_expire_time_ic = 0x5a01001b;

        public static int medal_greeting_bg = 0x5a01001c;

        public static int medal_integral_tag_ic = 0x5a01001d;

        public static int medal_item_content_bg_selected = 0x5a01001e;

        public static int medal_item_content_bg_unselect = 0x5a01001f;

        public static int medal_list_empty_ic = 0x5a010020;

        public static int medal_lock_ic = 0x5a010021;

        public static int medal_obtained_state_lock_ic = 0x5a010022;

        public static int medal_page_bottom_list_bg = 0x5a010023;

        public static int medal_page_collapsed_bg = 0x5a010024;

        public static int medal_page_mode_display = 0x5a010025;

        public static int medal_page_mode_list = 0x5a010026;

        public static int medal_page_rule_ic = 0x5a010027;

        public static int medal_page_top_bg = 0x5a010028;

        public static int medal_rank_list_empty_img = 0x5a010029;

        public static int medal_rank_list_item_avatar_frame = 0x5a01002a;

        public static int medal_rank_list_item_bg = 0x5a01002b;

        public static int medal_rank_list_top_decoration = 0x5a01002c;

        public static int medal_rank_mine_bg = 0x5a01002d;

        public static int medal_rank_one_avatar_frame = 0x5a01002e;

        public static int medal_rank_one_flag = 0x5a01002f;

        public static int medal_rank_page_bg = 0x5a010030;

        public static int medal_rank_scroll_top_bg = 0x5a010031;

        public static int medal_rank_scroll_top_gradient_bg = 0x5a010032;

        public static int medal_rank_three_avatar_frame = 0x5a010033;

        public static int medal_rank_three_flag = 0x5a010034;

        public static int medal_rank_trophies_ic = 0x5a010035;

        public static int medal_rank_two_avatar_frame = 0x5a010036;

        public static int medal_rank_two_flag = 0x5a010037;

        public static int medal_reputation_tag_bg = 0x5a010038;

        public static int medal_rule_container_bg = 0x5a010039;

        public static int medal_tab_bottom_index_ic = 0x5a01003a;

        public static int medal_tag_new_ic = 0x5a01003b;

        public static int medal_top_bg = 0x5a01003c;

        public static int medal_wall_add = 0x5a01003d;

        public static int medal_wall_bg = 0x5a01003e;

        public static int medal_wall_del = 0x5a01003f;

        public static int medal_wall_edit_ic = 0x5a010040;

        public static int medal_wall_more_ic = 0x5a010041;

        public static int medal_wall_save_bg = 0x5a010042;

        public static int medal_wall_top_bg = 0x5a010043;

        public static int medal_wall_un_lock = 0x5a010044;

        public static int medals_wall_bg = 0x5a010045;

        public static int tag_star = 0x5a010046;

        private drawable() {
        }
    }

    public static final class id {

        public static int avatar = 0x5a020000;

        public static int barrier_left = 0x5a020001;

        public static int barrier_right = 0x5a020002;

        public static int bg_view = 0x5a020003;

        public static int cl_container = 0x5a020004;

        public static int cl_title_bar = 0x5a020005;

        public static int contentScroll = 0x5a020006;

        public static int edit = 0x5a020007;

        public static int empty_error_view = 0x5a020008;

        public static int fl_medal_progress = 0x5a020009;

        public static int fl_web_channel = 0x5a02000a;

        public static int grid_view = 0x5a02000b;

        public static int iv_back = 0x5a02000c;

        public static int iv_close = 0x5a02000d;

        public static int iv_level = 0x5a02000e;

        public static int iv_rule = 0x5a02000f;

        public static int iv_select = 0x5a020010;

        public static int iv_sub_medal_ic = 0x5a020011;

        public static int layout_all_medal = 0x5a020012;

        public static int layout_fame = 0x5a020013;

        public static int layout_header = 0x5a020014;

        public static int layout_medals = 0x5a020015;

        public static int layout_medals_wall = 0x5a020016;

        public static int layout_ranking = 0x5a020017;

        public static int light_bg = 0x5a020018;

        public static int list_empty_text = 0x5a020019;

        public static int list_empty_view = 0x5a02001a;

        public static int list_item_container = 0x5a02001b;

        public static int ll_top_container = 0x5a02001c;

        public static int ll_vp_medal_group = 0x5a02001d;

        public static int medal_awarded_greetings = 0x5a02001e;

        public static int medal_classic_ic = 0x5a02001f;

        public static int medal_collapsed_page_bg = 0x5a020020;

        public static int medal_current_progress_text = 0x5a020021;

        public static int medal_current_progress_value = 0x5a020022;

        public static int medal_detail_current_progress = 0x5a020023;

        public static int medal_detail_expire_container = 0x5a020024;

        public static int medal_detail_expire_split = 0x5a020025;

        public static int medal_detail_expire_time = 0x5a020026;

        public static int medal_detail_expire_time_ic = 0x5a020027;

        public static int medal_detail_obtained_expire_time = 0x5a020028;

        public static int medal_detail_obtained_state_container = 0x5a020029;

        public static int medal_detail_obtained_time = 0x5a02002a;

        public static int medal_detail_user_desc_container = 0x5a02002b;

        public static int medal_effect_bg = 0x5a02002c;

        public static int medal_effect_view = 0x5a02002d;

        public static int medal_integral_tag_view = 0x5a02002e;

        public static int medal_item_content_bg = 0x5a02002f;

        public static int medal_item_content_view = 0x5a020030;

        public static int medal_item_obtained_state = 0x5a020031;

        public static int medal_item_tag_new = 0x5a020032;

        public static int medal_kind_of_title = 0x5a020033;

        public static int medal_kind_value = 0x5a020034;

        public static int medal_label_level = 0x5a020035;

        public static int medal_label_view = 0x5a020036;

        public static int medal_level_tag_view = 0x5a020037;

        public static int medal_level_view = 0x5a020038;

        public static int medal_list_view = 0x5a020039;

        public static int medal_list_view_pager = 0x5a02003a;

        public static int medal_mine_rank = 0x5a02003b;

        public static int medal_name = 0x5a02003c;

        public static int medal_name_text = 0x5a02003d;

        public static int medal_obtained_avatars_view = 0x5a02003e;

        public static int medal_obtained_counts_container = 0x5a02003f;

        public static int medal_obtained_counts_text = 0x5a020040;

        public static int medal_obtained_operator = 0x5a020041;

        public static int medal_obtained_operator_tv = 0x5a020042;

        public static int medal_page_bg = 0x5a020043;

        public static int medal_page_bottom_list_bg = 0x5a020044;

        public static int medal_page_mode_change = 0x5a020045;

        public static int medal_page_type_change_container = 0x5a020046;

        public static int medal_page_video_bg = 0x5a020047;

        public static int medal_rank_avatar = 0x5a020048;

        public static int medal_rank_avatar_frame = 0x5a020049;

        public static int medal_rank_list = 0x5a02004a;

        public static int medal_rank_one_flag = 0x5a02004b;

        public static int medal_rank_one_info = 0x5a02004c;

        public static int medal_rank_one_user_avatar = 0x5a02004d;

        public static int medal_rank_scroll_top_bg = 0x5a02004e;

        public static int medal_rank_scroll_top_gradient_bg = 0x5a02004f;

        public static int medal_rank_text = 0x5a020050;

        public static int medal_rank_three_flag = 0x5a020051;

        public static int medal_rank_three_info = 0x5a020052;

        public static int medal_rank_three_user_avatar = 0x5a020053;

        public static int medal_rank_two_flag = 0x5a020054;

        public static int medal_rank_two_info = 0x5a020055;

        public static int medal_rank_two_user_avatar = 0x5a020056;

        public static int medal_reputation_integral_container = 0x5a020057;

        public static int medal_reputation_integral_value = 0x5a020058;

        public static int medal_reputation_tag_container = 0x5a020059;

        public static int medal_reputation_value_text = 0x5a02005a;

        public static int medal_selected_bg = 0x5a02005b;

        public static int medal_sub_desc = 0x5a02005c;

        public static int medal_type_tab_layout = 0x5a02005d;

        public static int medal_user_avatar = 0x5a02005e;

        public static int medal_user_name = 0x5a02005f;

        public static int medal_user_national_flag = 0x5a020060;

        public static int medal_view_image = 0x5a020061;

        public static int medal_view_pager = 0x5a020062;

        public static int medal_view_svga = 0x5a020063;

        public static int medal_view_vap = 0x5a020064;

        public static int name = 0x5a020065;

        public static int nested_scroll_view = 0x5a020066;

        public static int path_list_container = 0x5a020067;

        public static int rv_medal = 0x5a020068;

        public static int rv_medal_list = 0x5a020069;

        public static int rv_medal_progress = 0x5a02006a;

        public static int rv_medal_sub_level_list = 0x5a02006b;

        public static int score = 0x5a02006c;

        public static int smart_refresh_layout = 0x5a02006d;

        public static int svga_view = 0x5a02006e;

        public static int tab_title = 0x5a02006f;

        public static int top_decoration = 0x5a020070;

        public static int top_empty = 0x5a020071;

        public static int tv_get_medal = 0x5a020072;

        public static int tv_level = 0x5a020073;

        public static int tv_medal = 0x5a020074;

        public static int tv_medal_desc = 0x5a020075;

        public static int tv_medal_name = 0x5a020076;

        public static int tv_save = 0x5a020077;

        public static int tv_test = 0x5a020078;

        public static int tv_text = 0x5a020079;

        public static int tv_text_num = 0x5a02007a;

        public static int tv_time = 0x5a02007b;

        public static int tv_title = 0x5a02007c;

        public static int type_tab_layout = 0x5a02007d;

        public static int v_line = 0x5a02007e;

        public static int v_medal_view = 0x5a02007f;

        public static int view_add = 0x5a020080;

        public static int view_close = 0x5a020081;

        public static int view_del = 0x5a020082;

        public static int view_left = 0x5a020083;

        public static int view_light = 0x5a020084;

        public static int view_more = 0x5a020085;

        public static int view_path = 0x5a020086;

        public static int view_right = 0x5a020087;

        public static int view_title = 0x5a020088;

        public static int vp_medal_group = 0x5a020089;

        private id() {
        }
    }

    public static final class layout {

        public static int dialog_add_medal = 0x5a030000;

        public static int dialog_meal_rule_help = 0x5a030001;

        public static int dialog_medal_achieve = 0x5a030002;

        public static int dialog_medal_preview = 0x5a030003;

        public static int dialog_medal_wall_bottom = 0x5a030004;

        public static int item_add_medal = 0x5a030005;

        public static int item_all_medal = 0x5a030006;

        public static int item_medal_detail_tag_sub_level = 0x5a030007;

        public static int item_medal_tag_sub_level = 0x5a030008;

        public static int item_medals_wall = 0x5a030009;

        public static int item_mine_medal_info = 0x5a03000a;

        public static int item_test_binder = 0x5a03000b;

        public static int layout_medal_empty = 0x5a03000c;

        public static int layout_medal_mine_all_medal = 0x5a03000d;

        public static int layout_medal_mine_header = 0x5a03000e;

        public static int layout_medal_mine_medals_wall = 0x5a03000f;

        public static int medal_activity_medal = 0x5a030010;

        public static int medal_detail_effect_item = 0x5a030011;

        public static int medal_fragment_medal_detail = 0x5a030012;

        public static int medal_fragment_page_medal = 0x5a030013;

        public static int medal_fragment_page_mine = 0x5a030014;

        public static int medal_fragment_page_rank = 0x5a030015;

        public static int medal_item_kind_of_medal_content = 0x5a030016;

        public static int medal_item_kind_of_medal_title = 0x5a030017;

        public static int medal_item_medal_pager = 0x5a030018;

        public static int medal_layout_rank_top_info = 0x5a030019;

        public static int medal_layout_rank_top_one_info = 0x5a03001a;

        public static int medal_level_view = 0x5a03001b;

        public static int medal_list_fragment = 0x5a03001c;

        public static int medal_rank_empty_layout = 0x5a03001d;

        public static int medal_rank_item_list = 0x5a03001e;

        public static int medal_rank_top_three_layout = 0x5a03001f;

        public static int medal_tab_page_title = 0x5a030020;

        private layout() {
        }
    }

    public static final class string {

        public static int activity_medal_is_empty = 0x5a040000;

        public static int cancel_equip_medal = 0x5a040001;

        public static int cancel_wearing_medal = 0x5a040002;

        public static int equip_medal = 0x5a040003;

        public static int equip_medal_position_label = 0x5a040004;

        public static int meal_state_equipped = 0x5a040005;

        public static int medal_achieve_equip = 0x5a040006;

        public static int medal_achieve_title = 0x5a040007;

        public static int medal_add_medal = 0x5a040008;

        public static int medal_all_medal = 0x5a040009;

        public static int medal_awarded = 0x5a04000a;

        public static int medal_awarded_on_time = 0x5a04000b;

        public static int medal_current_progress = 0x5a04000c;

        public static int medal_detail_not_achieve = 0x5a04000d;

        public static int medal_detail_share = 0x5a04000e;

        public static int medal_detail_title = 0x5a04000f;

        public static int medal_drag_no_allow = 0x5a040010;

        public static int medal_exp_progress = 0x5a040011;

        public static int medal_fame = 0x5a040012;

        public static int medal_go_complete = 0x5a040013;

        public static int medal_go_obtain_same_meda = 0x5a040014;

        public static int medal_group_activity_title = 0x5a040015;

        public static int medal_group_charming_star_title = 0x5a040016;

        public static int medal_group_cp_level_title = 0x5a040017;

        public static int medal_group_first_charge_title = 0x5a040018;

        public static int medal_group_game_level_title = 0x5a040019;

        public static int medal_group_generous_star_title = 0x5a04001a;

        public static int medal_group_gift_title = 0x5a04001b;

        public static int medal_group_jackpot_king_title = 0x5a04001c;

        public static int medal_group_lucky_fruit_king_title = 0x5a04001d;

        public static int medal_group_millionaire_title = 0x5a04001e;

        public static int medal_group_party_star_title = 0x5a04001f;

        public static int medal_group_popular_star_title = 0x5a040020;

        public static int medal_group_rocket_king_title = 0x5a040021;

        public static int medal_group_user_level_title = 0x5a040022;

        public static int medal_lock = 0x5a040023;

        public static int medal_medal_wall = 0x5a040024;

        public static int medal_medals_num_tips = 0x5a040025;

        public static int medal_medals_score_tips = 0x5a040026;

        public static int medal_no_awarded = 0x5a040027;

        public static int medal_no_body_awarded = 0x5a040028;

        public static int medal_obtained_a_new_medal = 0x5a040029;

        public static int medal_obtained_in_date_tip = 0x5a04002a;

        public static int medal_obtained_left_tip = 0x5a04002b;

        public static int medal_only_award_tip = 0x5a04002c;

        public static int medal_page_medal = 0x5a04002d;

        public static int medal_page_mine = 0x5a04002e;

        public static int medal_page_rank = 0x5a04002f;

        public static int medal_rule = 0x5a040030;

        public static int medal_share_page_save_img = 0x5a040031;

        public static int medal_share_page_share_to = 0x5a040032;

        public static int medal_share_page_title = 0x5a040033;

        public static int medal_status_not_tips = 0x5a040034;

        public static int medal_status_un_equipped = 0x5a040035;

        public static int medal_tag_is_center = 0x5a040036;

        public static int medal_title = 0x5a040037;

        public static int medal_user_page_rank = 0x5a040038;

        public static int medal_wear_medal_tip = 0x5a040039;

        public static int my_medal_drag_tips = 0x5a04003a;

        public static int my_medal_not_equipped = 0x5a04003b;

        public static int not_obtained_medal = 0x5a04003c;

        public static int toast_equip_too_many_medal = 0x5a04003d;

        public static int toast_medal_share_fail_retry_again = 0x5a04003e;

        public static int toast_medal_share_page_save_img_success = 0x5a04003f;

        public static int toast_storage_permission_no_granted = 0x5a040040;

        private string() {
        }
    }
}
