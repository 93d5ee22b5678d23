/*
 * Lists decoration types, each with an icon, a name and a "lit/total" count whose lit part is
 * colored, and reports taps through onclick with the item and its position. setData replaces the
 * whole list and redraws every row. A bind with a non-empty payload only updates the name's
 * marquee from the item's isSelected flag and leaves the rest of the row as it was.
 */
package com.lanlatix.weparty.decoration.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.decoration.binding.DecorationTypeItemBinding
import app.ui.utils.isValidIndex
import app.ui.utils.setOnSafeClickListener
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.weparty.module.decoration.data.DecorationSystemTypeData
import decoration.tags.DecorationResources

class DecorationTypeAdapter(
    val onclick: (DecorationSystemTypeData, Int) -> Unit // 点击事件回调
) : RecyclerView.Adapter<DecorationTypeAdapter.TypeViewHolder>() {

    /**
     * The adapter owns this list. setData copies into it, so later changes to the caller's list
     * don't reach it, while getData hands out this same list.
     */
    private var _data: MutableList<DecorationSystemTypeData> = mutableListOf()

    // 设置数据
    fun setData(data: List<DecorationSystemTypeData>) {
        _data.clear()
        _data.addAll(data)
        // A full refresh, because the row count and the content may both have changed.
        notifyDataSetChanged()
    }

    // 获取数据
    fun getData(): List<DecorationSystemTypeData> = _data

    // 创建ViewHolder，用于绑定布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val binding =
            DecorationTypeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TypeViewHolder(binding)
    }

    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        val item = _data[position]
        holder.bind(item)

        // 设置点击事件
        holder.itemView.setOnSafeClickListener {
            // item and position are captured at this bind, so the callback receives them as they
            // were at the row's last full bind.
            onclick(item, position) // 回调点击事件
        }
    }

    override fun getItemCount(): Int {
        return _data.size
    }

    fun getItem(index: Int): DecorationSystemTypeData? {
        // An index that isValidIndex rejects gives null instead of throwing.
        if (!_data.isValidIndex(index)) {
            return null
        }
        return _data[index]
    }

    override fun onBindViewHolder(
        holder: TypeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation forwards to the two-argument onBindViewHolder,
        // which does the full bind and sets the click listener again. With a payload, neither the
        // text nor the click listener is touched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // 局部刷新
            holder.updateMarquee(_data[position])
        }
    }

    // ViewHolder，持有绑定的视图
    inner class TypeViewHolder(val binding: DecorationTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // 绑定数据到UI
        fun bind(typeData: DecorationSystemTypeData) {
            binding.itemName.text = typeData.typeName
            binding.itemImage.setImageResource(DecorationResources.getGoodTypeIconRes(typeData.type))
            val lightCount = typeData.litCount.toString()
            // For litCount 12 and totalCount 20 the text is "12/20" with no spaces, and the span
            // below covers indices 0 to 2, coloring only "12".
            val countText = SpannableStringBuilder(lightCount + "/" + typeData.totalCount.toString())

            SpannableExt.applySpan(
                countText,
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        binding.root.context,
                        com.lanlatix.frame.style.R.color.color_functional_aristocracy
                    )
                ),
                0,
                lightCount.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.itemValue.text = countText
        }

        // 处理跑马灯效果
        fun updateMarquee(typeData: DecorationSystemTypeData) {
            // Passes the item's selection flag together with END truncation.
            binding.itemName.setMarqueeEnable(
                typeData.isSelected,
                TextUtils.TruncateAt.END
            )
        }
    }
}
