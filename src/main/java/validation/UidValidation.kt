package validation

import userid.UserIdValidator

/** Whether [uid] names a user: set and valid by [UserIdValidator]. */
fun isValidUid(uid: Long?): Boolean = uid != null && UserIdValidator.isValid(uid)

fun Long?.isValid(): Boolean = isValidUid(this)
