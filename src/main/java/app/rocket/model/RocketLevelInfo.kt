/*
 * Gson-mapped pair of a rocket level number and the coin count for that level.
 */
package app.rocket.model

import com.google.gson.annotations.SerializedName

data class RocketLevelInfo(

    /**
     * 等级
     */
    @SerializedName("level")
    val level: Int,

    /**
     * 金币数
     */
    @SerializedName("coins")
    val coins: Long
)
