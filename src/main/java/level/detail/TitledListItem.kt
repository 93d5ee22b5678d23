/*
 * Titled section of LevelPrivilegeWrapper items, compared by list diffing.
 */
package level.detail

class TitledListItem(
    val sectionId: Int,
    val title: String,
    val items: List<LevelPrivilegeWrapper>
) : DiffableItem {
    /**
     * Identity is the sectionId.
     */
    override fun isItemSame(newItem: DiffableItem) = newItem is TitledListItem && newItem.sectionId == sectionId
    /**
     * Content matches on item count only; a non-TitledListItem compares size to null, giving
     * false.
     */
    override fun isContentSame(newItem: DiffableItem) = items.size == (newItem as? TitledListItem)?.items?.size
}
