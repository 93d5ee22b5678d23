package level.detail

class TitledListItem(
    val sectionId: Int,
    val title: String,
    val items: List<LevelPrivilegeWrapper>
) : DiffableItem {
    override fun isItemSame(newItem: DiffableItem) = newItem is MedalGroupItem
    override fun isContentSame(newItem: DiffableItem) = items.size == (newItem as? MedalGroupItem)?.medalList?.size
}
