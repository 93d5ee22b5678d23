/*
 * Callback that receives a reordered medal list together with a MedalsWallDragGridView MedalPos
 * value.
 */
package com.lanlatix.weparty.medal.ui.dialog

import com.lanlatix.weparty.medal.view.MedalsWallDragGridView
import com.lanlatix.weparty.module.medal.data.MedalInfoData

interface MedalWallDragCallback {
    fun onMedalsReordered(medals: List<MedalInfoData>, pos: MedalsWallDragGridView.Companion.MedalPos)
}
