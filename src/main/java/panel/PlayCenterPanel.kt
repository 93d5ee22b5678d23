package panel

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.room.data.RoomDiffItem

/** The room's play center panel: it shows the entrances the play center manager hands it. */
interface PlayCenterPanel : BaseListener {
    fun setPlayCenterData(dataList: List<RoomDiffItem>)
}
