/*
 * Holds two maps from Int keys to nullable lists of nullable Ints, read from the JSON fields
 * configMap and rewardConfigMap; equals and hashCode compare both maps.
 */
package app.zalvovo.model

import com.google.gson.annotations.SerializedName

class GameModeBetConfigData(
    @SerializedName("configMap")
    val gameModeConfig: Map<Int, List<Int?>?>,
    @SerializedName("rewardConfigMap")
    private val rewardConfigMap: Map<Int, List<Int?>?>
) {
    override fun toString(): String {
        return "GameModeBetConfigData(gameModeConfig=$gameModeConfig, rewardConfigMap=$rewardConfigMap)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameModeBetConfigData) return false

        if (gameModeConfig != other.gameModeConfig) return false
        if (rewardConfigMap != other.rewardConfigMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = gameModeConfig.hashCode()
        result = 31 * result + rewardConfigMap.hashCode()
        return result
    }
}
