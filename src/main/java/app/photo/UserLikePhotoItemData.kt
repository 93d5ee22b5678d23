/*
 * Like-user list item carrying one like photo record.
 */
package app.photo

import com.lanlatix.weparty.module.profile.data.LikePhotoRecord

data class UserLikePhotoItemData(
    val data: LikePhotoRecord,
) : LikeUserListItem()
