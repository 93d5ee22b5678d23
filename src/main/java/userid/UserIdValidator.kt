package userid

/** Whether a uid names a user: the server's uids are positive. */
object UserIdValidator {
    fun isValid(uid: Long): Boolean = uid > 0
}
