package level.detail

/** One row of the level privileges: the privilege of a level (or levels) with its icon. */
class LevelPrivilegeWrapper(val privilege: PrivilegeIconItem) : DiffableItem {
    override fun isItemSame(newItem: DiffableItem): Boolean =
        newItem is LevelPrivilegeWrapper && newItem.privilege.isItemSame(privilege)

    override fun isContentSame(newItem: DiffableItem): Boolean =
        newItem is LevelPrivilegeWrapper && newItem.privilege.isContentSame(privilege)
}
