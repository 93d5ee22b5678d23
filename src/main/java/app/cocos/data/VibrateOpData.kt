/*
 * GameOpData payload carrying a duration as a Long, read from the JSON key "duration".
 */
package app.cocos.data

import com.google.gson.annotations.SerializedName

data class VibrateOpData(@SerializedName("duration") private val duration: Long) : GameOpData()
