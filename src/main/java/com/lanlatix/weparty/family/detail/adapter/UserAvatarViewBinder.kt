/*
 * Binds a UserInfo to an avatar row. Creation inflates the layout without attaching it to the
 * parent. Each bind loads the avatar from the user's url and sets the name text.
 */
package com.lanlatix.weparty.family.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import databinding.ItemUserAvatarBinding
import listener.FamilyActionHandler

class UserAvatarViewBinder(
    private val listener: FamilyActionHandler
) : MultiTypeBinder<UserInfo, BaseViewHolder<ItemUserAvatarBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemUserAvatarBinding> {
        return BaseViewHolder(
            ItemUserAvatarBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemUserAvatarBinding>, item: UserInfo) {
        // Both views are set on every bind, so a recycled holder takes the current user's avatar
        // and name.
        holder.binding.avatarIv.setImageUrl(item.url)
        holder.binding.nameTv.text = item.name
    }

}
