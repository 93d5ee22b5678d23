/*
 * Gson model that pairs one party activity's status info with the users who have subscribed to it.
 */
package app.party.activity

import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.SerializedName

data class PartyActivitySubscribeInfo(

    @SerializedName("basicInfo")
    var basicInfo: PartyActivityStatusInfo,

    @SerializedName("listSubscribers")
    var listSubscribers: List<UserInfo>,
)
