/*
 * Binds decoration-kind items into list rows. The binder inflates the row layout into a ViewHolder
 * and passes each item to onBind. onBind picks an animated or static level background depending on
 * whether the item is lit, and dims unlit rows. It shows either the award date or a not-awarded
 * label, and either a chat-bubble preview or the item's image. A click on a row passes the bound
 * item to the callback given to the constructor.
 */
package com.lanlatix.weparty.decoration.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.decoration.R
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.store.data.StoreGoodType
import app.decoration.binding.DecorationSystemKindItemBinding
import decoration.tags.DecorationResources
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf

class DecorationSystemKindItemBinder(val onItemClickBlock: ((DecorationSystemKindItemData) -> Unit)) : MultiTypeBinder<DecorationSystemKindItemData, DecorationSystemKindItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: DecorationSystemKindItemData) {
        holder.onBind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = DecorationSystemKindItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * This is an inner class so that onBind can reach the binder's onItemClickBlock.
     */
    inner class ViewHolder(binding: DecorationSystemKindItemBinding) : BaseViewHolder<DecorationSystemKindItemBinding>(binding) {

        /**
         * Takes milliseconds since the epoch and formats them in the device's default time zone. A
         * new formatter is built on each call instead of being shared.
         */
        private fun formatDate(timestamp: Long): String {
            val date = Date(timestamp)
            return SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date)
        }

        fun onBind(data: DecorationSystemKindItemData) {
            // Each branch shows one of the two background views and hides the other, so a recycled
            // row never shows both.
            if (data.isLight) {
                binding.itemBgStatic.setGone()
                binding.itemBg.setVisible()
                val level = data.level
                binding.itemBg.setAsset(DecorationResources.getLevelTagBgSvga(level))
            } else {
                binding.itemBg.setInvisible()
                binding.itemBgStatic.setVisible()
                val level = data.level
                binding.itemBgStatic.setImageResource(DecorationResources.getLevelTagBgRes(level))
            }
            // Both branches set the scale, so the 0.9 shrink of a frame item does not carry over
            // when the holder is reused for another item type.
            if (data.goodsType == StoreGoodType.FRAME.type) {
                binding.itemResourceImg.scaleX = 0.9f
                binding.itemResourceImg.scaleY = 0.9f
            } else {
                binding.itemResourceImg.scaleX = 1.0f
                binding.itemResourceImg.scaleY = 1.0f
            }
            binding.root.alpha = if (data.isLight) 1.0f else 0.5f
            val medalPath = getLevelSvgaPath(data.level)
            binding.itemTag.setAsset(medalPath)
            // 格式化日期，例如 "yyyy/MM/dd" 格式
            binding.itemDate.text = if (data.createTime == 0L) ResourceUtils.getString(R.string.decoration_no_awarded) else formatDate(data.createTime)

            binding.itemBubbleContainer.setVisibleIf(data.goodsType == StoreGoodType.CHAT_BUBBLE.type)
            // 气泡
            if (data.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                val currentActivity = AppUtil.getCurrentActivity()
                // Without an AppCompatActivity the method returns here. In that case the image is
                // not hidden and no click listener is set on this bind.
                val activity = currentActivity as? AppCompatActivity ?: return
                val edgeLengths = listOf(70,50,70,42)
                setMsgBubbleBg(binding.itemBubbleContainer, activity, data.dynamicUrl, 0.7f, padding = edgeLengths)
                binding.itemResourceImg.setInvisible()
            }
            else {
                binding.itemResourceImg.setImageUrl(data.url)
                binding.itemResourceImg.setVisible()
            }

            // The listener is set again on every bind so that a reused holder reports the item it
            // currently shows.
            binding.root.setOnSafeClickListener {
                onItemClickBlock.invoke(data)
            }
        }
    }
}
