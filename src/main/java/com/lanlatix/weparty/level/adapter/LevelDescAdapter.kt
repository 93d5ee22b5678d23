/*
 * Fills the level intro row with a LevelInfoItem's title, icon and optional subtitle;
 * createViewHolder inflates a plain BaseViewHolder, and bindItem writes every field on each bind.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import level.binding.LevelIntroContentBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.viewmodel.LevelInfoItem
import app.ui.utils.setGone
import app.ui.utils.setVisible

class LevelDescAdapter : MultiTypeBinder<LevelInfoItem, BaseViewHolder<LevelIntroContentBinding>>() {

    override fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup
    ): BaseViewHolder<LevelIntroContentBinding> {
        return BaseViewHolder(LevelIntroContentBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: BaseViewHolder<LevelIntroContentBinding>, item: LevelInfoItem) {
        holder.binding.titleText.text = item.title
        val content = item.subtitle
        // A null subtitle hides the content text; a non-null one, even empty, shows it again,
        // which recycled rows need because an earlier bind may have hidden it.
        if (content != null) {
            holder.binding.contentText.setVisible()
            holder.binding.contentText.text = content
        } else {
            holder.binding.contentText.setGone()
        }
        holder.binding.iconImage.setImageResource(item.icon)
    }

}
