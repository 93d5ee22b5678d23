/*
 * Gson model of the whole activities list response: the category list, one page of activity
 * records and a sequence id.
 */
package activity.list.data

import com.google.gson.annotations.SerializedName

data class ActivitiesCenterListRes(
    @SerializedName("categorys")
    val categorys: List<ActivitiesCenterCategory>,
    @SerializedName("configs")
    val configs: ActivitiesCenterConfigs,
    @SerializedName("seqid")
    val seqid: Long
)
