/*
 * Holds the launch settings for a game page, which Gson fills from keys matching each property
 * name, with the nested gameConfig carrying the currency icon.
 */
package com.lanlatix.weparty.webview.game

import com.google.gson.annotations.SerializedName

/**
 * 游戏启动配置
 *
 * @param userId 用户 id
 * @param gameMode 游戏模式
 * @param language 语言
 */
data class GameLaunchConfig(
    @SerializedName("appChannel") val appChannel: String,
    @SerializedName("appId") val appId: Long,
    @SerializedName("userId") val userId: Long,
    @SerializedName("code") val code: String,
    @SerializedName("roomId") val roomId: String,
    @SerializedName("gameMode") val gameMode: String,
    @SerializedName("language") val language: String,
    @SerializedName("gsp") val gsp: Int,
    @SerializedName("gameConfig") val gameConfig: GameConfig
) {
    /**
     * Built by hand instead of using the data-class default, and labelled BSConfig; gameConfig
     * prints through GameConfig's generated toString.
     */
    override fun toString(): String =
        "BSConfig(appChannel=$appChannel, appId=$appId, userId=$userId, code=$code, roomId=$roomId, " +
            "gameMode=$gameMode, language=$language, gsp=$gsp, gameConfig=$gameConfig)"
}
