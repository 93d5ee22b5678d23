/*
 * Holds why recovering a game failed, as a numeric reason and a message read from the JSON keys
 * "reason" and "msg". getMessage returns msg unless it is empty, in which case it returns the text
 * GameRecoverFailReason.messageFor gives for reason. equals and hashCode both use reason and msg,
 * so two instances are equal only when both fields match.
 */
package com.lanlatix.weparty.zalvovo.data

import com.google.gson.annotations.SerializedName

/**
 * 游戏恢复失败数据
 *
 * @param reason 游戏恢复失败原因
 * @param msg 失败信息，为空时按 reason 取默认文案
 */
class GameRecoverFailData(
    @SerializedName("reason")
    private val reason: Int,
    @SerializedName("msg")
    private val msg: String
) {
    fun getMessage(): String = msg.ifEmpty { GameRecoverFailReason.messageFor(reason) }

    override fun toString(): String {
        return "GameRecoverFailData(reason=$reason, msg=$msg)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameRecoverFailData) return false
        if (reason != other.reason) return false
        if (msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reason
        result = 31 * result + msg.hashCode()
        return result
    }
}
