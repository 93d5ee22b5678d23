package com.lanlatix.weparty.youtube

import com.google.gson.annotations.SerializedName
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager

/**
 * The video room's entrance, from the global config GLOBAL_VIDEO_ROOM_ENTRANCE_LEVEL_LIMIT: whether
 * video rooms are open ([enabled]) and the least [version] that may switch a room to one. A room
 * is open to all while no such config is held.
 */
data class YoutubeConfig(
    @SerializedName("enabled") val enabled: Boolean = true,
    @SerializedName("version") val version: Int = 0,
)

fun getConfig(): YoutubeConfig =
    fromJson(getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_VIDEO_ROOM_ENTRANCE_LEVEL_LIMIT)?.firstOrNull(), YoutubeConfig::class.java)
        ?: YoutubeConfig()
