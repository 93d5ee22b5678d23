package com.lanlatix.weparty.module.norvovo.data

import com.google.gson.annotations.SerializedName

/**
 * One betting PK (galsabex/getPkInfo and its lists): the owner who set it up and the other side
 * who took it, their scores, the packages each side bet, when it closes and how it ended
 * ([NorvoVoResult]; 0 while not ended). Ids are the users' shown (short) ids, uids their accounts.
 */
data class PKInfoData(
    @SerializedName("pkId") val pkId: Long = 0L,
    @SerializedName("ownerUid") val ownerUid: Long = 0L,
    @SerializedName("ownerId") val ownerId: String = "",
    @SerializedName("ownerName") val ownerName: String = "",
    @SerializedName("ownerImg") val ownerImg: String = "",
    @SerializedName("ownerScore") val ownerScore: Long = 0L,
    @SerializedName("ownerPackages") val ownerPackages: List<PkPackageInfo>? = null,
    @SerializedName("otherUid") val otherUid: Long = 0L,
    @SerializedName("otherId") val otherId: String = "",
    @SerializedName("otherName") val otherName: String = "",
    @SerializedName("otherImg") val otherImg: String = "",
    @SerializedName("otherScore") val otherScore: Long = 0L,
    @SerializedName("otherPackages") val otherPackages: List<PkPackageInfo>? = null,
    /** When the PK closes, epoch milliseconds; 0 before it starts. */
    @SerializedName("closeTime") val closeTime: Long = 0L,
    @SerializedName("pkResult") val pkResult_2: Int = 0,
) {
    /** The milliseconds left until the PK closes, from now (a countdown reads it on each tick). */
    val closeLeftTime: Long get() = (closeTime - System.currentTimeMillis()).coerceAtLeast(0L)

    /** Whether either side bet packages. */
    fun hasBet(): Boolean = !ownerPackages.isNullOrEmpty() || !otherPackages.isNullOrEmpty()
}

/** A package item bet in a PK: [count] of the item [type] (a PackageItemType), valid [expireSeconds] once won. */
data class PkPackageInfo(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("count") val count: Int = 0,
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("expireSeconds") val expireSeconds: Long = 0L,
)
