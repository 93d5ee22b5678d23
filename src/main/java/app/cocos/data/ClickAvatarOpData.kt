/*
 * GameOpData payload carrying one user id, read from the JSON key "uid".
 */
package app.cocos.data

import com.google.gson.annotations.SerializedName

data class ClickAvatarOpData(@SerializedName("uid") val uid: Long) : GameOpData()
