/*
 * Shows each emotion in a grid cell: onCreateViewHolder inflates EmotionItemBinding into a
 * ViewHolder, and onBindViewHolder hands each EmotionInfo to ViewHolder.bind. That method fills in
 * the icon and the name and connects the cell's tap to the listener passed to the constructor.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.EmotionItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/** One emotion of an emotion page's grid: its icon and name; a tap goes to [listener]. */
class EmotionItemBinder(private val listener: OnEmotionClickListener) :
    MultiTypeBinder<EmotionInfo, EmotionItemBinder.ViewHolder>() {

    interface OnEmotionClickListener {
        fun onEmotionClick(emotionInfo: EmotionInfo)
    }

    inner class ViewHolder(binding: EmotionItemBinding) : BaseViewHolder<EmotionItemBinding>(binding) {
        fun bind(item: EmotionInfo) {
            binding.ivEmotion.setImageUrl(item.iconUrl)
            binding.tvEmotion.text = item.name
            // This is set again on every bind and replaces the previous listener, so a recycled
            // cell reports only the emotion it now shows.
            binding.root.setOnClickListener { listener.onEmotionClick(item) }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(EmotionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EmotionInfo) {
        holder.bind(item)
    }
}
