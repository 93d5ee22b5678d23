package shareitem

/** A user to pick in a share list ([uid] as the share request takes it); a tap flips [isSelected]. */
data class SelectableUser(
    val uid: String,
    val name: String?,
    val avatarUrl: String?,
    var isSelected: Boolean = false
)
