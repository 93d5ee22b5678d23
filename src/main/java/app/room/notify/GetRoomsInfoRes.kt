/*
 * Holds room info records that Gson reads from the JSON key roomInfos.
 */
package app.room.notify

import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.google.gson.annotations.SerializedName

data class GetRoomsInfoRes(@SerializedName("roomInfos") val roomInfoList: List<WPRoomInfo>)
