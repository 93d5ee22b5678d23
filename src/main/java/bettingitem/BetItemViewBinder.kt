package bettingitem

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** Tells the betting PK's list items apart: PK cards by their PK, packages by their item; changed when not equal. */
class BetItemViewBinder : DiffUtil.ItemCallback<BetItem>() {
    override fun areItemsTheSame(oldItem: BetItem, newItem: BetItem): Boolean = when {
        oldItem is HeadlineOpListener && newItem is HeadlineOpListener -> oldItem.pkInfo.pkId == newItem.pkInfo.pkId
        oldItem is PkChallengeItem && newItem is PkChallengeItem -> oldItem.pkInfo.pkId == newItem.pkInfo.pkId
        oldItem is Resource2 && newItem is Resource2 -> oldItem.pkInfo.pkId == newItem.pkInfo.pkId
        else -> oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BetItem, newItem: BetItem): Boolean = oldItem == newItem
}
