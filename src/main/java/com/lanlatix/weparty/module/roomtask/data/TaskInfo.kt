package com.lanlatix.weparty.module.roomtask.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.locale.language.data.MultiLanguageString
import com.lanlatix.weparty.module.operation.activity.RewardDetailData

/**
 * One room task of an activity ([ActivityCode]): its name in every language (a JSON object from
 * language code to text), its icons, its rewards and its progress. [taskStatus] and
 * [rewardStatus]: 0 in progress, 1 done and the reward not yet taken, 2 the reward taken.
 */
data class TaskInfo(
    @SerializedName("activityId") val activityId: Long = 0,
    @SerializedName("taskId") val taskId: Int = 0,
    @SerializedName("taskName") val taskName: String = "",
    @SerializedName("taskIconUrl") val taskIconUrl: List<String> = emptyList(),
    @SerializedName("rewardInfo") val rewardInfo: List<RewardDetailData> = emptyList(),
    @SerializedName("taskStatus") val taskStatus: Int = 0,
    @SerializedName("rewardStatus") val rewardStatus: Int = 0,
    @SerializedName("taskDimensionProgress") val taskDimensionProgress: Long = 0,
    @SerializedName("taskDimensionTarget") val taskDimensionTarget: Long = 0,
) {
    fun getTaskName(language: Language): String {
        val names = try {
            Gson().fromJson(taskName, MultiLanguageString::class.java)
        } catch (e: RuntimeException) {
            null
        }
        return names?.getString(language.code).orEmpty()
    }

    /** A task counted in steps shows its progress ("3/10"); a one-step task shows "go". */
    fun showTaskProcess(): Boolean = taskDimensionTarget > 1
}

/** The room tasks of the user's current activity. */
data class RoomTaskListRes(
    @SerializedName("activityCode") val activityCode: Int = 0,
    @SerializedName("taskList") val taskList: List<TaskInfo> = emptyList(),
)
