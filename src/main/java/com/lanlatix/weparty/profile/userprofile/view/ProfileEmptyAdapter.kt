/*
 * Fills the shared empty-section layout with a message and picture chosen by the item's
 * ProfileEmptyType. Car, avatar frame, medal and photo wall each have their own string and
 * drawable. The text is loaded through ResourceUtils, and the image is set straight from a
 * drawable resource.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.userprofile.data.ProfileEmptyType
import app.profile.binding.ProfileSectionEmptyBinding
import app.photo.ProfileEmptyItem

class ProfileEmptyAdapter : MultiTypeBinder<ProfileEmptyItem, BaseViewHolder<ProfileSectionEmptyBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ProfileSectionEmptyBinding> {
        return BaseViewHolder(ProfileSectionEmptyBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ProfileSectionEmptyBinding>,
        item: ProfileEmptyItem
    ) {
        // Each known type sets both the text and the image together, so a view always shows a
        // matching pair. Any other type leaves both views as they were, which on a recycled holder
        // means whatever was bound before.
        when (item.type) {
            ProfileEmptyType.Car -> {
                holder.binding.emptyText.text =
                    ResourceUtils.getString(R.string.profile_car_empty)
                holder.binding.emptyImage.setImageResource(R.drawable.profile_car_empty_ic)
            }
            ProfileEmptyType.AvatarFrame -> {
                holder.binding.emptyText.text =
                    ResourceUtils.getString(R.string.profile_frame_empty)
                holder.binding.emptyImage.setImageResource(R.drawable.profile_avatar_frame_empty_ic)
            }
            ProfileEmptyType.Medal -> {
                holder.binding.emptyText.text =
                    ResourceUtils.getString(R.string.profile_medal_empty)
                holder.binding.emptyImage.setImageResource(R.drawable.profile_medal_empty_ic)
            }
            ProfileEmptyType.PhotoWall -> {
                holder.binding.emptyText.text =
                    ResourceUtils.getString(R.string.profile_photo_wall_empty)
                holder.binding.emptyImage.setImageResource(R.drawable.profile_photo_empty_ic)
            }

            else -> {}
        }
    }

}
