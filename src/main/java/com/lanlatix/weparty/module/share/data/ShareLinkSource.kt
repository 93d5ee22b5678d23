/*
 * Lists the share sources by source string; only RoomShare (scene 1) and UserInvite (scene 3) set
 * a scene, and the rest leave it null.
 */
package com.lanlatix.weparty.module.share.data

/**
 * 分享来源
 * @param source 分享来源标识
 * @param scene 分享场景值
 */
enum class ShareLinkSource(val source: String, val scene: Int? = null) {
    /**
     * 添加好友
     */
    ADD_FRIEND("add_friend"),


    /**
     * 房间分享
     */
    RoomShare("room_share", 1),

    /**
     * 邀请好友
     */
    UserInvite("user_invite", 3),

    /**
     * 运营活动分享
     */
    ActivityShare("source_activity"),

    /**
     * 勋章分享
     */
    MedalShare("medal_share"),

    /**
     * 大额邀请好友分享
     */
    TorvaRelInvite("big_support_invite"),

    /**
     * 房间内游戏分享邀请
     */
    MelsaLorInvite("room_game_invite"),

    ;

    companion object {
        /**
         * Returns the first constant whose source matches exactly, or null for any unknown string.
         */
        @JvmStatic
        fun getShareLinkSource(source: String): ShareLinkSource? = values().find { it.source == source }
    }
}
