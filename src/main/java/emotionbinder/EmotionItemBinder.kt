/*
 * Shows each emotion item as its icon in a list cell and reports taps to the listener given at
 * construction; the adapter calls onCreateViewHolder to make a cell and onBindViewHolder each time
 * a cell shows an item.
 */
package emotionbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.emotion.item.EmotionItemData
import app.room.binding.GameEmotionItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** One emotion of a game room's emotion page: its icon; a tap goes to [listener]. */
class EmotionItemBinder(private val listener: EmotionClickListener) :
    MultiTypeBinder<EmotionItemData, EmotionItemBinder.ViewHolder>() {

    inner class ViewHolder(binding: GameEmotionItemBinding) : BaseViewHolder<GameEmotionItemBinding>(binding)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(GameEmotionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: EmotionItemData) {
        holder.binding.ivEmotion.setImageUrl(item.emotionInfo.iconUrl)
        // Set again on every bind, so a reused cell reports the emotion it shows now, not the one
        // it showed before.
        holder.binding.root.setOnClickListener { listener.onEmotionClick(item.emotionInfo) }
    }
}
