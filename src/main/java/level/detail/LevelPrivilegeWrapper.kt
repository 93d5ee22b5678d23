package level.detail

/**
 * One row of the level privileges: a privilege icon, or a group's title or item (title, desc and
 * the level or levels in data), which has no icon.
 */
class LevelPrivilegeWrapper(private val icon: PrivilegeIconItem? = null) : DiffableItem {
    val privilege: PrivilegeIconItem get() = checkNotNull(icon) { "a group row has no privilege icon" }
    var isGroupTitle = false
    var isGroupItem = false
    var title = ""
    var desc = ""
    var data: Any? = null

    override fun isItemSame(newItem: DiffableItem): Boolean =
        newItem is LevelPrivilegeWrapper && newItem.isGroupTitle == isGroupTitle && newItem.isGroupItem == isGroupItem && newItem.data == data

    override fun isContentSame(newItem: DiffableItem): Boolean =
        newItem is LevelPrivilegeWrapper && newItem.title == title && newItem.desc == desc && newItem.icon?.type == icon?.type
}
