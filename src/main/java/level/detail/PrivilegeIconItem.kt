/*
 * Diffable entry for one level's privilege icon: any two PrivilegeIconItem instances count as the
 * same item, and their content matches when their type matches.
 */
package level.detail

import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil

class PrivilegeIconItem(
    val level: Int,
    val type: LevelPrivilegesIconUtil.LevelPrivilegesType,
    val iconResIds: IntArray? = null
) : DiffableItem {

    override fun isContentSame(newItem: DiffableItem): Boolean {
        return if (newItem is PrivilegeIconItem) {
            // level and iconResIds are not compared, so entries with different icon arrays but
            // equal type count as the same content.
            type == newItem.type
        } else {
            false
        }
    }

    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is PrivilegeIconItem
    }
}
