package com.lanlatix.weparty.module.gift.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An upgradeable gift's level went up: its level group, the resource now unlocked, the sends
 * counted and the sends that unlock it; the dialog shows [title], [name] and the effect at [url].
 */
@Parcelize
data class GiftLevelUpgradeNotify(
    @SerializedName("levelGroupId") val levelGroupId: Int = 0,
    @SerializedName("resourceId") val resourceId: Long = 0,
    @SerializedName("curSendNum") val curSendNum: Int = 0,
    @SerializedName("unlockNum") val unlockNum: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
) : Parcelable
