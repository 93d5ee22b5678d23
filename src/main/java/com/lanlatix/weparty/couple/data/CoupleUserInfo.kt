package com.lanlatix.weparty.couple.data

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo

/** A user's couple details, as the couple service returns them. */
class CoupleUserInfo(
    @SerializedName("uid") val uid: Long = 0L,
    @GsonNullable @SerializedName("avatar") val avatar: String? = null,
    /** The couple's [LoveHouseType] status. */
    @SerializedName("status") val status: Int = 0,
    /** The couple's CP level. */
    @SerializedName("level") val level: Int = 0,
    /** The ring the couple wears. */
    @GsonNullable @SerializedName("ringGoodsInfo") val ringGoodsInfo: StoreGoodsInfo? = null,
    @SerializedName("name") val name: String = "",
    /** When the couple was made, in milliseconds. */
    @SerializedName("createTime") val createTime: Long = 0L,
    /** The room of the couple's wedding, while it goes on (its id as text). */
    @GsonNullable @SerializedName("marryRoomId") val marryRoomId: String? = null,
    /** The couple's intimacy points in their level. */
    @SerializedName("exp") val exp: Int = 0,
    /** The id of the couple's bond, by which it is dissolved. */
    @SerializedName("intimacyId") val intimacyId: String = "",
    /** Who proposed, once one of the two did. */
    @GsonNullable @SerializedName("proposalUid") val proposalUid: Long? = null,
    /** The blessings given to the couple. */
    @GsonNullable @SerializedName("blessValue") val blessValue: Long? = null,
    /** When the wedding is, in milliseconds. */
    @SerializedName("weddingTime") val weddingTime: Long = 0L,
    /** The love house's background picture. */
    @SerializedName("loveHouseProfileUrl") val loveHouseProfileUrl: String = "",
    @GsonNullable @SerializedName("usingRingUrl") val usingRingUrl: String? = null,
)
