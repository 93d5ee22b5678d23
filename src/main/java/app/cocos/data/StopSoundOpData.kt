/*
 * GameOpData payload naming the sound to stop, read from the JSON key "sound_name".
 */
package app.cocos.data

import com.google.gson.annotations.SerializedName

data class StopSoundOpData(@SerializedName("sound_name") val soundName: String) : GameOpData()
