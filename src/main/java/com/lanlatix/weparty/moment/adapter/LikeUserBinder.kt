/*
 * Binds one user who liked a moment into a list row, showing avatar, name and an official badge; a
 * tap on the row opens that user's profile. The row is built in onCreateViewHolder and refilled in
 * onBindViewHolder each time a holder is reused.
 */
package com.lanlatix.weparty.moment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.moment.data.MomentUserIsOffical
import moment.binding.ItemMomentLikeUserBinding

class LikeUserBinder : MultiTypeBinder<LikeUserInfo, BaseViewHolder<ItemMomentLikeUserBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMomentLikeUserBinding>,
        item: LikeUserInfo
    ) {
        // The uid comes from the item captured at bind time and is null when userInfo is null.
        holder.binding.root.setOnClickListener {
            Router.build(holder.itemView.context, "/userProfile")
                .withExtra("extra_uid", item.userInfo?.uid)
                .navigate()
        }
        holder.binding.ivAvatar.setImageUrl(item.userInfo?.url)
        // The badge is hidden in the else branch so a reused holder never keeps it from an earlier
        // official user.
        if (item.userType == MomentUserIsOffical.MOMENT_IS_OFFICAL.value){
            holder.binding.ivOfficial.setVisible()
        }else{
            holder.binding.ivOfficial.setGone()
        }
        holder.binding.tvName.text = item.userInfo?.name
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemMomentLikeUserBinding> {
        return BaseViewHolder(ItemMomentLikeUserBinding.inflate(inflater, parent, false))
    }
}
