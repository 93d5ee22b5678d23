package com.lanlatix.weparty.module.level.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The push "SVIP_CHANGE_NOTIFY": the user's SVIP level is now nextLevel (type 0 kept, 1 up, 2 down). */
@Parcelize
data class SVIPLevelChangeNotify(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("nextLevel")
    val nextLevel: Int = 0,
    @SerializedName("svipMedalUrl")
    val svipMedalUrl: String = ""
) : Parcelable
