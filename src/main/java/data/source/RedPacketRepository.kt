/*
 * Describes a room's red packet flow: streams for the packet list, grab outcomes, dismissals,
 * history and grab records, plus commands. grabRedPacket and sendRedPacket hand back their own
 * LiveData result, while closeRedPacket, getRedPacketHistory, getRedPacketGrabRecords and
 * requestRedPacketConfig return nothing.
 */
package data.source

import androidx.lifecycle.LiveData
import app.game.data.RedPacketGrabNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.game.data.RedPacketGrabRecord
import com.lanlatix.weparty.module.game.data.RedPacketHistoryRecord
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import platform.ApiResult

interface RedPacketRepository {
    fun observeRedPacketList(): LiveData<List<RedPacketInfo>>
    /**
     * Each grab outcome is paired with a String alongside its dismiss result.
     */
    fun observeGrabResult(): ObservableData<Pair<String, GrabDialogDismissResult>>
    fun observeRedPacketHistory(): LiveData<ApiResult<List<RedPacketInfo>>>
    fun observeRedPacketDismiss(): ObservableData<RedPacketGrabNotify?>
    /**
     * Pulls the room's red packet queue into [observeRedPacketHistory].
     */
    fun closeRedPacket(id: Long)
    /**
     * The Pair ties one packet's RedPacketInfo to its list of grab records, wrapped in ApiResult.
     */
    fun observeGrabRecords(): LiveData<ApiResult<Pair<RedPacketInfo, List<RedPacketGrabRecord>>>>
    fun observeHistoryRecords(): LiveData<ApiResult<List<RedPacketHistoryRecord>>>
    fun getRedPacketHistory(roomId: Long)
    /**
     * The packet is named by a String id while the room is named by a Long.
     */
    fun grabRedPacket(redPacketId: String, roomId: Long): LiveData<ApiResult<RedPacketGrabRecord>>
    fun getRedPacketGrabRecords(roomId: Long, redPacketId: String)
    fun sendRedPacket(roomId: Long, coinValue: Int, grabNum: Int): LiveData<ApiResult<String>>
    fun requestRedPacketConfig()
}
