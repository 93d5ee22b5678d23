/*
 * Maps the numeric op codes sent by the game to operation kinds and to the payload class that each
 * one's data is parsed into.
 */
package com.lanlatix.weparty.webview.zalvovo.data

import app.cocos.data.ClickAvatarOpData
import app.cocos.data.NoPayloadOpData as ClickExitOpData
import app.cocos.data.BareOpData as ClickHelpOpData
import app.cocos.data.SignalOpData as ClickRestartOpData
import app.cocos.data.BareOpData as ClickSettingOpData
import app.cocos.data.EmptyOpData as DefaultOpData
import app.cocos.data.PlaySoundOpData as PlaySoundOpData2
import app.cocos.data.StopSoundOpData as StopSoundOpData2
import app.cocos.data.VibrateOpData as VibrateOpData2

enum class GameToNativeOpType(var op: Int, val clazz: Class<*>) {
    UNKNOWN(0, DefaultOpData::class.java),
    CLICK_AVATAR(1, ClickAvatarOpData::class.java),
    /**
     * CLICK_HELP and CLICK_SETTING both alias BareOpData, so they share one payload class.
     */
    CLICK_HELP(2, ClickHelpOpData::class.java),
    CLICK_SETTING(3, ClickSettingOpData::class.java),
    CLICK_EXIT(4, ClickExitOpData::class.java),
    CLICK_RESTART(5, ClickRestartOpData::class.java),
    VIBRATE(6, VibrateOpData2::class.java),
    PLAY_SOUND(7, PlaySoundOpData2::class.java),
    STOP_SOUND(11, StopSoundOpData2::class.java)
    ;

    companion object {
        /**
         * Linear scan in declaration order, so the first entry with a matching code wins;
         * unmatched codes, including 8 to 10, give UNKNOWN.
         */
        fun fromOp(op: Int): GameToNativeOpType {
           return GameToNativeOpType.values().firstOrNull { it.op == op }
                ?: UNKNOWN
        }
    }
}
