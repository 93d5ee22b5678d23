package com.lanlatix.weparty.zalvovo.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The game asks the device to vibrate: [duration] in ms, or one of [VibrateType]'s codes. */
@Parcelize
data class VibrateOpData(@SerializedName("duration") val duration: Long) : GameToNativeOpData()
