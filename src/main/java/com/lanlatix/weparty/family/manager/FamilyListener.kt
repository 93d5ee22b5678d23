/*
 * Declares the family events a listener can receive, each with an empty default body so an
 * implementer overrides only the ones it needs. FamilyManager fires them through the small
 * callback objects in this package, passing each object to notifyListeners.
 */
package com.lanlatix.weparty.family.manager

import app.room.notify.TopFamilyRoomNotify
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.family.data.FamilyInfo

interface FamilyListener : BaseListener {

    /**
     * 顶密房间有通知
     */
    fun onTopFamilyRoomNotify(notify: TopFamilyRoomNotify) {}

    /**
     * 加入家族
     */
    fun onJoinFamily(familyInfo: FamilyInfo?) {}

    /**
     * 离开家族
     */
    fun onLeaveFamily(familyId: Long) {}

    /**
     * 家族信息更新
     */
    fun onFamilyUpdated(familyInfo: FamilyInfo?) {}

    /**
     * 我的家族信息变化
     */
    fun onMyFamilyInfoUpdated(familyInfo: FamilyInfo?) {}

    /**
     * 家族创建成功
     * @param id 家族id
     */
    fun onFamilyCreated(id: Long) {}

    /**
     * 邀请好友加入
     */
    fun onInviteFriendJoin() {}

    /**
     * 申请加入家族未处理数变化
     */
    fun onApplyJoinUnHandleNumChanged(num: Int?) {}
}
