package com.lanlatix.weparty.nameplate;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int bg_lock_nameplate = 1325465600;
        public static int bg_nameplate_item = 1325465601;
        public static int bg_nameplate_top = 1325465602;
        public static int ic_arrow_gray_right = 1325465603;
        public static int ic_empty_nameplate_view = 1325465604;
        public static int ic_lock = 1325465605;
        public static int ic_nameplate_edit = 1325465606;
        public static int ic_nameplate_take_off = 1325465607;
        public static int ic_title_left = 1325465608;
        public static int ic_title_right = 1325465609;
        public static int ic_uncheckable = 1325465610;
        public static int iv_nameplate_tag_ss = 1325465611;
        public static int iv_nameplate_time_left = 1325465612;
        public static int medal_detail_bg = 1325465613;
        public static int medal_detail_lock_state_bg = 1325465614;
        public static int medal_detail_page_top_light_bg = 1325465615;
        public static int medal_reputation_tag_bg = 1325465616;
        public static int name_expire_time_ic = 1325465617;
        public static int nameplate_bg_item_select = 1325465618;
        public static int nameplate_bg_tab = 1325465619;
        public static int nameplate_detail_wear_btn_bg = 1325465620;
        public static int nameplate_empty_content_ic = 1325465621;
        public static int nameplate_ic_uncheck = 1325465622;
        public static int nameplate_lock = 1325465623;
    }

    public static final class id {
        private id() {}

        public static int avatars = 1325531136;
        public static int cl_nameplate = 1325531137;
        public static int cl_title_bar = 1325531138;
        public static int drag_view = 1325531139;
        public static int effect_bg = 1325531140;
        public static int flow = 1325531141;
        public static int imageView = 1325531142;
        public static int imageView2 = 1325531143;
        public static int iv_avatar = 1325531144;
        public static int iv_avatar_frame = 1325531145;
        public static int iv_back = 1325531146;
        public static int iv_del = 1325531147;
        public static int iv_edit = 1325531148;
        public static int iv_expire = 1325531149;
        public static int iv_select = 1325531150;
        public static int iv_tag = 1325531151;
        public static int iv_tags = 1325531152;
        public static int iv_time = 1325531153;
        public static int light_bg = 1325531154;
        public static int ll_edit = 1325531155;
        public static int ll_nameplate = 1325531156;
        public static int ll_time = 1325531157;
        public static int medal_effect_view = 1325531158;
        public static int medal_level_tag_view = 1325531159;
        public static int medal_name = 1325531160;
        public static int medal_obtained_operator = 1325531161;
        public static int medal_obtained_operator_tv = 1325531162;
        public static int medal_reputation_tag_container = 1325531163;
        public static int medal_reputation_value_text = 1325531164;
        public static int medal_sub_desc = 1325531165;
        public static int nameplate = 1325531166;
        public static int nameplate1 = 1325531167;
        public static int nameplate2 = 1325531168;
        public static int nameplate3 = 1325531169;
        public static int nameplate4 = 1325531170;
        public static int nameplate5 = 1325531171;
        public static int rv_list = 1325531172;
        public static int tabLayout = 1325531173;
        public static int textView = 1325531174;
        public static int tv_desc = 1325531175;
        public static int tv_edit = 1325531176;
        public static int tv_expire = 1325531177;
        public static int tv_get_medal = 1325531178;
        public static int tv_obtain_time = 1325531179;
        public static int tv_own_num = 1325531180;
        public static int tv_save = 1325531181;
        public static int tv_svip_level = 1325531182;
        public static int tv_text = 1325531183;
        public static int tv_time = 1325531184;
        public static int tv_title = 1325531185;
        public static int tv_username = 1325531186;
        public static int tv_wear = 1325531187;
        public static int v_divider = 1325531188;
        public static int view_close = 1325531189;
        public static int view_light = 1325531190;
        public static int view_title = 1325531191;
        public static int viewpager = 1325531192;
    }

    public static final class layout {
        private layout() {}

        public static int activity_edit_nameplate = 1325596672;
        public static int dialog_nameplate = 1325596673;
        public static int dialog_nameplate_achieve = 1325596674;
        public static int dialog_nameplate_detail = 1325596675;
        public static int dilaog_nameplate_achieve = 1325596676;
        public static int fragment_nameplate = 1325596677;
        public static int layout_empty_nameplate_view = 1325596678;
        public static int layout_lock_nameplate_view = 1325596679;
        public static int layout_name_plate_veiw = 1325596680;
        public static int layout_name_plate_veiw_wear = 1325596681;
        public static int layout_profile_nameplate_flow = 1325596682;
        public static int layout_show_nameplate_view = 1325596683;
        public static int layout_view_nameplate_custom_tab = 1325596684;
        public static int name_plate_activity = 1325596685;
    }

    public static final class string {
        private string() {}

        public static int nameplate_awarded_time = 1325662208;
        public static int nameplate_go_obtained = 1325662209;
        public static int nameplate_mytitle = 1325662210;
        public static int nameplate_no_data = 1325662211;
        public static int nameplate_no_one_obtain = 1325662212;
        public static int nameplate_not_obtain_yet = 1325662213;
        public static int nameplate_not_obtained = 1325662214;
        public static int nameplate_obtained_left_tip = 1325662215;
        public static int nameplate_obtained_new = 1325662216;
        public static int nameplate_own_count = 1325662217;
        public static int nameplate_permanent = 1325662218;
        public static int nameplate_show_num_limited = 1325662219;
        public static int nameplate_svip_unlock = 1325662220;
        public static int nameplate_sviplevel_limited = 1325662221;
        public static int nameplate_take_off = 1325662222;
        public static int nameplate_title_wall = 1325662223;
        public static int nameplate_title_wall_desc = 1325662224;
        public static int nameplate_wear = 1325662225;
    }
}
