package diff

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.room.data.RoomDiffItem

/** The room lists' diff: an item is the same item when equal, and each item says whether its content changed. */
class RoomDiffCallback : DiffUtil.ItemCallback<RoomDiffItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areItemsTheSame(oldItem: RoomDiffItem, newItem: RoomDiffItem): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: RoomDiffItem, newItem: RoomDiffItem): Boolean = oldItem.areContentsTheSame(newItem)
}
