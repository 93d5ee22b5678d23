package app.cocos.data

import com.google.gson.annotations.SerializedName

/**
 * Both fields are private, so only Gson, equals and toString read them.
 */
data class CocosPosition(
    @SerializedName("x")
    private val x: Float,
    @SerializedName("y")
    private val y: Float
)
