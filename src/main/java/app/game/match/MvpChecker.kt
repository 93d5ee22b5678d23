package app.game.match

/**
 * 判断用户是否为 MVP
 */
interface MvpChecker {

    /**
     * Returns whether the user with this uid counts as MVP.
     */
    fun isMVP(uid: Long): Boolean
}
