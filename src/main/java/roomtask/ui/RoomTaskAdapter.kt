/*
 * Binds TaskInfo rows of a room task list into RoomTaskItemBinding views and routes action-button
 * taps to a RoomTaskViewModel. The view model is looked up on the first bind from the row's host
 * activity and kept in a field, so later rows reuse it. Each bind fills the icon, the localized
 * title and the reward list, then sets the action button by taskStatus: 1 offers a reward claim, 2
 * shows the finished view, and any other value shows either styled progress text or a go-finish
 * button.
 */
package roomtask.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.convert.TaskRewardItem
import app.ui.utils.getBaseActivity
import app.ui.utils.gone
import app.ui.utils.visible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.roomtask.data.TaskInfo
import com.lanlatix.weparty.roomtask.R
import com.lanlatix.weparty.roomtask.home.viewmodel.RoomTaskViewModel
import roomtask.viewbinding.RoomTaskItemBinding

class RoomTaskAdapter : MultiTypeBinder<TaskInfo, BaseViewHolder<RoomTaskItemBinding>>() {
    /**
     * If the host is not a ComponentActivity this stays null, and the safe calls in the click
     * handlers then do nothing.
     */
    var viewModel: RoomTaskViewModel? = null

    private fun onGoFinishAction() {
        viewModel?.goFinishTask()
    }

    fun requestTaskReward(task: TaskInfo) {
        viewModel?.takeTaskReward(task.activityId, task.taskId)
    }

    /**
     * The early return limits the lookup to the first success; a failed lookup leaves viewModel
     * null, so the next bind tries again.
     */
    fun bindViewModel(holder: BaseViewHolder<*>) {
        if (viewModel != null) {
            return
        }
        // ViewModelProvider scoped to the activity returns the same RoomTaskViewModel instance for
        // every lookup made with that activity.
        viewModel = (holder.itemView.getBaseActivity() as? ComponentActivity)?.let {
            ViewModelProvider(it).get(RoomTaskViewModel::class.java)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RoomTaskItemBinding> {
        return BaseViewHolder(RoomTaskItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Formats the progress and target into the string resource, then styles the progress digits
     * with a color, bold and 18sp, and dims everything after them. If the text renders as "3/10",
     * index is 0 and end is 1, so "3" is highlighted and "/10" is dimmed.
     */
    fun buildProgressText(
        progress: Long,
        target: Long
    ): SpannableStringBuilder {
        val complete = ResourceUtils.getString(
            R.string.task_action_in_process,
            progress.toString(),
            target.toString()
        )
        val spannableString = SpannableStringBuilder(complete)
        // indexOf returns the first match, so if the same digits appear earlier in the formatted
        // text, that earlier spot gets the styles.
        val index = spannableString.indexOf(progress.toString(), 0, false)
        val end = index + progress.toString().length
        SpannableExt.applySpan(
            spannableString,
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFD9C5FF)),
            index,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        SpannableExt.applySpan(
            spannableString,
            StyleSpan(Typeface.BOLD),
            index,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        SpannableExt.applySpan(
            spannableString,
            AbsoluteSizeSpan(ScreenUtils.sp(18f)),
            index,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Text before index keeps the view's own styling; only the tail from end onward is dimmed.
        SpannableExt.applySpan(
            spannableString,
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_66FFFFFF)),
            end,
            complete.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RoomTaskItemBinding>,
        item: TaskInfo
    ) {
        bindViewModel(holder)
        // Only the first icon URL is shown; an empty list passes null.
        holder.binding.ivTask.setImageUrl(item.taskIconUrl.firstOrNull())
        holder.binding.tvTitle.text =
            item.getTaskName(App.instance.languageManager.getLanguage())
        holder.binding.rewardList.setRewards(item.rewardInfo.map {
            // rewardDuration is divided by 60, 60 and 24, which turns seconds into days; 259200
            // gives 3.
            val desc = if (it.isExpiredReward) {
                ResourceUtils.getString(
                    R.string.task_reward_desc_for_time_expired,
                    it.getRewardName(App.instance.languageManager.getLanguage()),
                    (it.rewardDuration / 60 / 60 / 24).toString()
                )
            } else {
                ResourceUtils.getString(
                    R.string.task_reward_desc_for_item_count,
                    it.getRewardName(App.instance.languageManager.getLanguage()),
                    it.rewardNum.toString()
                )
            }
            TaskRewardItem(it.rewardResourceUrl, desc)
        })
        // Each branch sets visibility, the enabled state and the click listener, because a
        // recycled holder keeps whatever the previous item left on it.
        when (item.taskStatus) {
            1 -> {
                // 显示领取按钮
                holder.binding.tvAction.visible()
                holder.binding.viewFinish.gone()
                holder.binding.tvAction.text =
                    ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_take_reward)
                holder.binding.tvAction.setTextColor(
                    ResourceUtils.getColor(
                        com.lanlatix.weparty.R.color.color_FF030523
                    )
                )
                holder.binding.tvAction.setBackgroundResource(R.drawable.btn_task_action_go_finish)
                holder.binding.tvAction.isEnabled = true
                holder.binding.tvAction.setOnClickListener {
                    // The click captures this row's item, so the claim uses its activityId and
                    // taskId.
                    requestTaskReward(item)
                }
            }
            // Clearing the listener stops a recycled row from still claiming another task's
            // reward.
            2 -> {
                // 显示已领取图片
                holder.binding.tvAction.gone()
                holder.binding.viewFinish.visible()
                holder.binding.tvAction.isEnabled = false
                holder.binding.tvAction.setOnClickListener(null)
            }
            else -> {
                holder.binding.tvAction.visible()
                holder.binding.viewFinish.gone()
                // Tasks that report progress show the progress text with no click action; all
                // others get a go-finish button that calls goFinishTask.
                if (item.showTaskProcess()) {
                    holder.binding.tvAction.text = buildProgressText(
                        item.taskDimensionProgress,
                        item.taskDimensionTarget
                    )
                    holder.binding.tvAction.setBackgroundResource(R.drawable.btn_task_action_in_process)
                    holder.binding.tvAction.isEnabled = true
                    // The button stays enabled but has no listener, so a tap here does nothing.
                    holder.binding.tvAction.setOnClickListener(null)
                } else {
                    holder.binding.tvAction.setTextColor(
                        ResourceUtils.getColor(
                            com.lanlatix.weparty.R.color.color_FF030523
                        )
                    )
                    holder.binding.tvAction.text = ResourceUtils.getString(R.string.task_action_go_finish)
                    holder.binding.tvAction.setBackgroundResource(R.drawable.btn_task_action_go_finish)
                    holder.binding.tvAction.isEnabled = true
                    holder.binding.tvAction.setOnClickListener {
                        onGoFinishAction()
                    }
                }
            }
        }
    }
}
