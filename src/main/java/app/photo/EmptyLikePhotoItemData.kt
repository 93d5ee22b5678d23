/*
 * List item flagging whether the like list shows its empty state or a network error.
 */
package app.photo

data class EmptyLikePhotoItemData(
    val showEmpty: Boolean,
    val showNetError: Boolean,
) : LikeUserListItem()
