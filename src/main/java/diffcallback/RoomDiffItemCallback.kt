package diffcallback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.lanlatix.weparty.module.room.data.RoomDiffItem

/** Compares the room's list items: the same item by equality, the same content as the item itself tells. */
class RoomDiffItemCallback : DiffUtil.ItemCallback<RoomDiffItem>() {
    override fun areItemsTheSame(oldItem: RoomDiffItem, newItem: RoomDiffItem): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: RoomDiffItem, newItem: RoomDiffItem): Boolean = oldItem.areContentsTheSame(newItem)
}
