package diff

import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.emotion.data.EmotionInfo

/** The emotion grid's list diff: the same emotion by its id, unchanged when equal. */
class EmotionInfoDiffCallback : DiffUtil.ItemCallback<EmotionInfo>() {
    override fun areItemsTheSame(oldItem: EmotionInfo, newItem: EmotionInfo): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: EmotionInfo, newItem: EmotionInfo): Boolean = oldItem == newItem
}
