package com.lanlatix.weparty.webview.game

import com.google.gson.annotations.SerializedName

/**
 * 游戏配置
 *
 * @param currencyIcon 货币图标
 */
data class GameConfig(
    @SerializedName("currencyIcon") val currencyIcon: String
)
