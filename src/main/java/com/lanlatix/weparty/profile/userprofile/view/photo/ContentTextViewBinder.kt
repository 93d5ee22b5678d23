/*
 * Renders a ProfilePhotoWallTextItemData in a multi-type list by inflating a text item layout for
 * each holder and putting the item's content text into the layout's root view.
 */
package com.lanlatix.weparty.profile.userprofile.view.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.photo.ProfilePhotoWallTextItemData
import app.profile.binding.ProfileMomentTextItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class ContentTextViewBinder : MultiTypeBinder<ProfilePhotoWallTextItemData, BaseViewHolder<ProfileMomentTextItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ProfileMomentTextItemBinding> {
        val binding = ProfileMomentTextItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ProfileMomentTextItemBinding>, item: ProfilePhotoWallTextItemData) {
        // A null content gives null text, so it still overwrites any text left from an earlier
        // bind of this reused holder.
        holder.binding.root.text = item.content?.showContent
    }

}
