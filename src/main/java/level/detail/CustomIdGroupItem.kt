package level.detail

class CustomIdGroupItem(
    val groupType: Int,
    val groupName: String? = null,
    val groupDesc: String? = null,
    val customIdList: List<MedalItem>
) : DiffableItem {

    /**
     * Only list sizes are compared; swapping entries without changing the count counts as
     * unchanged.
     */
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is CustomIdGroupItem) {
            return false
        }
        return customIdList.size == newItem.customIdList.size
    }

    /**
     * Any two groups count as the same item, whatever their groupType.
     */
    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is CustomIdGroupItem
    }
}
