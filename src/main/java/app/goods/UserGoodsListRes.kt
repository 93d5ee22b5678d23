package app.goods

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/** The goods a user shows on the profile: the worn goods and the cars. */
data class UserGoodsListRes(
    @GsonNullable @SerializedName("goods") val goods: List<UserGoodsInfo>? = null,
    @GsonNullable @SerializedName("carList") val carList: List<UserGoodsInfo>? = null
)
