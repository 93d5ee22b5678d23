/*
 * Shows honor medals in the privilege grid cell, with the background taken from the user's level,
 * plus the medal image and name. Tapping a cell opens a routed medal-detail dialog carrying the
 * medal id and the current user's uid.
 */
package com.lanlatix.weparty.level.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import level.binding.LevelPreviewPrivilegesItemBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import level.detail.HonorMedalListItem
import level.ui.LevelResources
import app.ui.utils.getBaseActivity

class MedalAdapter : MultiTypeBinder<HonorMedalListItem, BaseViewHolder<LevelPreviewPrivilegesItemBinding>>() {

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<LevelPreviewPrivilegesItemBinding> {
        return BaseViewHolder(LevelPreviewPrivilegesItemBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: BaseViewHolder<LevelPreviewPrivilegesItemBinding>, item: HonorMedalListItem) {
        // The handler is set on each bind and captures the item, so a recycled cell opens the
        // medal it now shows.
        holder.binding.root.setOnClickListener {
            showMedalDetail(holder, item)
        }
        holder.binding.root.setBackgroundResource(LevelResources.instance.gridItemBackground(item.userLevel))
        holder.binding.ivPrivilegeImg.setImageUrl(item.medalImg)
        holder.binding.tvPrivilegeName.text = item.medalName
    }

    private fun showMedalDetail(holder: BaseViewHolder<LevelPreviewPrivilegesItemBinding>, item: HonorMedalListItem) {
        // The hosting base activity supplies the supportFragmentManager; if none is found, the tap
        // is ignored.
        val context = holder.itemView.getBaseActivity()
        context ?: return
        // If the router gives no fragment for the path, the method returns without showing
        // anything.
        val dialog = Router.createFragment("/medal/detail") as BaseDialogFragment? ?: return
        val bundle = Bundle()
        bundle.putLong("extra_medal_id", item.medalData.medalId)
        // The uid is the current user's from ProfileModule, not a field of the medal item.
        bundle.putLong("extra_uid", ProfileModule.getCurrentUid())
        dialog.arguments = bundle
        dialog.show(context.supportFragmentManager)
    }
}
