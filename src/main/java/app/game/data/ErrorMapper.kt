/*
 * Turns a generic ServerError into a specific game or wallet error by comparing its serverCode
 * with ServerCode constants. Each mapper returns the same serverError object when no code matches,
 * so the result can still be passed on or given to another mapper. The red-packet and roulette
 * mappers build error objects that carry no message. The game-play conflict mapper builds its
 * message from string resources. Both of the first two mappers map CURRENCY_NOT_ENOUGH to
 * CurrencyNotSufficientError.
 */
package app.game.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.game.data.GamePlayConflictError
import com.lanlatix.weparty.module.game.data.RedPacketGrabComplete
import com.lanlatix.weparty.module.game.data.RedPacketGrabbedUnable
import com.lanlatix.weparty.module.game.data.RedPacketHasGrabbed
import com.lanlatix.weparty.module.game.data.RouletteBettingBeWeedOutError
import com.lanlatix.weparty.module.game.data.RouletteGameCloseError
import com.lanlatix.weparty.module.game.data.RouletteInValidRoomIdError
import com.lanlatix.weparty.module.game.data.RouletteNoInBettingTimeError
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ServerError

/**
 * Branches are checked top to bottom, so the first constant equal to serverCode decides the
 * result.
 */
internal fun mapRedPacketError(serverError: ServerError): ServerError {
    val serverCode = serverError.serverCode
    return when {
        serverCode == ServerCode.RED_PACKET_GRAB_COMPLETE.code -> {
            RedPacketGrabComplete()
        }
        serverCode == ServerCode.RED_PACKET_HAS_GRABBED.code -> {
            RedPacketHasGrabbed()
        }
        serverCode == ServerCode.CURRENCY_NOT_ENOUGH.code -> {
            CurrencyNotSufficientError()
        }
        serverCode == ServerCode.RED_PACKET_GRAB_UNABLE.code -> {
            RedPacketGrabbedUnable()
        }
        else -> serverError
    }
}

/**
 * 服务器轮盘业务错误映射
 */
internal fun mapRouletteError(serverError: ServerError): ServerError {
    // Unknown codes return the input object itself, keeping its original code and data.
    val serverCode = serverError.serverCode
    return when {
        serverCode == ServerCode.INVALID_ROOM_ID.code -> {
            RouletteInValidRoomIdError()
        }
        serverCode == ServerCode.UN_CONFIG.code -> {
            RouletteGameCloseError()
        }
        serverCode == ServerCode.NO_IN_BETTING_TIME.code -> {
            RouletteNoInBettingTimeError()
        }
        serverCode == ServerCode.GAME_PEOPLE_LIME.code -> {
            CurrencyNotSufficientError()
        }
        serverCode == ServerCode.BETTING_IS_WEED_OUT.code -> {
            RouletteBettingBeWeedOutError()
        }
        serverCode == ServerCode.CURRENCY_NOT_ENOUGH.code -> {
            CurrencyNotSufficientError()
        }
        else -> serverError
    }
}

/**
 * 游戏玩法冲突错误映射
 */
internal fun mapGamePlayConflict(serverError: ServerError): ServerError {
    // This when has a subject, so only GAME_PLAY_CONFLICT is recognised and every other code falls
    // through unchanged.
    return when (serverError.serverCode) {
        ServerCode.GAME_PLAY_CONFLICT.code -> {
            val gameName = ResourceUtils.getString(R.string.game_other_game)
            // The localized other-game label fills the format argument of the conflict tip, so the
            // error holds a ready-to-show message.
            val message = ResourceUtils.getString(R.string.game_play_conflict_tip, gameName)
            GamePlayConflictError(message)
        }
        else -> serverError
    }
}
