/*
 * Merges a room info update notification into the joined room info, copying only the fields that
 * are present, then tells listeners through notifyJoinedRoomInfo.
 */
package com.lanlatix.weparty.room.sdk.controller.impl

import kotlinx.coroutines.CoroutineScope
import room.protocol.RoomInfoUpdateNotify

internal suspend fun CoroutineScope.updateJoinedRoomInfoAction(controller: WPJoinController, roomInfoNotify: RoomInfoUpdateNotify) {
    // With no joined room info, nothing is merged and no notification is sent.
    if(controller.roomInfo == null) {
        return
    }

    if (!roomInfoNotify.name.isNullOrEmpty()) {
        controller.roomInfo?.roomName = roomInfoNotify.name!!
    }
    if (!roomInfoNotify.picUrl.isNullOrEmpty()) {
        controller.roomInfo?.roomCoverUrl = roomInfoNotify.picUrl!!
    }
    if (!roomInfoNotify.notice.isNullOrEmpty()) {
        controller.roomInfo?.roomNotice = roomInfoNotify.notice!!
    }
    // Any non-null password, even an empty one, is applied: empty clears setPassword and non-empty
    // sets it.
    if (roomInfoNotify.password != null) {
        controller.roomInfo?.setPassword = (roomInfoNotify.password.length > 0)
    }
    // 房间主题信息
    if (roomInfoNotify.themeImg != null || roomInfoNotify.themeDynamicResource != null) {
        controller.roomInfo?.themeImg = roomInfoNotify.themeImg
        controller.roomInfo?.themeDynamicResource = roomInfoNotify.themeDynamicResource
        controller.roomInfo?.themeExtraConfigInfo = roomInfoNotify.themeExtraConfigInfo
    }
    if (roomInfoNotify.adminList != null) {
        val uid = controller.ctx.roomSubsystem.currentUid
        // The role is read before and after the admin list swap, so onRoleChanged fires only on a
        // real change.
        val oldRole = controller.ctx.roomSdkService.memberController.getUserRole(uid)
        controller.roomInfo?.adminList = roomInfoNotify.adminList
        val newRole = controller.ctx.roomSdkService.memberController.getUserRole(uid)
        if (oldRole != newRole) {
            controller.ctx.roomSdkService.memberController.onRoleChanged(oldRole, newRole)
        }

        controller.ctx.roomSdkService.memberController.loadUsers(roomInfoNotify.adminList ?: emptyList())
    }
    controller.notifyJoinedRoomInfo()
}
