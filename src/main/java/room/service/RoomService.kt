/*
 * Declares room activity operations; queries and requests return LiveData for callers to observe,
 * while leaveRoom and setMuted return nothing.
 */
package room.service

import androidx.lifecycle.LiveData
import platform.ApiResult as Result
import room.activity.CaldeVexInfo
import room.activity.RoomActivityItem

//房间各种活动服务
interface RoomService {

    //麦位用户 观点变化（分组）
    fun getSeatUsers(): LiveData<Map<Int, List<RoomActivityItem>>>

    fun leaveRoom(roomId: Long) //离开房间

    //房间活动状态 观点变化
    fun getStatus(): LiveData<CaldeVexInfo?>

    /**
     * The Result wraps a nullable CaldeVexInfo, so a successful call may still carry no info.
     */
    fun getRecords(roomId:Long, senderUid: Long): LiveData<Result<CaldeVexInfo?>>

    fun setMuted(roomId: Long, muted: Boolean)  //禁言

    fun inviteUser(roomId: Long, targetUid: Long): LiveData<Result<Any>> //邀请某人上麦

    fun applyMic(roomId: Long, activityId: Long): LiveData<Result<Any>> //申请上麦

    fun getTimerState():LiveData<Pair<Long, Boolean>>


}
