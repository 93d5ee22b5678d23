/*
 * Tracks one gift combo. bindParam clears the old state and starts it with a parameter and request
 * id, nextComboCount raises the count, and applyState writes the count and id into the bound
 * parameter and returns it.
 */
package gift.send

import app.gift.notify.SendGiftParam
import com.lanlatix.weparty.module.profile.ProfileModule

class GiftSender {
    // 当前发送的礼物参数
    private var currentParam: SendGiftParam? = null

    // 当前的 requestId
    private var requestId: String = ""

    // 当前 combo 计数
    private var comboCount = 1

    fun bindParam(sendGiftParam: SendGiftParam): String {
        reset()
        currentParam = sendGiftParam
        comboCount = sendGiftParam.combo
        // An existing comboFlag is reused as the request id so a continuing combo keeps it;
        // otherwise a new uid_timestamp id is made.
        val id = sendGiftParam.comboFlag ?: generateId()
        requestId = id
        return id
    }

    fun applyState(): SendGiftParam? {
        currentParam?.combo = comboCount
        currentParam?.comboFlag = requestId
        return currentParam
    }

    fun hasRequestId(): Boolean = requestId.isNotEmpty()

    fun reset() {
        currentParam = null
        requestId = ""
        comboCount = 1
    }

    fun nextComboCount(): Int {
        comboCount += 1
        return comboCount
    }

    companion object IdGenerator {
        fun generateId(): String {
            return "${ProfileModule.getCurrentUid()}_${System.currentTimeMillis()}"
        }
    }
}
