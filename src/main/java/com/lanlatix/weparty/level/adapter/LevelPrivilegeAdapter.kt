/*
 * Binds privilege items into recycler rows: the background comes from the adapter-wide style, and
 * the icon and title are looked up from the privilege's type. A tap opens a preview dialog. That
 * dialog gets the type only as its name string under "key_privilege_type", so the dialog has to
 * resolve the type from that name.
 */
package com.lanlatix.weparty.level.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import app.ui.utils.getBaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.LevelPrivilegePreviewDialog
import level.binding.LevelPrivilegeItemBinding
import level.detail.LevelPrivilegeWrapper
import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil

/**
 * styleType is fixed for the adapter instance and used only for the background lookup, so every
 * row shares one background style.
 */
class LevelPrivilegeAdapter(private val styleType: Int) : MultiTypeBinder<LevelPrivilegeWrapper, BaseViewHolder<LevelPrivilegeItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<LevelPrivilegeItemBinding> {
        val binding = LevelPrivilegeItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LevelPrivilegeItemBinding>, item: LevelPrivilegeWrapper) {
        // The listener is set again on every bind, so a recycled holder opens the dialog for the
        // item it now shows.
        holder.binding.root.setOnClickListener {
            showPreviewDialog(holder, item)
        }

        holder.binding.bg.setBackgroundResource(LevelPrivilegesIconUtil.getLevelBadgeBg(styleType))

        val type = item.privilege.type
        holder.binding.privilegeIcon.setImageResource(LevelPrivilegesIconUtil.getRoomIcon(type))
        holder.binding.privilegeText.text = ResourceUtils.getString(LevelPrivilegesIconUtil.getPrivilegeTitleRes(type))
    }

    private fun showPreviewDialog(holder: BaseViewHolder<LevelPrivilegeItemBinding>, item: LevelPrivilegeWrapper) {
        // If the view has no base activity, the tap does nothing, because there is no fragment
        // manager to show the dialog with.
        val activity = holder.itemView.getBaseActivity() ?: return
        val manager = activity.supportFragmentManager
        val arguments = Bundle()
        val type = item.privilege.type
        arguments.putString("key_privilege_type", type.name)
        // Class.newInstance needs an accessible no-argument constructor on the dialog, and all its
        // input travels in the arguments bundle.
        LevelPrivilegePreviewDialog::class.java.newInstance().apply {
            this.arguments = arguments
        }.show(manager)
    }
}
