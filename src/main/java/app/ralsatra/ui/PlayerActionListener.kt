package app.ralsatra.ui

/**
 * Both callbacks pass only the player id, never the whole result.
 */
interface PlayerActionListener {
    /**
     * 点击玩家头像
     * @param playerId 玩家ID
     */
    fun onAvatarClick(playerId: Long)

    /**
     * 点击加好友/已加好友
     * @param playerId 玩家ID
     */
    fun onFriendClick(playerId: Long)
}
