package com.lanlatix.weparty.module.roomtask.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the task-finished dialog shows: the task's name and the rewards it gave. */
@Parcelize
data class RoomTaskFinishBean(
    val taskName: String,
    val rewards: List<RoomTaskFinishRewardItem>,
) : Parcelable

/** One reward: its picture, its amount ("x50", "7 days") and its name. */
@Parcelize
data class RoomTaskFinishRewardItem(
    val url: String,
    val desc: String,
    val name: String,
) : Parcelable
