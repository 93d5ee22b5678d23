package searchdata

import com.lanlatix.weparty.module.profile.data.RegionUserRes
import com.lanlatix.weparty.module.profile.data.SearchResultItem
import com.lanlatix.weparty.module.room.data.RoomUserInfo

/** A row of the search page's lists. */
interface BaseViewModel

/** The one row of a search that found nothing. */
object SearchEmptyData : BaseViewModel

/** A found user or room. */
data class SearchResultItemData(val item: SearchResultItem) : BaseViewModel

/** The region card of a looked-up user: the user's region, rooms and the regions to change to. */
data class RegionUserItem(val regionUserRes: RegionUserRes) : BaseViewModel

/** A room user of the region card. */
data class RegionRoomItem(val roomUserInfo: RoomUserInfo) : BaseViewModel
