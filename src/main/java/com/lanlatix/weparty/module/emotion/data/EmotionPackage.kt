package com.lanlatix.weparty.module.emotion.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An emotion package (one tab of the emotion panel): its kind, its tab icon, its emotions and
 * whether it is a couple package that a too low couple level disables.
 */
@Parcelize
data class EmotionPackage(
    @SerializedName("kind")
    val kind: Int = 0,
    @SerializedName("kindUrl")
    var kindUrl: String? = null,
    @SerializedName("emotionList")
    val emotionList: ArrayList<EmotionInfo> = ArrayList(),
    @SerializedName("cpType")
    val cpType: Boolean = false,
    @SerializedName("cpDisable")
    var cpDisable: Boolean = false,
    @SerializedName("minCpLevel")
    val minCpLevel: Int = 0
) : Parcelable
