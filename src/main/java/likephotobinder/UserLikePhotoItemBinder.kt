/*
 * Binds one like record per row: onBindViewHolder fills the avatar, name, formatted like time, a
 * fixed description and the photo cover from item.data, and sends taps on the avatar and the cover
 * to the Listener given at construction.
 */
package likephotobinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.UserLikePhotoItemData
import app.profile.binding.LikePhotoRecordBinding
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** A row of the like list: who liked which photo of the user's, and when. */
class UserLikePhotoItemBinder(private val listener: Listener) :
    MultiTypeBinder<UserLikePhotoItemData, BaseViewHolder<LikePhotoRecordBinding>>() {

    interface Listener {
        fun openImagePreview(url: String)
        fun onAvatarClick(uid: Long)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<LikePhotoRecordBinding> {
        return BaseViewHolder(LikePhotoRecordBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LikePhotoRecordBinding>, item: UserLikePhotoItemData) {
        val record = item.data
        holder.binding.apply {
            avatar.setImageUrl(record.avatar)
            name.text = record.nickname
            time.text = TimeUtils.formatTime(record.likeTime)
            desc.setText(com.lanlatix.weparty.profile.R.string.profile_like_photo_desc)
            cover.setImageUrl(record.photoUrl)
            // Click listeners are set on every bind, not at creation, so a recycled holder's taps
            // carry the uid and photo URL of the record bound last.
            avatar.setOnClickListener { listener.onAvatarClick(record.uid) }
            cover.setOnClickListener { listener.openImagePreview(record.photoUrl) }
        }
    }
}
