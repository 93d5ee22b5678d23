/*
 * Describes one action on a play-center title: its type, an icon resource id, a nullable notice
 * flag and optional NotifyMarker data. It is not a RoomDiffItem, and RoomPlayCenterTitle's equals
 * and hashCode compare lists of these through the methods below.
 */
package app.room.playcenter

import app.room.notify.NotifyMarker
import com.lanlatix.weparty.zalvovo.data.RoomPlayCenterOperatorType

class RoomPlayCenterTitleOperator (val type: RoomPlayCenterOperatorType,
                                   val operatorIconRes: Int,
                                   var showOperatorINotice: Boolean? = false,
                                   var operatorData: NotifyMarker? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomPlayCenterTitleOperator) return false

        if (type != other.type) return false
        if (operatorIconRes != other.operatorIconRes) return false
        if (showOperatorINotice != other.showOperatorINotice) return false
        if (operatorData != other.operatorData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + operatorIconRes
        // showOperatorINotice and operatorData are vars inside this hash, so changing them on an
        // operator held in a title's list also changes that title's hash.
        result = 31 * result + (showOperatorINotice?.hashCode() ?: 0)
        result = 31 * result + (operatorData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomPlayCenterTitleOperator(type=$type," +
                " operatorIconRes=$operatorIconRes," +
                " showOperatorINotice=$showOperatorINotice," +
                " operatorData=$operatorData)"
    }

}
