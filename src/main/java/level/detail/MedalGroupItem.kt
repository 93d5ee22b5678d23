/*
 * Diffable entry that groups medals under a level and title.
 */
package level.detail

class MedalGroupItem(
    val level: Int,
    val title: String,
    val medalList: List<HonorMedalListItem>
) : DiffableItem {

    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is MedalGroupItem) {
            return false
        }
        // Content counts as the same whenever the list sizes match, so level, title and the medals
        // themselves are not compared.
        return medalList.size == newItem.medalList.size
    }

    /**
     * Any two MedalGroupItem instances count as the same item.
     */
    override fun isItemSame(newItem: DiffableItem): Boolean {
        return newItem is MedalGroupItem
    }
}
