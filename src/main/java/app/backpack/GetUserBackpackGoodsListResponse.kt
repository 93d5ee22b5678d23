/*
 * Gson response that groups a user's backpack goods into one list per decoration category, each
 * read from its own JSON key.
 */
package app.backpack

import app.goods.UserGoodsInfo
import com.google.gson.annotations.SerializedName

/**
 * The lists are declared non-null, but Gson fills fields reflectively and bypasses Kotlin null
 * checks, so a category absent from the JSON can still leave that property null at runtime.
 */
data class GetUserBackpackGoodsListResponse(
    @SerializedName("carList") val carList: List<UserGoodsInfo>,
    @SerializedName("photoFrameList") val photoFrameList: List<UserGoodsInfo>,
    @SerializedName("themeList") val themeList: List<UserGoodsInfo>,
    @SerializedName("ringList") val ringList: List<UserGoodsInfo>,
    @SerializedName("chatBubblesList") val chatBubblesList: List<UserGoodsInfo>,
    @SerializedName("momentBackList") val momentBackList: List<UserGoodsInfo>,
    @SerializedName("entryEffectList") val entryEffectList: List<UserGoodsInfo>,
    @SerializedName("informationCardList") val informationCardList: List<UserGoodsInfo>,
    @SerializedName("homeDynamicList") val homeDynamicList: List<UserGoodsInfo>,
    @SerializedName("redPacketCoverList") val redPacketCoverList: List<UserGoodsInfo>,
    @SerializedName("micVoiceprintList") val micVoiceprintList: List<UserGoodsInfo>
)
