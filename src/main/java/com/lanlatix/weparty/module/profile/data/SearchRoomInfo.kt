package com.lanlatix.weparty.module.profile.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A room found by the search page: its id, name and cover. */
@Parcelize
data class SearchRoomInfo(
    @SerializedName("roomId") val roomId: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picUrl") val picUrl: String? = null,
) : Parcelable
