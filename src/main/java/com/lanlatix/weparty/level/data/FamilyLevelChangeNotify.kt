package com.lanlatix.weparty.level.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The push "FAMILY_LEVEL_CHANGE_NOTIFY": the user's family reached level. */
@Parcelize
data class FamilyLevelChangeNotify(
    @SerializedName("familyId")
    val familyId: Long = 0,
    @SerializedName("level")
    val level: Int = 0
) : Parcelable
