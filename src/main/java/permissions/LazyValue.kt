package permissions

/**
 * What the Facebook login asks the user to share.
 */
object LazyValue {
    fun readPermissions(): List<String> = listOf("public_profile", "email")
}
