/*
 * Profile header holding nested diffable items; all headers are one row, and contents match only
 * when the lists have equal length and each pair matches by its own areContentsTheSame.
 */
package app.photo

data class ProfileHeaderData(
    var dataList: List<DiffableItem>,
) : DiffableItem {

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is ProfileHeaderData
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val item = newItem as? ProfileHeaderData ?: return false
        val old = dataList
        val new = item.dataList
        return if (old.size != new.size) false
        else old.withIndex().all { it.value.areContentsTheSame(new[it.index]) }
    }
}
