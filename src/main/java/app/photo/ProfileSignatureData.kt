/*
 * Holds a user's signature text as a list item; any two such items count as the same item.
 */
package app.photo

data class ProfileSignatureData(
    var signature: String?,
    val uid: Long
) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem): Boolean = newItem is ProfileSignatureData

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        val newData = newItem as? ProfileSignatureData ?: return false
        // uid is ignored, so only the text decides content equality.
        return signature == newData.signature
    }
}
