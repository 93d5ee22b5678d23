/*
 * Binds avatar rows that show a user's picture, name and a line of translated text.
 * createViewHolder inflates the row layout, and bindItem passes each item to the holder's own
 * bindItem.
 */
package app.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.AvatarItemBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.language.VoiceTranslateItemData

class ProfileAvatarAdapter :
    MultiTypeBinder<VoiceTranslateItemData, ProfileAvatarAdapter.AvatarViewHolder>() {

    inner class AvatarViewHolder(binding: AvatarItemBinding) : BaseViewHolder<AvatarItemBinding>(binding) {
        fun bindItem(item: VoiceTranslateItemData) {
            // An empty URL shows the bundled default avatar instead of loading an image.
            if (item.userInfo.url.isEmpty()) {
                binding.avatarView.setActualImageResource(R.drawable.common_default_avatar_ic)
            } else {
                binding.avatarView.setImageUrl(item.userInfo.url)
            }

            binding.nameText.text = item.userInfo.name
            // The subtitle comes from the item's translation text, not from its user info.
            binding.subtitleText.text = item.translateData.text
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): AvatarViewHolder {
        val binding = AvatarItemBinding.inflate(inflater, parent, false)
        return AvatarViewHolder(binding)
    }

    override fun bindItem(holder: AvatarViewHolder, item: VoiceTranslateItemData) {
        holder.bindItem(item)
    }
}
