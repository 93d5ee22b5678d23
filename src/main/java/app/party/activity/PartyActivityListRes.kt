/*
 * Gson response model that sorts the party activities returned for a listing into five lists by
 * state: under audit, running, waiting for sign-up, subscribed, and published by the creator.
 */
package app.party.activity

import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a list missing from the JSON can still arrive as null
 * despite the non-null types.
 */
data class PartyActivityListRes(

    /**
     * 正在审核的活动
     */
    @SerializedName("auditingActivities")
    var auditingActivities: List<PartyActivityStatusInfo>,

    /**
     * 正在进行的活动
     */
    @SerializedName("runningActivities")
    var runningActivities: List<PartyActivityStatusInfo>,

    /**
     * 等待报名的活动
     */
    @SerializedName("waitingActivities")
    var waitingActivities: List<PartyActivityStatusInfo>,

    /**
     * 订阅的活动
     */
    @SerializedName("subscribeActivities")
    var subscribeActivities: List<PartyActivityStatusInfo>,

    /**
     * 发布者发布的活动
     */
    @SerializedName("publishedActiviies")
    var publishedActivities: List<PartyActivityStatusInfo>,
)
