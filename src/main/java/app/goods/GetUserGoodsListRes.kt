/*
 * Gson response that groups a user's owned goods into four lists: cars, photo frames, themes and
 * rings, each holding UserGoodsInfo.
 */
package app.goods

import com.google.gson.annotations.SerializedName

data class GetUserGoodsListRes(
    @SerializedName("carList")
    val carList: List<UserGoodsInfo>,
    @SerializedName("photoFrameList")
    val photoFrameList: List<UserGoodsInfo>,
    @SerializedName("themeList")
    val themeList: List<UserGoodsInfo>,
    @SerializedName("ringList")
    val ringList: List<UserGoodsInfo>,
)
