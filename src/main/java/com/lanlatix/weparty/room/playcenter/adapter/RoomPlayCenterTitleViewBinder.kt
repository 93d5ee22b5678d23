/*
 * Binds a play center title row made of the title text, a split line, and a horizontal container.
 * The container is rebuilt on each bind with one tappable icon per operator. A tap passes the
 * operator's type and data to the optional listener, and does nothing when no listener was given.
 */
package com.lanlatix.weparty.room.playcenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.PlayCenterTitleOperatorBinding
import binding.RoomPlayCenterTitleBinding
import app.room.playcenter.RoomPlayCenterTitle
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.setSingleClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class RoomPlayCenterTitleViewBinder(val listener: OperatorClickListener? = null) : MultiTypeBinder<RoomPlayCenterTitle, RoomPlayCenterTitleViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: RoomPlayCenterTitle) {
        holder.update(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = RoomPlayCenterTitleBinding.inflate(inflater, parent, false)
        // The parent's context is kept so that update can inflate operator views.
        return ViewHolder(binding, parent.context)
    }

    inner class ViewHolder(binding: RoomPlayCenterTitleBinding, private val context: Context) : BaseViewHolder<RoomPlayCenterTitleBinding>(binding) {
        fun update(data: RoomPlayCenterTitle) {
            binding.tvTitle.text = data.title
            binding.spiltLine.setVisibleIf(data.needSplit)
            // A title without the split keeps the line's space.
            if (!data.needSplit) binding.spiltLine.setInvisible()

            // Holders are recycled, so the container is cleared first. Without this, operators
            // from an earlier item would pile up.
            binding.llOperatorContainer.removeAllViews()
            val operatorList = data.operatorList
            // A null or empty list makes the container gone, so it takes no space.
            if (operatorList.isNullOrEmpty()) {
                binding.llOperatorContainer.setGone()
            } else {
                binding.llOperatorContainer.setVisible()
                operatorList.forEach { operationItem ->
                    val operatorBinding = PlayCenterTitleOperatorBinding.inflate(LayoutInflater.from(context))
                    operatorBinding.ivOperator.setImageResource(operationItem.operatorIconRes)
                    // The dot shows only for an explicit true, so a null flag counts as no notice.
                    operatorBinding.viewOperatorDot.setVisibleIf(operationItem.showOperatorINotice == true)
                    operatorBinding.root.setSingleClickListener {
                        listener?.onOperatorClick(operationItem.type, operationItem.operatorData)
                    }
                    // Operators are added in list order, so the first one in the list sits first
                    // in the container.
                    binding.llOperatorContainer.addView(operatorBinding.root)
                }
            }
        }
    }
}
