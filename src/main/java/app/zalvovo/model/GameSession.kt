package app.zalvovo.model

import app.cocos.data.CocosViewSize
import com.google.gson.annotations.SerializedName

/**
 * What a game page gets when it asks for its session (GameCallback.onGetGameView): the user's
 * sound and vibration settings and language, the page's [size] and the board's [area] on screen,
 * the installed package's folder ([bundle]), the user's token and the addresses of the web pages
 * and the game's socket.
 */
class GameSession(
    @SerializedName("soundEnabled") val soundEnabled: Boolean,
    @SerializedName("vibrateEnabled") val vibrateEnabled: Boolean,
    @SerializedName("language") val language: String,
    @SerializedName("size") val size: CocosViewSize,
    @SerializedName("area") val area: CocosWindowSafeArea,
    @SerializedName("bundle") val bundle: String,
    @SerializedName("token") val token: String,
    @SerializedName("baseUrl") val baseUrl: String,
    @SerializedName("gameUrl") val gameUrl: String,
    @SerializedName("landscape") val landscape: Boolean,
)
