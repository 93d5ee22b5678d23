/*
 * Open diffable reward entry with display, timing, resource and claim fields, where only
 * highlighted can change after construction.
 */
package level.detail

open class MedalItem(
    val level: Int,
    val position: Int,
    val img: String,
    val createTime: Long = 0,
    val name: String? = null,
    val label: String? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    var highlighted:Boolean = false,
    val tag: String? = null,
    val resourceId: Long = 0,
    val duration: Long = 0,
    val num: Long = 0,
    val isReceived: Boolean = false,
    val didaUrl: String? = null
) : DiffableItem {
    /** The reward's image. */
    val imageUrl: String get() = img


    override fun isContentSame(newItem: DiffableItem): Boolean {
        if (newItem !is MedalItem) {
            return false
        }
        // Only position is compared: two entries at position 2 with different img, name or
        // highlighted still count as the same content.
        return position == newItem.position
    }

    /**
     * Every MedalItem matches every other MedalItem as the same item.
     */
    override fun isItemSame(newItem: DiffableItem): Boolean {
        if (newItem !is MedalItem) {
            return false
        }
        return true
    }
}
