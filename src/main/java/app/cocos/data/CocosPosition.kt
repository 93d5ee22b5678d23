package app.cocos.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The game board's position on screen, in pixels.
 */
@Parcelize
data class CocosPosition(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float
) : Parcelable
