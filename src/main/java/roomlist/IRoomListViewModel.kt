package roomlist

import androidx.lifecycle.LiveData
import platform.ApiResult

/**
 * The room list view model that the room module hands out: a page of a country's rooms and the
 * id of the top hot room.
 */
interface IRoomListViewModel {
    fun getRoomList(isRefresh: Boolean, countryCode: String)

    fun getTop1HotRoomId(): LiveData<ApiResult<Long>>
}
