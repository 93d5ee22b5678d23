package level.detail

class CustomIdGroupItem(
    val groupType: Int,
    val groupName: String? = null,
    val groupDesc: String? = null,
    val customIdList: List<MedalItem>
) : DiffableItem {

    /**
     * Name, description and the medal list entries are all compared.
     */
    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is CustomIdGroupItem) {
            return false
        }
        return groupName == newItem.groupName &&
            groupDesc == newItem.groupDesc &&
            customIdList == newItem.customIdList
    }

    /**
     * Two groups count as the same item when their groupType matches.
     */
    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is CustomIdGroupItem && groupType == newItem.groupType
    }
}
