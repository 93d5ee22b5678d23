/*
 * GameOpData payload naming a sound to play; its type and loop flag arrive as integers.
 */
package app.cocos.data

import com.google.gson.annotations.SerializedName

data class PlaySoundOpData(
    @SerializedName("sound_name") val soundName: String,
    @SerializedName("sound_type") val soundType: Int,
    @SerializedName("loop") val loop: Int
) : GameOpData()
