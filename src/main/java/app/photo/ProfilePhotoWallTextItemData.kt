/*
 * List item pairing optional post content with a user id; both checks compare content and uid.
 */
package app.photo

import com.lanlatix.weparty.module.moment.data.ContentInfo

data class ProfilePhotoWallTextItemData(
    var content: ContentInfo? = null,
    val uid: Long
) : DiffableItem {
    override fun areItemsTheSame(newItem: DiffableItem): Boolean = newItem == this

    override fun areContentsTheSame(newItem: DiffableItem): Boolean {
        // Any item of another type falls through to false.
        return (newItem as? ProfilePhotoWallTextItemData)?.let {
            content == it.content && uid == it.uid
        } ?: false
    }
}
