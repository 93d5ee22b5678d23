/*
 * Adds the level-privilege section to the level detail data. It sets the shared title and appends
 * a titled list holding the privilege wrappers as given. Unlike the medal, vehicle and
 * avatar-frame adders, it neither sorts nor records a title entry.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.level.R
import kotlin.jvm.internal.Ref
import level.detail.DiffableItem
import level.detail.LevelPrivilegeWrapper
import level.detail.TitledListItem

internal class PrivilegeSectionAdder(private val title:Ref.ObjectRef<String>,private val dataList:ArrayList<DiffableItem>,private val userLevel:Int):(List<LevelPrivilegeWrapper>) -> Unit{
    override fun invoke(list: List<LevelPrivilegeWrapper>) {
        // This overwrites the shared title reference, so the last adder to run decides its value.
        title.element = ResourceUtils.getString(R.string.level_level_privilege)
        dataList.add(
            TitledListItem(
                userLevel,
                title.element,
                list
            )
        )
    }
}
