package com.lanlatix.weparty.webview;

public final class R {
    private R() {
    }

    public static final class color {
        public static int color_D30101 = 1996554240;

        public static int color_FF780E04 = 1996554241;

        public static int color_FFED27 = 1996554242;

        public static int color_FFFEF133 = 1996554243;

        public static int color_FFFFF9D3 = 1996554244;

        private color() {
        }
    }

    public static final class dimen {
        public static int web_loading_light_offset = 1996619776;

        public static int web_loading_light_width = 1996619777;

        public static int web_loading_progress_margin_horizontal = 1996619778;

        public static int web_loading_progress_min_width = 1996619779;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int game_loading_progress = 1996685312;

        public static int game_loading_progress_fg = 1996685313;

        public static int game_mini_slot_loading_title_text = 1996685314;

        public static int web_close_ic = 1996685315;

        public static int web_daily_task_completed_bg = 1996685316;

        public static int web_daily_task_completed_go_bg = 1996685317;

        public static int web_game_loading_progress_bg = 1996685318;

        public static int web_loading_game_bg = 1996685319;

        public static int web_loading_game_bg_dragon_tiger = 1996685320;

        public static int web_loading_game_bg_greedy_box = 1996685321;

        public static int web_loading_game_bg_mini_slot = 1996685322;

        public static int web_loading_game_bg_russia_roulette = 1996685323;

        public static int web_loading_game_bg_slot_pro = 1996685324;

        public static int web_loading_game_bg_texas_cowboy = 1996685325;

        public static int web_loading_game_img_mini_slot = 1996685326;

        public static int web_loading_game_img_russia_roulette = 1996685327;

        public static int web_loading_game_img_texas_cowboy = 1996685328;

        public static int web_loading_game_mini_slot_inner_progress_bg = 1996685329;

        public static int web_loading_game_mini_slot_progress_bg = 1996685330;

        public static int web_lucky_coins_ic = 1996685331;

        public static int web_progress_bg = 1996685332;

        private drawable() {
        }
    }

    public static final class id {
        public static int barrier_loading_header = 1996750848;

        public static int bg_iv = 1996750849;

        public static int cl_main = 1996750850;

        public static int effect_view = 1996750851;

        public static int error_view = 1996750852;

        public static int game_iv = 1996750853;

        public static int game_loading = 1996750854;

        public static int iv_icon = 1996750855;

        public static int loading_light = 1996750856;

        public static int loading_light_outer = 1996750857;

        public static int loading_tv = 1996750858;

        public static int progress_bar_cl = 1996750859;

        public static int progress_bg_iv = 1996750860;

        public static int progress_content_iv = 1996750861;

        public static int progress_tv = 1996750862;

        public static int rl_icon = 1996750863;

        public static int svga_loading = 1996750864;

        public static int top_bar = 1996750865;

        public static int tv_count = 1996750866;

        public static int tv_go = 1996750867;

        public static int tv_tips = 1996750868;

        public static int tv_title = 1996750869;

        public static int v_loading = 1996750870;

        public static int view_close = 1996750871;

        public static int web_view = 1996750872;

        public static int web_view_top = 1996750873;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_bs_webview = 1996816384;

        public static int activity_webview = 1996816385;

        public static int dialog_buy_user_gift = 1996816386;

        public static int dialog_daily_task_completed = 1996816387;

        public static int dialog_saving_pot_unlock = 1996816388;

        public static int fragment_webview = 1996816389;

        public static int layout_game_loading = 1996816390;

        private layout() {
        }
    }

    public static final class string {
        public static int web_game_buy_user_gift_tip = 1996881920;

        public static int web_game_daily_task_completed = 1996881921;

        public static int web_game_play_games = 1996881922;

        public static int web_game_unlock_piggy_bank = 1996881923;

        public static int web_game_unlock_piggy_bank_detail = 1996881924;

        public static int web_view_page_load_error_tip = 1996881925;

        private string() {
        }
    }
}
