/*
 * Adds the honor-medal section to the level detail data. It sorts the medals by ascending level,
 * sets the shared title and records a title entry for the section. Then it appends a medal group
 * built from the sorted list.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.level.R
import kotlin.jvm.internal.Ref
import level.detail.DiffableItem
import level.detail.HonorMedalListItem
import level.detail.LevelTitleData
import level.detail.MedalGroupItem

internal class HonorMedalSectionAdder(private val title:Ref.ObjectRef<String>,private val titleList:MutableList<LevelTitleData>,private val dataList:ArrayList<DiffableItem>,private val userLevel:Int):(MutableList<HonorMedalListItem>) -> Unit{
    override fun invoke(list: MutableList<HonorMedalListItem>) {
        if (list.size > 1) {
            list.sortBy { it.level }
        }

        title.element = ResourceUtils.getString(R.string.level_honor_medal)
        // Adding the title first means its index is dataList's size before the append. That size
        // is the position where the MedalGroupItem will land.
        titleList.add(
            LevelTitleData(title.element, dataList.size)
        )
        dataList.add(
            MedalGroupItem(
                userLevel,
                title.element,
                list
            )
        )
    }
}
