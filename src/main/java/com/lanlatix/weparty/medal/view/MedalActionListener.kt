package com.lanlatix.weparty.medal.view

import com.lanlatix.weparty.module.medal.data.MedalInfoData

/**
 * Callbacks from medal views for adding a medal or acting on one.
 */
interface MedalActionListener {
    // 添加勋章
    fun onAdd() {}

    fun onMedalAction(medalType: Int, medal: MedalInfoData) {}

    /** A medal that may not stand in the top row was dragged there. */
    fun onDragNotAllowed()

    /** A slot of the wall was tapped: [medalInfo] is null for an empty ("+") slot. */
    fun onMedalClicked(pos: Int, medalInfo: MedalInfoData?)
}
