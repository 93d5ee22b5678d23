package com.lanlatix.weparty.music;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int music_add_green_24_ic = 1912668160;
        public static int music_added_gray_24_ic = 1912668161;
        public static int music_close_white_24_ic = 1912668162;
        public static int music_download_green_ic = 1912668163;
        public static int music_local_scan_to_add_bg = 1912668164;
        public static int music_pause_green_40_ic = 1912668165;
        public static int music_play_black_24_ic = 1912668166;
        public static int music_play_cycle_white_24_ic = 1912668167;
        public static int music_play_green_40_ic = 1912668168;
        public static int music_play_order_white_24_ic = 1912668169;
        public static int music_play_progress_bg = 1912668170;
        public static int music_play_progress_thumb_ic = 1912668171;
        public static int music_play_random_white_24_ic = 1912668172;
        public static int music_play_volume_white_24_ic = 1912668173;
        public static int music_playing_green_24_ic = 1912668174;
        public static int music_un_download_black_24_ic = 1912668175;
        public static int music_volume_progress_thumb_ic = 1912668176;
    }

    public static final class id {
        private id() {}

        public static int add_iv = 1912733696;
        public static int delete = 1912733697;
        public static int download_iv = 1912733698;
        public static int download_progress = 1912733699;
        public static int download_progress_layout = 1912733700;
        public static int duration_time = 1912733701;
        public static int empty_view = 1912733702;
        public static int error_view = 1912733703;
        public static int info_layout = 1912733704;
        public static int music_control_panel = 1912733705;
        public static int music_info = 1912733706;
        public static int music_list = 1912733707;
        public static int music_name = 1912733708;
        public static int play_btn = 1912733709;
        public static int play_close = 1912733710;
        public static int play_mode = 1912733711;
        public static int play_progress = 1912733712;
        public static int play_time = 1912733713;
        public static int play_volume = 1912733714;
        public static int playing_iv = 1912733715;
        public static int refresh_layout = 1912733716;
        public static int scan_btn = 1912733717;
        public static int scan_icon = 1912733718;
        public static int scan_text = 1912733719;
        public static int search_cancel = 1912733720;
        public static int search_edit_text = 1912733721;
        public static int search_icon = 1912733722;
        public static int search_layout = 1912733723;
        public static int status_layout = 1912733724;
        public static int tab_layout = 1912733725;
        public static int title = 1912733726;
        public static int top_layout = 1912733727;
        public static int view_pager = 1912733728;
        public static int volume_progress = 1912733729;
        public static int volume_rate = 1912733730;
    }

    public static final class layout {
        private layout() {}

        public static int fragment_local_music = 1912799232;
        public static int fragment_music = 1912799233;
        public static int fragment_my_music = 1912799234;
        public static int fragment_popular_music = 1912799235;
        public static int item_music = 1912799236;
        public static int layout_music_control_panel = 1912799237;
        public static int layout_music_operate_popup = 1912799238;
        public static int layout_music_volume = 1912799239;
    }

    public static final class string {
        private string() {}

        public static int music_add_songs = 1912864768;
        public static int music_artist = 1912864769;
        public static int music_close_tip = 1912864770;
        public static int music_empty = 1912864771;
        public static int music_local = 1912864772;
        public static int music_my = 1912864773;
        public static int music_play_cycle = 1912864774;
        public static int music_play_need_mic_on = 1912864775;
        public static int music_play_order = 1912864776;
        public static int music_play_random = 1912864777;
        public static int music_popular = 1912864778;
        public static int music_room = 1912864779;
        public static int music_scan_to_add = 1912864780;
        public static int music_search_hint = 1912864781;
    }

    public static final class style {
        private style() {}

        public static int MusicTabLayoutStyle = 1912930304;
    }
}
