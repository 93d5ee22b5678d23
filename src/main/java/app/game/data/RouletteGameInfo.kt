/*
 * Holds one roulette game's state as read from JSON through Gson's @SerializedName keys, with most
 * fields declared var so they can be reassigned after parsing.
 */
package app.game.data

import com.lanlatix.weparty.module.game.data.RouletteConfigInfo
import com.lanlatix.weparty.module.game.data.RouletteWinnerResultNotify
import com.google.gson.annotations.SerializedName

/**
 * The JSON key leftTime fills leftSecond and isShow fills show; curWeedOutPlayer and
 * finalWinnerResultNotify carry no key annotation and default to null.
 */
data class RouletteGameInfo(
    @SerializedName("allowedBet")
    var allowedBet: Boolean,
    @SerializedName("bonusPool")
    var bonusPool: Int,
    @SerializedName("configInfo")
    val configInfo: RouletteConfigInfo,
    @SerializedName("inProgress")
    var inProgress: Boolean,
    @SerializedName("leftTime")
    var leftSecond: Int,
    @SerializedName("playerCount")
    val playerCount: Int,
    @SerializedName("playerInfoList")
    var playerInfoList: List<RoulettePlayer>,
    @SerializedName("uid")
    val uid: Int,
    @SerializedName("winRate")
    var winRate: Int,
    @SerializedName("isShow")
    var show:Boolean=false,
    var curWeedOutPlayer: RoulettePlayer?=null,
    var finalWinnerResultNotify: RouletteWinnerResultNotify?=null,

)
