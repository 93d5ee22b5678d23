/*
 * Statistics event that DynamicLayers builds when adding a dynamic view fails. It carries the
 * ADD_VIEW action, the exception message in the error extra and the host state in the message
 * extra, and it is reported at once.
 */
package com.lanlatix.weparty.commonui.layout

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * 动态转 view 统一打点事件
 */
class DynamicLayerEvent(
    override val action: StatisticsAction
) : BaseStatEvent(Constant.EVENT_NAME) {

    /**
     * 打点事件的参数
     */
    val errorParam = Extra(Constant.PARAM_ERROR)
    val messageParam = Extra(Constant.PARAM_MESSAGE)

    enum class Action(override val value: String, val desc: String) : StatisticsAction {
        ADD_VIEW(Constant.ACTION_ADD_VIEW, "添加View")
    }

    object Constant {
        // region 动态转 View
        const val EVENT_NAME = "dynamic_layer"
        const val ACTION_ADD_VIEW = "addView"

        const val PARAM_ERROR = "error"
        const val PARAM_MESSAGE = "message"
        // endregion
    }
}
