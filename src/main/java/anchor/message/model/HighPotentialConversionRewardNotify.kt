/*
 * Gson model carrying a nickname and reward text, both required non-null constructor arguments.
 */
package anchor.message.model

import com.google.gson.annotations.SerializedName

data class HighPotentialConversionRewardNotify constructor(
    @SerializedName("nickName") val nickName: String,
    @SerializedName("rewardContent") val rewardContent: String,
)
