package app.room.api

import androidx.lifecycle.LiveData
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.room.data.CpRoomInfo
import platform.ApiResult as Result

/**
 * 房间信息
 */
interface RoomInfoProvider {

    /**
     * 获取当前房间信息
     */
    fun getMyRoomInfo(refresh: Boolean = false): LiveData<Result<WPRoomInfo>>

    /**
     * 获取当前房间的对绑定信息
     * @param refresh 是否刷新
     */
    fun getRelationShipRoom(refresh: Boolean = true): LiveData<Result<CpRoomInfo>>

    /**
     * 获取房间信息
     */
    fun getRoomInfoBy(id: Long): LiveData<Result<WPRoomInfo>>

    /**
     * 判断 房间是否开启了指定玩法类型
     * @param type 房间类型
     * @param defaultValue 默认值
     */
    fun isRoomConfigOn(type: Int, defaultValue: Boolean = true): Boolean

}
