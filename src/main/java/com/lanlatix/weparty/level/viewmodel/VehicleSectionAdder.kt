/*
 * Adds the vehicles section to the level detail data. It sorts the vehicle items by position, sets
 * the shared title and records a title entry that points at the section's index. Then it appends a
 * vehicle group holding the sorted list.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.level.R
import kotlin.jvm.internal.Ref
import level.detail.DiffableItem
import level.detail.LevelTitleData
import level.detail.LevelVehicleGroup
import level.detail.MedalItem

internal class VehicleSectionAdder(private val title:Ref.ObjectRef<String>,private val titleList:MutableList<LevelTitleData>,private val dataList:ArrayList<DiffableItem>,private val userLevel:Int):(MutableList<MedalItem>) -> Unit{
    override fun invoke(list: MutableList<MedalItem>) {

        if (list.size > 1) {
            list.sortBy { it.position }
        }
        title.element = ResourceUtils.getString(R.string.level_vehicles)

        // This must come before dataList.add so the stored size equals the new group's index. For
        // example, an empty dataList gives index 0.
        titleList.add(
            LevelTitleData(title.element, dataList.size)
        )
        dataList.add(
            LevelVehicleGroup(
                userLevel, title.element, vehicles = list
            )
        )
    }
}
