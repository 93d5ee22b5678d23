/*
 * Maps mic seat operations to display labels and sorts the occupied mic seats for display. Sorting
 * uses a local extension that turns each seat entry into an integer order key, checked against the
 * current user's uid, which is read once per call.
 */
package com.lanlatix.weparty.room.util

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.module.profile.ProfileModule
import validation.isValidUid

/**
 * Only MIC_ON and MIC_OFF return null; MIC_INVITE_OLD and MIC_INVITE share the same invite label.
 */
fun getMicOperateText(op: MicOperate): String? = when (op) {
    MicOperate.MIC_ON -> null
    MicOperate.MIC_OFF -> null
    MicOperate.MIC_LOCK -> ResourceUtils.getString(R.string.common_lock)
    MicOperate.MIC_UN_LOCK -> ResourceUtils.getString(R.string.common_un_lock)
    MicOperate.MIC_MUTE -> ResourceUtils.getString(R.string.common_mute)
    MicOperate.MIC_UN_MUTE -> ResourceUtils.getString(R.string.common_un_mute)
    MicOperate.MIC_INVITE_OLD -> ResourceUtils.getString(R.string.common_invite)
    MicOperate.MIC_LISTEN -> ResourceUtils.getString(R.string.common_listen)
    MicOperate.MIC_INVITE -> ResourceUtils.getString(R.string.common_invite)
    MicOperate.MIC_ACCEPT_INVITE -> ResourceUtils.getString(R.string.common_accept)
    MicOperate.MIC_REJECT_INVITE -> ResourceUtils.getString(R.string.common_reject)
}

/**
 * 获取所有在位上的麦位信息，自己和房主位排在最前，其次超脑位，其余按麦位序号排序
 */
fun getMicOnMembersOrderByIndex(
    micSeatsInfo: Map<Int, MicSeatInfo>
): List<MicSeatInfo> {
    val currentUid = ProfileModule.getCurrentUid()
    // Lower keys sort first: the current user's seat and the owner seat both map to 0, the super
    // seat maps to 1, and any other seat maps to its index plus one, so a seat keyed 3 that is
    // neither owner nor super gets 4.
    fun Map.Entry<Int, MicSeatInfo>.calculateOrder(): Int {
        // A seat counts as the current user's only when isValidUid accepts the current uid.
        return if (isValidUid(currentUid) && this.value.micUid == currentUid) {
            0
        } else when (key) {
            MicIndex.SUPER_MIC.index -> 1
            MicIndex.OWNER.index -> 0
            else -> key + 1
        }
    }
    // A micUid of 0 marks an empty seat, which is dropped; sortedBy is stable, so entries with
    // equal keys keep the map's iteration order.
    return micSeatsInfo.asSequence().filter { it.value.micUid != 0L }.sortedBy {
        it.calculateOrder()
    }.map { it.value }.toList()
}
