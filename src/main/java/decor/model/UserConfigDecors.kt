package decor.model

import com.google.gson.annotations.SerializedName
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

// The decors that UserDecorManager makes from the user configs it reads; each is the same as
// another only when their contents are equal.

/** The vibration prompt of a high-potential user: the config's number. */
data class HighPotentialVibrationPromptDecor(val value: Int) : DecorItem(DecorType.HIGH_POTENTIAL_VIBRATION_PROMPT) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** The room gift level-up speed-up, with the time the config was read at. */
data class RankTopUser(val speedUpInfo: RoomGiftLevelUpSpeedUp?, val timestamp: Long) : DecorItem(DecorType.USER_ROOM_GIFT_LEVEL_UP_SPEEDUP) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** Quick play of ludo: the config's number. */
data class LudoQuickPlayDecor(val value: Int) : DecorItem(DecorType.LUDO_QUICK_PLAY) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** A game's config as the server sends it: "1" when the game is on. */
data class GameDecorConfig(
    @SerializedName("enabled") val enabled: String,
    @SerializedName("extraConfig") val extraConfig: String?
)

/** Whether a game (fishing, slots) is on for the user, with its extra config. */
data class GameDecor(val enabled: Boolean, val extraConfig: String?) : DecorItem(DecorType.FISHING_GAME) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** Whether teen patti is on for the user. */
data class TeenPattiDecor(val enabled: Boolean) : DecorItem(DecorType.TEEN_PATTI) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** Whether the user is under arraignment. */
data class ArraignmentDecor(val arraigned: Boolean) : DecorItem(DecorType.IS_ARRAIGNMENT) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** The chat bubble the user wears. */
data class MessageBubble(val url: String?, val scaleRatio: Float?) : DecorItem(DecorType.CHAT_BUBBLE) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}

/** The home page dynamic decoration as the server sends it. */
data class HomeDynamicConfig(
    @SerializedName("url") val url: String?,
    @SerializedName("scaleRatio") val scaleRatio: Float?,
    @SerializedName("subResourceUrl") val subResourceUrl: String?
)

/** The home page dynamic decoration the user wears. */
data class HomeDynamicDecor(val url: String?, val scaleRatio: Float?, val subResourceUrl: String?) : DecorItem(DecorType.HOME_DYNAMIC) {
    override fun isContentSame(newItem: DecorItem) = newItem == this
}
