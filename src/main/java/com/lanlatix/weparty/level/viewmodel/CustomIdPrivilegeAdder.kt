/*
 * Wraps a list of ints as a custom-id privilege icon and adds it to the shared privilege list.
 */
package com.lanlatix.weparty.level.viewmodel

import com.lanlatix.weparty.level.util.LevelPrivilegesIconUtil
import level.detail.LevelPrivilegeWrapper
import level.detail.PrivilegeIconItem

internal class CustomIdPrivilegeAdder(private val privilegeList: MutableList<LevelPrivilegeWrapper>):(List<Int>) -> Unit {
    override fun invoke(it: List<Int>) {
        // Reads it[0], so an empty list throws. The first value is also the leading argument, and
        // the whole list is copied into an IntArray.
        val item =  PrivilegeIconItem(it[0],LevelPrivilegesIconUtil.LevelPrivilegesType.LevelCustomId,it.toIntArray())

        privilegeList.add(LevelPrivilegeWrapper(item))
    }
}
