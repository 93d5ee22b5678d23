/*
 * Shows a category title row in a multi-type list: the binder inflates one row binding per holder,
 * and each bind writes the title name and then a two-colored "lit / total" count. Because
 * bindCounts is public, it can also be called by itself to refresh only the count text without
 * rewriting the title.
 */
package com.lanlatix.weparty.decoration.binder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.decoration.binding.DecorationSystemKingTitleBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindTitleData

class DecorationKindTitleAdapter :
    MultiTypeBinder<DecorationSystemKindTitleData, DecorationKindTitleAdapter.KindTitleViewHolder>() {
    inner class KindTitleViewHolder(
        binding: DecorationSystemKingTitleBinding
    ) : BaseViewHolder<DecorationSystemKingTitleBinding>(binding) {

        fun bind(item: DecorationSystemKindTitleData) {
            binding.tabName.text = item.titleName
            bindCounts(item)
        }

        // 绑定点亮数量
        fun bindCounts(item: DecorationSystemKindTitleData) {
            // For lightCount 3 and totalCount 10 this gives "3 / 10"; the first slash is at index
            // 2, so "3 " (indices 0 to 2) gets the aristocracy color and "/ 10" (indices 2 to 6)
            // gets the second color.
            val unlightStr = "${item.lightCount} / ${item.totalCount}"
            val unlightSpannable = SpannableStringBuilder(unlightStr)

            // 设置前半部分颜色 aristocracy
            val splitIndex = unlightStr.indexOf('/')
            // When no slash is found, the text is shown with neither color span.
            if (splitIndex != -1) {
                unlightSpannable.setSpan(
                    ForegroundColorSpan(
                        ResourceUtils.getColor(R.color.color_functional_aristocracy)
                    ),
                    0,
                    splitIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 设置后半部分颜色 color_80FFE9B0
                SpannableExt.applySpan(
                    unlightSpannable,
                    ForegroundColorSpan(
                        ResourceUtils.getColor(
                            com.lanlatix.weparty.R.color.color_80FFE9B0
                        )
                    ),
                    splitIndex,
                    unlightStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Assigning the builder keeps its spans on the TextView.
            binding.itemCount.text = unlightSpannable
        }

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): KindTitleViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = DecorationSystemKingTitleBinding.inflate(inflater, parent, false)
        return KindTitleViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: KindTitleViewHolder,
        item: DecorationSystemKindTitleData
    ) {
        holder.bind(item)
    }
}
