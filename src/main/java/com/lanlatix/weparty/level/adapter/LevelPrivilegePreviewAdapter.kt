/*
 * Shows each PreviewVO as a clickable icon in a multi-type list by inflating
 * LevelPrivilegeIconBinding and binding the image, click and mirroring. The click callback
 * receives the holder's adapter position rather than the item itself.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import level.binding.LevelPrivilegeIconBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.LevelPrivilegePreviewDialog

class LevelPrivilegePreviewAdapter(
    private val click: (position: Int) -> Unit
) : MultiTypeBinder<LevelPrivilegePreviewDialog.PreviewVO, BaseViewHolder<LevelPrivilegeIconBinding>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder<LevelPrivilegeIconBinding>,
        item: LevelPrivilegePreviewDialog.PreviewVO
    ) = holder.binding.ivIcon.run {
        setImageResource(item.previewIconRes)
        // layoutPosition is read when the tap happens, not when the item is bound, so the reported
        // index stays correct after items shift.
        setOnClickListener { click(holder.layoutPosition) }
        // Mirrors the icon horizontally when the layout is right-to-left.
        if (ScreenUtils.isRtl()) rotationY = 180f
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<LevelPrivilegeIconBinding> {
        val binding = LevelPrivilegeIconBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }
}
