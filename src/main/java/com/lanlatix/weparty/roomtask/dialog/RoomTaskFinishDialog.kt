/*
 * Reads a RoomTaskFinishBean from its arguments, fills the title and one inflated row per reward;
 * the button only dismisses.
 */
package com.lanlatix.weparty.roomtask.dialog

import android.view.LayoutInflater
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.roomtask.data.RoomTaskFinishBean
import com.lanlatix.weparty.roomtask.R
import roomtask.viewbinding.DialogRoomTaskFinishBinding
import roomtask.viewbinding.TaskFinishItemBinding

/** A room task is done: its name and the rewards it gave ("extra_task_finish_bean"). */
class RoomTaskFinishDialog : BaseDialogFragment(R.layout.dialog_room_task_finish) {
    private val binding by viewBinding(DialogRoomTaskFinishBinding::bind)

    override fun initViews() {
        super.initViews()
        // The typed getParcelable overload is deprecated on newer Android; this untyped one still
        // works.
        @Suppress("DEPRECATION")
        val bean = arguments?.getParcelable<RoomTaskFinishBean>("extra_task_finish_bean")
        binding.tvTaskTitle.text = bean?.taskName.orEmpty()
        // With no bean or null rewards the list stays empty and the title blank.
        bean?.rewards?.forEach {
            // Each row is inflated straight into rewardList.
            val item = TaskFinishItemBinding.inflate(LayoutInflater.from(context), binding.rewardList, true)
            item.ivReward.setImageUrl(it.url)
            item.tvRewardCount.text = it.desc
            item.tvRewardDesc.text = it.name
        }
        binding.btnGo.setOnClickListener { dismiss() }
    }
}
