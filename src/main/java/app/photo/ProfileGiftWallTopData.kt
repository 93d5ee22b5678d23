/*
 * Gift wall header item: all instances are one row, redrawn only when the showEmpty flag changes.
 */
package app.photo

data class ProfileGiftWallTopData(
    val showEmpty: Boolean,
) : DiffableItem {

    override fun areItemsTheSame(newItem: DiffableItem): Boolean {
        return newItem is ProfileGiftWallTopData
    }

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val item = newItem as? ProfileGiftWallTopData ?: return false
        return showEmpty == item.showEmpty
    }
}
