package app.share.adapter

/**
 * Both methods have empty defaults, so implementers override only the events they need.
 */
interface UserClickListener {
    /**
     * 点击用户头像
     *
     * @param userId 用户ID
     */
    fun onAvatarClick(userId: Long) {

    }

    /**
     * 点击邀请按钮
     */
    fun onInviteClick() {

    }
}
