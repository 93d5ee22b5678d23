/*
 * Gson-mapped payload naming a task within an activity by activity id, task id and activity code.
 */
package aladdin

import com.google.gson.annotations.SerializedName

data class TaskTakeRewardNotify(

    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("taskId")
    val taskId: Int,

    @SerializedName("activityCode")
    val activityCode: Int,

    )
