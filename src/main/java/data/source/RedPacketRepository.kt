package data.source

import androidx.lifecycle.LiveData
import app.game.data.RedPacketGrabNotify
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import platform.Result2

interface RedPacketRepository {
    fun observeRedPacketList(): LiveData<List<RedPacketInfo>>
    /**
     * Each value pairs a String with its dismiss result.
     */
    fun observeGrabResult(): ObservableData<Pair<String, GrabDialogDismissResult>>
    fun observeRedPacketHistory(): LiveData<Result2<List<RedPacketInfo>>>
    fun observeRedPacketDismiss(): ObservableData<RedPacketGrabNotify?>
    /**
     * The only member that acts instead of returning a stream.
     */
    fun closeRedPacket(id: Long)
}
