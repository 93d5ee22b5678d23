package config

import com.google.gson.annotations.SerializedName

/** The room configs (config/getGlobalRoomConfig): the values of each config asked for, by its GlobalConfigType value. */
data class LevelConfig(
    @SerializedName("configs") val configsMap: Map<Int, List<String>> = emptyMap()
)
