package com.lanlatix.weparty.decoration;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int decoration_detail_page_bg = 0x4E010000;
        public static int decoration_detail_play_ic = 0x4E010001;
        public static int decoration_go_top_ic = 0x4E010002;
        public static int decoration_item_tag_bg_a = 0x4E010003;
        public static int decoration_item_tag_bg_b = 0x4E010004;
        public static int decoration_item_tag_bg_c = 0x4E010005;
        public static int decoration_item_tag_bg_s = 0x4E010006;
        public static int decoration_item_tag_bg_ss = 0x4E010007;
        public static int decoration_mic_ripple_default_avatar = 0x4E010008;
        public static int decoration_page_avatar_frame = 0x4E010009;
        public static int decoration_page_bg = 0x4E01000A;
        public static int decoration_page_sticky_top_bg = 0x4E01000B;
        public static int decoration_resource_get_info_container_wings_left = 0x4E01000C;
        public static int decoration_resource_get_info_container_wings_right = 0x4E01000D;
        public static int decoration_rule_top_bg = 0x4E01000E;
        public static int decoration_system_detail_wings_left = 0x4E01000F;
        public static int decoration_system_detail_wings_right = 0x4E010010;
        public static int decoration_system_king_tab_wings_left = 0x4E010011;
        public static int decoration_system_king_tab_wings_right = 0x4E010012;
        public static int decoration_system_resource_lock = 0x4E010013;
        public static int decoration_system_resource_preview_table = 0x4E010014;
        public static int decoration_tab_selected_bg = 0x4E010015;
        public static int decoration_type_avatar_frame = 0x4E010016;
        public static int decoration_type_chat_bubble = 0x4E010017;
        public static int decoration_type_default = 0x4E010018;
        public static int decoration_type_entry_effect = 0x4E010019;
        public static int decoration_type_information_card = 0x4E01001A;
        public static int decoration_type_mic_voice_ripple = 0x4E01001B;
        public static int decoration_type_theme = 0x4E01001C;
        public static int mask_decoration_top_side_left = 0x4E01001D;
        public static int mask_decoration_top_side_right = 0x4E01001E;
    }
    public static final class id {
        private id() {}
        public static int appbar_layout = 0x4E020000;
        public static int bg_table_view = 0x4E020001;
        public static int coordinator_view = 0x4E020002;
        public static int decoration_page_bg = 0x4E020003;
        public static int decoration_page_viewer = 0x4E020004;
        public static int decoration_progress = 0x4E020005;
        public static int decoration_resource_a_obtained_count = 0x4E020006;
        public static int decoration_resource_b_obtained_count = 0x4E020007;
        public static int decoration_resource_c_obtained_count = 0x4E020008;
        public static int decoration_resource_desc = 0x4E020009;
        public static int decoration_resource_get_count_container = 0x4E02000A;
        public static int decoration_resource_name = 0x4E02000B;
        public static int decoration_resource_obtained_value = 0x4E02000C;
        public static int decoration_resource_s_obtained_count = 0x4E02000D;
        public static int decoration_resource_ss_obtained_count = 0x4E02000E;
        public static int decoration_resource_total_amount = 0x4E02000F;
        public static int detail_page_container = 0x4E020010;
        public static int full_screen_effect_preview = 0x4E020011;
        public static int item_bg = 0x4E020012;
        public static int item_bg_static = 0x4E020013;
        public static int item_bubble_container = 0x4E020014;
        public static int item_container = 0x4E020015;
        public static int item_count = 0x4E020016;
        public static int item_date = 0x4E020017;
        public static int item_img = 0x4E020018;
        public static int item_name = 0x4E020019;
        public static int item_resource_img = 0x4E02001A;
        public static int item_tag = 0x4E02001B;
        public static int item_value = 0x4E02001C;
        public static int iv_back = 0x4E02001D;
        public static int iv_back_pack = 0x4E02001E;
        public static int iv_close = 0x4E02001F;
        public static int iv_go_top = 0x4E020020;
        public static int iv_play_effect = 0x4E020021;
        public static int iv_rule = 0x4E020022;
        public static int layout_kind_tab = 0x4E020023;
        public static int layout_user_info = 0x4E020024;
        public static int ll_decoration_resource_info_container = 0x4E020025;
        public static int ll_resource_light_info_container = 0x4E020026;
        public static int ll_rule_container = 0x4E020027;
        public static int ll_rule_content = 0x4E020028;
        public static int mic_ripple_avatar = 0x4E020029;
        public static int page_top_bg = 0x4E02002A;
        public static int resource_level_tag = 0x4E02002B;
        public static int resource_light_amount_tip = 0x4E02002C;
        public static int resource_light_time = 0x4E02002D;
        public static int resource_light_up_tip = 0x4E02002E;
        public static int resource_light_user_avatars = 0x4E02002F;
        public static int resource_lock_ic = 0x4E020030;
        public static int resource_preview = 0x4E020031;
        public static int resource_preview_container = 0x4E020032;
        public static int resource_preview_static = 0x4E020033;
        public static int resource_preview_svga = 0x4E020034;
        public static int resource_table = 0x4E020035;
        public static int rv_decoration_system_list = 0x4E020036;
        public static int rv_decoration_system_type = 0x4E020037;
        public static int rv_top_tab = 0x4E020038;
        public static int tab_name = 0x4E020039;
        public static int tab_wings_left = 0x4E02003A;
        public static int tab_wings_right = 0x4E02003B;
        public static int top_bar = 0x4E02003C;
        public static int top_space_view = 0x4E02003D;
        public static int top_title_bar = 0x4E02003E;
        public static int tv_rule_title = 0x4E02003F;
        public static int user_avatar = 0x4E020040;
        public static int user_avatar_frame = 0x4E020041;
        public static int user_avatar_frame_effect = 0x4E020042;
        public static int user_name = 0x4E020043;
    }
    public static final class layout {
        private layout() {}
        public static int activity_decoration_system = 0x4E030000;
        public static int fragment_decoration_system_resource_detail_dialog = 0x4E030001;
        public static int fragment_decoration_system_rule_page = 0x4E030002;
        public static int item_decoration_type = 0x4E030003;
        public static int layout_decoration_system_detail_resource_item = 0x4E030004;
        public static int layout_decoration_system_kind_tab = 0x4E030005;
        public static int layout_decoration_system_tab_item = 0x4E030006;
        public static int layout_decoration_system_user_info_item = 0x4E030007;
        public static int layout_item_decoration_system_kind_item = 0x4E030008;
        public static int layout_item_decoration_sysytem_king_title = 0x4E030009;
    }
    public static final class raw {
        private raw() {}
        public static int decoration_page_bg = 0x4E040000;
    }
    public static final class string {
        private string() {}
        public static int decoration_light_up = 0x4E050000;
        public static int decoration_light_up_amount_tip = 0x4E050001;
        public static int decoration_no_awarded = 0x4E050002;
        public static int decoration_no_one_has_obtain = 0x4E050003;
        public static int decoration_rule_four = 0x4E050004;
        public static int decoration_rule_one = 0x4E050005;
        public static int decoration_rule_three = 0x4E050006;
        public static int decoration_rule_title = 0x4E050007;
        public static int decoration_rule_two = 0x4E050008;
        public static int decoration_tab_level_a = 0x4E050009;
        public static int decoration_tab_level_b = 0x4E05000A;
        public static int decoration_tab_level_c = 0x4E05000B;
        public static int decoration_tab_level_s = 0x4E05000C;
        public static int decoration_tab_level_ss = 0x4E05000D;
    }
}
