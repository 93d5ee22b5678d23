/*
 * Holds the arguments of a gift send, compared by value over all eight properties: recipient uids,
 * an optional gift, the count, the scene, combo details, a broadcast flag and an API result.
 */
package app.gift.notify

import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import com.lanlatix.weparty.module.gift.data.GiftInfo
import app.network.response.BaseResponse
import platform.ApiResult

/**
 * combo, comboFlag, needSendGiftBroadcast and res are var, and equals and hashCode read them, so
 * changing one after the object is stored in a hash set or used as a map key changes its hash.
 */
class SendGiftParam(
    val toUidSet: Set<Long>,
    val gift: GiftInfo?,
    val count: Int,
    val fromScene:Int,
    var combo: Int = 1,
    var comboFlag: String? = null,
    var needSendGiftBroadcast: Boolean? = false,
    var res: ApiResult<BaseResponse<CoupleGiftInfo>>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendGiftParam) return false
        if (toUidSet != other.toUidSet) return false
        if (gift != other.gift) return false
        if (count != other.count) return false
        if (fromScene != other.fromScene) return false
        if (combo != other.combo) return false
        if (comboFlag != other.comboFlag) return false
        if (needSendGiftBroadcast != other.needSendGiftBroadcast) return false
        if (res != other.res) return false
        return true
    }

    override fun hashCode(): Int {
        var result = toUidSet.hashCode()
        // A null gift, comboFlag or needSendGiftBroadcast adds 0 to the hash.
        result = 31 * result + (gift?.hashCode() ?: 0)
        result = 31 * result + count
        result = 31 * result + fromScene
        result = 31 * result + combo
        result = 31 * result + (comboFlag?.hashCode() ?: 0)
        result = 31 * result + (needSendGiftBroadcast?.hashCode() ?: 0)
        result = 31 * result + res.hashCode()
        return result
    }

    override fun toString(): String {
        return "SendGiftParam(toUidSet=$toUidSet, gift=$gift, count=$count, fromScene=$fromScene, combo=$combo, comboFlag=$comboFlag, needSendGiftBroadcast=$needSendGiftBroadcast, res=$res)"
    }

}
