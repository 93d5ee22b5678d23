/*
 * Gson-mapped, Parcelable search result; the ids default to 0, and the nested info and region
 * fields default to null.
 */
package com.lanlatix.weparty.module.profile.data

import android.os.Parcelable

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so UserInfo and SearchRoomInfo must be Parcelable too.
 */
@Parcelize
data class SearchResultItem(
    @SerializedName("uid") val uid: Long = 0,
    @GsonNullable
    @SerializedName("userInfo") val userInfo: UserInfo? = null,
    @SerializedName("roomId") val roomId: Long = 0,
    @GsonNullable
    @SerializedName("roomInfo") val roomInfo: SearchRoomInfo? = null,
    @GsonNullable
    @SerializedName("region") val region: String? = null,
    @GsonNullable
    @SerializedName("regionIndex") val regionIndex: Int? = null,
) : Parcelable
