/*
 * Binds one LevelRewardItemData per row: a level gift-bag title, a four-column grid of
 * GiftItemData and a status area driven by LevelStatus. The inner grid adapter is created once per
 * holder in onCreateViewHolder. onBindViewHolder finds it again through giftList.adapter and
 * replaces its items. The status view calls receiveClick with the row's level, but only while the
 * status is WAIT_GET.
 */
package com.lanlatix.weparty.level.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import level.binding.LevelRewardListItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.R
import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.LevelStatus
import level.detail.LevelRewardItemData
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

class LevelRewardListItemViewBinder(
    val receiveClick: (level: Int) -> Unit
) : MultiTypeBinder<LevelRewardItemData, BaseViewHolder<LevelRewardListItemBinding>>() {

    /**
     * Must run before any bind, because onBindViewHolder reaches this adapter only through
     * giftList.adapter and skips the gift update if it is missing.
     */
    private fun setupRewardList(binding: LevelRewardListItemBinding) {
        binding.giftList.run {
            isNestedScrollingEnabled = false
            val giftAdapter = MultiTypeAdapter().apply {
                register(GiftItemData::class.java, LevelGiftAdapter())
            }
            layoutManager = GridLayoutManager(binding.root.context, 4)
            adapter = giftAdapter
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<LevelRewardListItemBinding> {
        val binding = LevelRewardListItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder<LevelRewardListItemBinding>(binding).also { setupRewardList(binding) }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<LevelRewardListItemBinding>,
        item: LevelRewardItemData
    ) = holder.binding.run {
        root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Only the first row gets a 24dp top gap. Other rows are set to 0 explicitly so a
            // recycled first-row holder loses its margin.
            topMargin = if (item.isFirstItem) dpToPx(24) else dpToPx(0)
        }
        titleText.text = ResourceUtils.getString(R.string.level_gift_bag_title, item.level)
        (giftList.adapter as? MultiTypeAdapter)?.run {
            setItems(item.giftList)
            notifyDataSetChanged()
        }
        // Each status sets both lockView and levelStatus, so no visibility from an earlier bind
        // survives recycling.
        when (item.status) {
            LevelStatus.ALREADY_GET -> {
                lockView.setGone()
                levelStatus.setGone()
            }

            LevelStatus.WAIT_GET -> {
                lockView.setGone()
                levelStatus.applyReceiveStyle()
            }

            LevelStatus.NOT_REACHED -> {
                lockView.setVisible()
                levelStatus.setGone()
            }
        }
        levelStatus.setOnSingleClick {
            // The listener is attached for every status, so this check keeps taps from calling
            // receiveClick unless the reward is waiting to be received.
            if (item.status != LevelStatus.WAIT_GET) return@setOnSingleClick
            receiveClick(item.level)
        }
    }
}
