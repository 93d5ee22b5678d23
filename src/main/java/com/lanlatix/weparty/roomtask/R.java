package com.lanlatix.weparty.roomtask;

public final class R {
    private R() {}

    public static final class color {
        public static int color_FF1D0341=0x5c010000;

        public static int color_FFFAF5C3=0x5c010001;

        public static int color_FFFEDD73=0x5c010002;

        public static int color_ff782bee=0x5c010003;

        private color() {}
    }

    public static final class drawable {
        public static int aladdin_coin_bg=0x5c020000;

        public static int bg_all_new_owner_task_complete=0x5c020001;

        public static int bg_owner_task_finish=0x5c020002;

        public static int bg_room_task=0x5c020003;

        public static int bg_room_task_finish_dailog_foreground=0x5c020004;

        public static int bg_room_task_help_content_inner=0x5c020005;

        public static int bg_room_task_help_tab=0x5c020006;

        public static int bg_room_task_item=0x5c020007;

        public static int bg_task_aladdin_close=0x5c020008;

        public static int bg_task_aladdin_close_tips=0x5c020009;

        public static int bg_task_aladdin_open=0x5c02000a;

        public static int bg_task_aladdin_open_earn_coin=0x5c02000b;

        public static int bg_task_content=0x5c02000c;

        public static int bg_task_finish_dialog_desc=0x5c02000d;

        public static int bg_task_help_content=0x5c02000e;

        public static int bg_task_help_tab=0x5c02000f;

        public static int bg_task_help_top=0x5c020010;

        public static int bg_task_title=0x5c020011;

        public static int btn_all_new_owner_task_complete=0x5c020012;

        public static int btn_open_diary_task=0x5c020013;

        public static int btn_task_action_finish=0x5c020014;

        public static int btn_task_action_go_finish=0x5c020015;

        public static int btn_task_action_in_process=0x5c020016;

        public static int ic_aladdin_room_task_title=0x5c020017;

        public static int ic_task_aladdin_lock=0x5c020018;

        public static int ic_task_coin=0x5c020019;

        public static int ic_task_diary_tips_left=0x5c02001a;

        public static int ic_task_help=0x5c02001b;

        public static int ic_task_title_left=0x5c02001c;

        public static int ic_task_title_right=0x5c02001d;

        public static int room_task_aladdin_take_coins_dialog_bg=0x5c02001e;

        public static int room_task_aladdin_take_coins_dialog_coins=0x5c02001f;

        public static int room_task_aladdin_take_coins_dialog_ic=0x5c020020;

        public static int room_task_aladdin_take_coins_dialog_ic_coin=0x5c020021;

        public static int room_task_ok_btn_bg=0x5c020022;

        public static int tv_room_task_encourage_bg=0x5c020023;

        public static int tv_task_aladdin_lock_bg=0x5c020024;

        private drawable() {}
    }

    public static final class id {
        public static int btn_go=0x5c030000;

        public static int cl_content=0x5c030001;

        public static int cl_gift_record=0x5c030002;

        public static int cl_how_to_play=0x5c030003;

        public static int cl_reward_detail=0x5c030004;

        public static int cl_space=0x5c030005;

        public static int cl_tab=0x5c030006;

        public static int cl_task_diary_tips=0x5c030007;

        public static int cl_title=0x5c030008;

        public static int iv_all_coin=0x5c030009;

        public static int iv_avatar=0x5c03000a;

        public static int iv_bg=0x5c03000b;

        public static int iv_bg_2=0x5c03000c;

        public static int iv_close=0x5c03000d;

        public static int iv_coins=0x5c03000e;

        public static int iv_foreground=0x5c03000f;

        public static int iv_gift=0x5c030010;

        public static int iv_icon=0x5c030011;

        public static int iv_icon_bg=0x5c030012;

        public static int iv_reward=0x5c030013;

        public static int iv_task=0x5c030014;

        public static int iv_task_help=0x5c030015;

        public static int iv_title=0x5c030016;

        public static int iv_top_bg=0x5c030017;

        public static int refresh_layout=0x5c030018;

        public static int rv_gift_record=0x5c030019;

        public static int rv_rewards=0x5c03001a;

        public static int rv_task=0x5c03001b;

        public static int top_bar=0x5c03001c;

        public static int tv_action=0x5c03001d;

        public static int tv_all_coins=0x5c03001e;

        public static int tv_all_gifts=0x5c03001f;

        public static int tv_coin_tips=0x5c030020;

        public static int tv_coins=0x5c030021;

        public static int tv_coins_count=0x5c030022;

        public static int tv_diary_tips=0x5c030023;

        public static int tv_gift_count=0x5c030024;

        public static int tv_gift_desc=0x5c030025;

        public static int tv_how_to_play=0x5c030026;

        public static int tv_ok=0x5c030027;

        public static int tv_reward_count=0x5c030028;

        public static int tv_reward_desc=0x5c030029;

        public static int tv_send_time=0x5c03002a;

        public static int tv_sub_title=0x5c03002b;

        public static int tv_task_desc=0x5c03002c;

        public static int tv_task_finish=0x5c03002d;

        public static int tv_task_tips=0x5c03002e;

        public static int tv_task_title=0x5c03002f;

        public static int tv_time=0x5c030030;

        public static int tv_title=0x5c030031;

        public static int v_animView=0x5c030032;

        public static int v_reward_list=0x5c030033;

        public static int v_stub_top=0x5c030034;

        public static int v_tab_gift_record_bottom=0x5c030035;

        public static int v_tab_how_to_play_bottom=0x5c030036;

        public static int v_task_content_top=0x5c030037;

        public static int view_finish=0x5c030038;

        public static int view_lock=0x5c030039;

        public static int vp_content=0x5c03003a;

        private id() {}
    }

    public static final class layout {
        public static int activity_room_task=0x5c040000;

        public static int activity_room_task_help=0x5c040001;

        public static int dialog_aladdin_take_coin=0x5c040002;

        public static int dialog_new_owner_room_task_complete=0x5c040003;

        public static int dialog_room_task_finish=0x5c040004;

        public static int fragment_gift_record=0x5c040005;

        public static int fragment_how_to_play=0x5c040006;

        public static int layout_task_finish_item=0x5c040007;

        public static int layout_task_gift_record_item=0x5c040008;

        public static int layout_task_gift_record_time=0x5c040009;

        public static int layout_task_item=0x5c04000a;

        public static int stub_aladdin_close=0x5c04000b;

        public static int stub_aladdin_open=0x5c04000c;

        private layout() {}
    }

    public static final class string {
        public static int btn_all_new_owner_task_go=0x5c050000;

        public static int dialog_all_new_owner_task_complete_tips=0x5c050001;

        public static int dialog_all_new_owner_task_complete_title=0x5c050002;

        public static int dialog_task_finish_title=0x5c050003;

        public static int task_action_completed=0x5c050004;

        public static int task_action_go_finish=0x5c050005;

        public static int task_action_in_process=0x5c050006;

        public static int task_aladdin_add_coin=0x5c050007;

        public static int task_aladdin_add_coin_desc=0x5c050008;

        public static int task_aladdin_close_tips=0x5c050009;

        public static int task_aladdin_dialog_add_coin=0x5c05000a;

        public static int task_aladdin_get_rewarded=0x5c05000b;

        public static int task_aladdin_open_title=0x5c05000c;

        public static int task_aladdin_tips=0x5c05000d;

        public static int task_diary_tips=0x5c05000e;

        public static int task_help_tab_gift_count=0x5c05000f;

        public static int task_help_tab_gift_desc=0x5c050010;

        public static int task_help_tab_gift_record=0x5c050011;

        public static int task_help_tab_gift_record_all_gifts_title=0x5c050012;

        public static int task_help_tab_gift_record_all_gifts_total=0x5c050013;

        public static int task_help_tab_how_to_play=0x5c050014;

        public static int task_help_title=0x5c050015;

        public static int task_reward_desc_for_item_count=0x5c050016;

        public static int task_reward_desc_for_time_expired=0x5c050017;

        public static int task_title_for_diary=0x5c050018;

        public static int task_title_for_new_owner=0x5c050019;

        public static int toast_take_reward_fail_for_already_token=0x5c05001a;

        public static int toast_take_reward_fail_for_expired=0x5c05001b;

        public static int toast_take_reward_fail_for_no_valid_activity=0x5c05001c;

        public static int toast_take_reward_fail_for_task_not_completed=0x5c05001d;

        private string() {}
    }
}
