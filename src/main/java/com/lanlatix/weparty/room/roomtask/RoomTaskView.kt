/*
 * Renders one room task card: the task's localized name, a background and animated fluid border
 * chosen by task status, and a row of reward items. showTask drives the whole update and calls
 * createRewardView once per reward after clearing the container, so repeated calls replace the
 * rewards rather than append to them. The fluid border drawable lives in the companion object, so
 * every instance of this view uses the same drawable object.
 */
package com.lanlatix.weparty.room.roomtask

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.RewardItemBinding
import app.room.binding.RoomTaskBinding
import app.ui.utils.spToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.drawabletoolbox.FluidDrawableBuilder
import com.lanlatix.weparty.commonui.drawabletoolbox.FluidDrawable
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.roomtask.data.TaskInfo
import com.lanlatix.weparty.room.R

class RoomTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr :Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The six colors pair one-to-one with the six gradient positions. Stroke width and gap are
         * converted from sp to pixels once, when the companion is first initialized.
         */
        val fluidDrawable: FluidDrawable = FluidDrawableBuilder()
            .setStrokeWidth(spToPx(8))
            .setStrokeGap(spToPx(2))
            .setColors(
                intArrayOf(
                    Color.parseColor("#00FFDD81"),
                    Color.parseColor("#FFFFDD81"),
                    Color.parseColor("#00FFDD81"),
                    Color.parseColor("#00E656FF"),
                    Color.parseColor("#FFE656FF"),
                    Color.parseColor("#00E656FF")
                )
            )
            .setPositions(
                floatArrayOf(
                    0f,
                    0.17f,
                    0.33f,
                    0.5f,
                    0.67f,
                    0.84f
                )
            )
            .setDuration(4000)
            .build()
    }

    val binding = RoomTaskBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Inflates a reward item that is not attached to any parent and returns its root for the
     * caller to add. The reward name follows the current app language, and the text template
     * depends on whether the reward expires.
     */
    fun createRewardView(context: Context, data: RewardDetailData):View {
        RewardItemBinding.inflate(LayoutInflater.from(context)).apply {
            icCount.setImageUrl(data.rewardResourceUrl)
            rewardDesc.text = if (data.isExpiredReward) {
                // duration is in seconds, shown in days
                ResourceUtils.getString(R.string.room_task_reward_desc_for_time_expired, data.getRewardName(App.instance.languageManager.getCurrentLanguage()), "${data.rewardDuration / 86400}")
            } else {
                ResourceUtils.getString(R.string.room_task_reward_desc_for_item_count, data.getRewardName(App.instance.languageManager.getCurrentLanguage()), "${data.rewardNum}")
            }
            return root
        }
    }

    fun showTask(task: TaskInfo) {
        binding.apply {

            taskName.text = task.getTaskName(App.instance.languageManager.getCurrentLanguage())

            // Status 0 runs the fluid border over the highlighted background. Statuses 1 and 2
            // hide and stop it and use the plain chat background. Any other value has no branch,
            // so the card keeps whatever look it had before.
            when(task.taskStatus) {

                0 -> {
                    setVisible(vFluid)
                    vFluid.setFluidFrameDrawable(fluidDrawable)
                    vFluid.startFluid()
                    taskBg.setBackgroundResource(R.drawable.bg_current_room_task)
                }

                1 -> {
                    setGone(vFluid)
                    vFluid.stopFluid()
                    taskBg.setBackgroundResource(R.drawable.room_chat_text_bg)
                }

                2 -> {
                    setGone(vFluid)
                    vFluid.stopFluid()
                    taskBg.setBackgroundResource(R.drawable.room_chat_text_bg)
                }

            }

            // Clearing first keeps rewards from a previously shown task out of the card when the
            // view is reused.
            rewardContainer.removeAllViews()
            task.rewardInfo.forEach {
                rewardContainer.addView(createRewardView(context, it))
            }

        }
    }
}
