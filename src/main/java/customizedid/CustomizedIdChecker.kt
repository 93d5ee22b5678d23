package customizedid

/** Whether a user holds a special id: an id above 0 (0 and null stand for none). */
object CustomizedIdChecker {
    fun isValid(id: Long?): Boolean = id != null && id > 0
}
