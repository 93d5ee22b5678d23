/*
 * Shows a task's rewards as one inflated item per reward inside this LinearLayout, rebuilt whole
 * on each setRewards call.
 */
package roomtask.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding2.RoomTaskRewardItemBinding
import app.convert.TaskRewardItem

/** A task's rewards in a row, each its picture and its text. */
class RewardListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setRewards(rewards: List<TaskRewardItem>) {
        // Clears the old items first, so a second call replaces rather than adds; an empty list
        // leaves the row empty.
        removeAllViews()
        rewards.forEach {
            // Passes this row as the parent with attach set, asking the binding to attach each
            // item to this row.
            val item = RoomTaskRewardItemBinding.inflate(LayoutInflater.from(context), this, true)
            item.rewardImage.setImageUrl(it.url)
            item.rewardDescText.text = it.desc
        }
    }
}
