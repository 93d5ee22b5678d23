package skindata

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo

/**
 * The skin a user wears or a region offers: the package [url] of resource [resId] at
 * [resVersion], shown from [startTime] to [endTime] (seconds); [isDefault] is the app's own look.
 */
data class SkinInfo(
    @SerializedName("resId") val resId: Long = -1L,
    @SerializedName("resVersion") val resVersion: Long = 0L,
    @SerializedName("url") val url: String = "",
    @SerializedName("skinName") val skinName: String? = null,
    @SerializedName("startTime") val startTime: Long = 0L,
    @SerializedName("endTime") val endTime: Long = 0L,
    @SerializedName("sizeInfo") val sizeInfo: String? = null,
    @SerializedName("isDefault") val isDefault: Boolean = false,
) {
    /** The skin a store item puts on. */
    constructor(goods: SkinGoodInfo) : this(
        goods.goodsId, goods.version, goods.url.orEmpty(), goods.name, 0L, goods.expireTime, goods.sizeInfo, goods.goodsId == -1L
    )
}

/** The skin list and the skin service name a skin [SkinInfo] as a SkinItem. */
typealias SkinItem = SkinInfo

/** The app's own look. */
object DefaultSkin {
    fun get(): SkinInfo = SkinInfo(isDefault = true)
}

object SkinCompare {
    /** The same package: the same resource at the same version. */
    fun isSameSkin(a: SkinInfo, b: SkinInfo): Boolean = a.resId == b.resId && a.resVersion == b.resVersion
}
