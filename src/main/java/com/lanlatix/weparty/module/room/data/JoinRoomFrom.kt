package com.lanlatix.weparty.module.room.data

/**
 * 更全面的 [JoinRoomFrom] 枚举类。
 * ⚠️请保持以下规则
 * 命名规范：英文全小写，空格用下划线连接
 */
enum class JoinRoomFrom(val from: String) {
    /** 底部 tab 首页进入 */
    HOME_TAB("home_tab"),
    /** 创建房间成功后进入 */
    ROOM_CREATE("room_create"),
    /** 房间列表进入 */
    ROOM_LIST("room_list"),
    /** 个人资料页面进入房间 */
    PROFILE("profile"),
    /** deeplink 进入 */
    DEEPLINK("deeplink"),
    /** 榜单进入房间 */
    RANK_LIST("rank_list"),
    /** 弹窗进来 */
    LEVEL_UPGRADE_DIALOG("level_upgrade"),
    /** 直播间红包、游戏结果 结束后，返回房间的场景 */
    LIVE_END("live_end"),
    /** 房间顶部提示条的送礼 */
    SEND_GIFT_HEADLINE("send_gift_headline"),
    /** 房间顶部提示条的红包 */
    RED_PACKET_HEADLINE("red_packet_headline"),
    /** 最小化房间*/
    MINIMIZED_ROOM("minimized_room"),
    /** new_comer_go_chat*/
    NEW_COMER_GO_CHAT("new_comer_go_chat"),
    /** party_activity*/
    PARTY_ACTIVITY("party_activity"),
    /** couple_online_notify*/
    COUPLE_ONLINE_NOTIFY("couple_online_notify"),
    /** 其他人去帮助其他人的房间列表 */
    USER_HELP_LIST("user_help_list"),
    /** 进房帮助其他人房间通知按钮 */
    USER_HELP_NOTIFY("user_help_notify"),
    /** 搜索列表 */
    SEARCH_LIST("search_list"),
    /** 送新人礼物 */
    NEW_USER_GIFT_DIALOG("new_user_gift_dialog"),
    /** 退出家族，需要退出房间 */
    EXIT_CLUB("exit_club"),
    /** 火箭通知进房 */
    ROCKET_HEADLINE("rocket_headline"),
    /** PAC 大额赠送通知*/
    BIG_SUPPORT_INVITE("big_support_invite"),
    /**房间分享邀标 */
    ROOM_SHARE_INVITE("room_share_invite"),
    /**房间铃铛邀标 */
    ROOM_BELL_INVITE("room_bell_invite"),
    /**邀请Ludo对局 */
    INVITE_LUDO_DIALOG("invite_ludo_dialog"),
    /** 包场对战邀约 */
    BETTING_PK("betting_pk"),
    /** 快速开局 */
    QUICK_LUDO("quick_ludo"),
    /** 邀请上麦弹框 */
    INVITE_ON_MIC_DIALOG("invite_on_mic_dialog"),
    /** 房间列表抢麦入口 */
    ROOM_LIST_MIC_GRAB("room_list_mic_grab"),
    /** Love House 主动激活 */
    LOVE_HOUSE("love_house"),
    /** CP 消息列表 */
    COUPLE_RANK("couple_rank_list"),
    /** 房间游戏消息PK邀请 */
    ROOM_GAME_MSG_INVITE("room_game_msg_invite"),
    /** 游戏结束返回房间 */
    ROOM_GAME_BACK("room_game_back"),
    /** 动态邀约进房*/
    MOMENT("moment"),
    /** 免费币*/
    FREE_COINS("free_coins")
    /**
     * This semicolon ends the entry list and is required because the companion object follows.
     */
    ;

    companion object {

        /**
         * Keyed by the exact from string, so lookups are case-sensitive, unlike MessageType.
         */
        private val fromMap = entries.associateBy { it.from }

        /**
         * Lets Java callers write JoinRoomFrom.get(...) directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun get(from: String?) = fromValue(from)

        /**
         * Returns null for a null or unrecognised source string.
         */
        fun fromValue(from: String?): JoinRoomFrom? {
            return from?.let { fromMap[it] }
        }

    }

}
