package com.lanlatix.weparty.wallet;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int item_promotion_add_count_bg = 2013331456;

        public static int wallert_coin_ic = 2013331457;

        public static int wallet_arrow_right_ic = 2013331458;

        public static int wallet_coin_balance_bg = 2013331459;

        public static int wallet_coin_bg = 2013331460;

        public static int wallet_coin_deco_1_ic = 2013331461;

        public static int wallet_coin_deco_2_ic = 2013331462;

        public static int wallet_coin_dot_ic = 2013331463;

        public static int wallet_coin_merchant_entry_bg = 2013331464;

        public static int wallet_diamond_balance_bg = 2013331465;

        public static int wallet_diamond_bg = 2013331466;

        public static int wallet_diamond_deco_1_ic = 2013331467;

        public static int wallet_diamond_deco_2_ic = 2013331468;

        public static int wallet_diamond_dot_ic = 2013331469;

        public static int wallet_diamond_ic = 2013331470;

        public static int wallet_diamond_small_ic = 2013331471;

        public static int wallet_exchange_btn_bg = 2013331472;

        public static int wallet_fragment_coin_bg = 2013331473;

        public static int wallet_fragment_diamond_bg = 2013331474;

        public static int wallet_game_coins_balance_bg = 2013331475;

        public static int wallet_game_coins_bg = 2013331476;

        public static int wallet_game_coins_ic = 2013331477;

        public static int wallet_game_coins_small_ic = 2013331478;

        public static int wallet_google_ic = 2013331479;

        public static int wallet_google_recharge_title_bg = 2013331480;

        public static int wallet_huawei_ic = 2013331481;

        public static int wallet_lucky_coin_ic = 2013331482;

        public static int wallet_no_install_ic = 2013331483;

        public static int wallet_order_history_ic = 2013331484;

        public static int wallet_promotion_ic = 2013331485;

        public static int wallet_purchase_coin_bg = 2013331486;

        public static int wallet_recharge_btn_bg = 2013331487;

        public static int wallet_recharge_first_charge_bg = 2013331488;

        public static int wallet_recharge_first_charge_ic = 2013331489;

        public static int wallet_recharge_first_charge_rlt_ic = 2013331490;

        public static int wallet_recharge_item_bg = 2013331491;

        public static int wallet_recharge_item_first_recharge_bg = 2013331492;

        public static int wallet_top_bg = 2013331493;

        private drawable() {
        }
    }

    public static final class id {
        public static int back = 2013396992;

        public static int btn_check = 2013396993;

        public static int btn_neglect = 2013396994;

        public static int cl_balance = 2013396995;

        public static int cl_detail_info = 2013396996;

        public static int cl_diamond_balance = 2013396997;

        public static int cl_google_recharge_title = 2013396998;

        public static int cl_lucky_coin_desc = 2013396999;

        public static int cl_lucky_coin_info = 2013397000;

        public static int cl_native_channel = 2013397001;

        public static int cl_order_info = 2013397002;

        public static int cl_purchase_desc = 2013397003;

        public static int cl_reason = 2013397004;

        public static int cl_source = 2013397005;

        public static int cl_top = 2013397006;

        public static int common_tab_layout = 2013397007;

        public static int empty_error_view = 2013397008;

        public static int fl_web_channel = 2013397009;

        public static int history_view_page = 2013397010;

        public static int iv_bg = 2013397011;

        public static int iv_bg_1 = 2013397012;

        public static int iv_coin = 2013397013;

        public static int iv_diamond = 2013397014;

        public static int iv_faq = 2013397015;

        public static int iv_gift = 2013397016;

        public static int iv_good = 2013397017;

        public static int iv_google_wallet = 2013397018;

        public static int iv_history = 2013397019;

        public static int iv_lucky_coin_icon = 2013397020;

        public static int iv_recharge = 2013397021;

        public static int iv_sender_avatar = 2013397022;

        public static int line = 2013397023;

        public static int line1 = 2013397024;

        public static int line2 = 2013397025;

        public static int ll_sender_gift_info = 2013397026;

        public static int recharge_package_entrance = 2013397027;

        public static int refresh_layout = 2013397028;

        public static int rv_diamond_list = 2013397029;

        public static int rv_income = 2013397030;

        public static int rv_lucky_coins = 2013397031;

        public static int rv_recharge = 2013397032;

        public static int rv_recharge_list = 2013397033;

        public static int top_bar = 2013397034;

        public static int tv_balance = 2013397035;

        public static int tv_coin_count = 2013397036;

        public static int tv_coin_num = 2013397037;

        public static int tv_count = 2013397038;

        public static int tv_desc = 2013397039;

        public static int tv_diamond_count = 2013397040;

        public static int tv_diamond_num = 2013397041;

        public static int tv_exchange = 2013397042;

        public static int tv_first_charge = 2013397043;

        public static int tv_game_coins_count = 2013397044;

        public static int tv_gift_count = 2013397045;

        public static int tv_google_wallet = 2013397046;

        public static int tv_history_tip = 2013397047;

        public static int tv_lucky_coin_balance = 2013397048;

        public static int tv_lucky_coin_name = 2013397049;

        public static int tv_lucky_coin_num = 2013397050;

        public static int tv_my_coin = 2013397051;

        public static int tv_pay_channel = 2013397052;

        public static int tv_pay_order_id = 2013397053;

        public static int tv_pay_order_number = 2013397054;

        public static int tv_promotion_add_count = 2013397055;

        public static int tv_purchase_desc = 2013397056;

        public static int tv_reason = 2013397057;

        public static int tv_recharge = 2013397058;

        public static int tv_recharge_by = 2013397059;

        public static int tv_recharge_status = 2013397060;

        public static int tv_record_time = 2013397061;

        public static int tv_source_desc = 2013397062;

        public static int tv_time = 2013397063;

        public static int view_back_click_area = 2013397064;

        public static int view_faq_click_area = 2013397065;

        public static int wallet_view_page = 2013397066;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_google_wallet = 2013462528;

        public static int activity_order_history = 2013462529;

        public static int activity_wallet = 2013462530;

        public static int fragment_coin = 2013462531;

        public static int fragment_consumption_history = 2013462532;

        public static int fragment_diamond = 2013462533;

        public static int fragment_game_coin = 2013462534;

        public static int fragment_game_coin_consumption_history = 2013462535;

        public static int fragment_income_history = 2013462536;

        public static int fragment_lucky_coins_history = 2013462537;

        public static int fragment_recharge_history = 2013462538;

        public static int layout_consumption_history_item = 2013462539;

        public static int layout_diamond_error_empty = 2013462540;

        public static int layout_diamond_item = 2013462541;

        public static int layout_game_coins_consumption_history_item = 2013462542;

        public static int layout_game_coins_item = 2013462543;

        public static int layout_income_history_item = 2013462544;

        public static int layout_lucky_coins_item = 2013462545;

        public static int layout_order_history_error_empty = 2013462546;

        public static int layout_purchase_coin_notify = 2013462547;

        public static int layout_recharge_error_empty = 2013462548;

        public static int layout_recharge_history_item = 2013462549;

        public static int layout_recharge_item = 2013462550;

        private layout() {
        }
    }

    public static final class string {
        public static int wallet_buy_fail = 2013593600;

        public static int wallet_buy_fail_with_reason = 2013593601;

        public static int wallet_buy_pending = 2013593602;

        public static int wallet_buy_success = 2013593603;

        public static int wallet_coin = 2013593604;

        public static int wallet_coin_balance = 2013593605;

        public static int wallet_coin_purchase_news = 2013593606;

        public static int wallet_coins_from_official = 2013593607;

        public static int wallet_consumption = 2013593608;

        public static int wallet_consumption_history_tip = 2013593609;

        public static int wallet_cost = 2013593610;

        public static int wallet_diamond = 2013593611;

        public static int wallet_diamond_balance = 2013593612;

        public static int wallet_diamond_tip = 2013593613;

        public static int wallet_exchange = 2013593614;

        public static int wallet_exchange_confirm_tip = 2013593615;

        public static int wallet_faq = 2013593616;

        public static int wallet_first_recharge = 2013593617;

        public static int wallet_game_coins = 2013593618;

        public static int wallet_game_coins_balance = 2013593619;

        public static int wallet_game_coins_exchange_confirm_tip = 2013593620;

        public static int wallet_game_coins_tip = 2013593621;

        public static int wallet_gold_coin_not_enough_dialog_msg = 2013593622;

        public static int wallet_history = 2013593623;

        public static int wallet_history_tip = 2013593624;

        public static int wallet_lucky_coins = 2013593625;

        public static int wallet_lucky_coins_balance = 2013593626;

        public static int wallet_my_coin = 2013593627;

        public static int wallet_my_diamond = 2013593628;

        public static int wallet_my_game_coins = 2013593629;

        public static int wallet_no_product = 2013593630;

        public static int wallet_order_id = 2013593631;

        public static int wallet_order_number = 2013593632;

        public static int wallet_pay_failed = 2013593633;

        public static int wallet_pending_tip = 2013593634;

        public static int wallet_purchase = 2013593635;

        public static int wallet_reason = 2013593636;

        public static int wallet_recharge = 2013593637;

        public static int wallet_recharge_btn_text = 2013593638;

        public static int wallet_recharge_by = 2013593639;

        public static int wallet_recharge_for_others = 2013593640;

        public static int wallet_recharge_from_others = 2013593641;

        public static int wallet_user_cancel = 2013593642;

        public static int wallet_verify_fail = 2013593643;

        public static int wallet_wait_for_pay = 2013593644;

        private string() {
        }
    }
}
