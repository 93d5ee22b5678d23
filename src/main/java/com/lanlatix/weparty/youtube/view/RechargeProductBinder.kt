package com.lanlatix.weparty.youtube.view

import org.json.JSONObject

/**
 * The settings of the YouTube player page: the base URL the page is loaded under (the IFrame API
 * checks the embedding origin) and the player's variables, as the JavaScript object literal that
 * the page puts into `YT.Player`'s `playerVars`.
 */
class RechargeProductBinder(private val baseUrl: String, private val playerVars: JSONObject) {
    fun baseUrl(): String = baseUrl

    fun playerVars(): String = playerVars.toString()

    object Default {
        /** The room's player: the app draws its own controls, so YouTube's are off; plays inline, no related videos. */
        fun create() = RechargeProductBinder(
            "https://www.youtube.com",
            JSONObject()
                .put("autoplay", 0)
                .put("controls", 0)
                .put("playsinline", 1)
                .put("rel", 0)
                .put("fs", 0)
                .put("iv_load_policy", 3)
                .put("modestbranding", 1)
        )
    }
}
