package com.lanlatix.weparty.zalvovo.data

import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The game's emotion button was tapped: where it is ([position], its centre) and its [size]. */
@Parcelize
data class ClickEmotionOpData(
    @SerializedName("position") val position: CocosPosition,
    @SerializedName("size") val size: CocosViewSize,
) : GameToNativeOpData()
