package com.lanlatix.weparty.module.couple.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import kotlinx.parcelize.Parcelize

/** A ring good, as a proposal sends it and the ring preview shows it. */
@Parcelize
data class RingInfo(
    @SerializedName("goodsId") val goodsId: Long,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("dynamicPreviewUrl") val dynamicPreviewUrl: String?
) : Parcelable {
    companion object {
        /** A ring built from the store's goods info, before any proposal exists. */
        fun fromGoodsInfo(goods: StoreGoodsInfo): RingInfo =
            RingInfo(goods.id, goods.previewUrl, goods.dynamicResourceUrl.takeIf { it.isNotEmpty() })
    }
}
