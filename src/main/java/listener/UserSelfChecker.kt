package listener

/** Tells whether the shown profile is the signed-in user's own. */
interface UserSelfChecker {
    fun isUserSelf(): Boolean
}
