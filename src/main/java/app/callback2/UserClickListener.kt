package app.callback2

/**
 * User点击监听器接口
 *
 * 用于处理用户点击事件
 */
interface UserClickListener {
    /**
     * 点击用户时的点击回调
     * @param uid 用户ID
     */
    fun clickUser(uid: Long) {
    }
}
