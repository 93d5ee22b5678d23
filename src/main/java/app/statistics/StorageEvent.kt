package app.statistics

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * 存储统计事件
 */
class StorageEvent(override val action: StatisticsAction = CommonEventValue.Action.EMPTY) :
    BaseStatEvent(
        "storage"
    )
