/*
 * Lazily creates one shared manager whose room member HTTP service is built from the app's network
 * service on first access.
 */
package com.lanlatix.weparty.room.member.manager

import room.RoomMemberApi
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.App

val roomMemberManager: RoomMemberManager by lazy { RoomMemberManager() }

class RoomMemberManager : BaseFrame<BaseListener>() {
    companion object

    val roomMemberHttpService by lazy {
        App.instance.networkService.getService(RoomMemberApi::class.java)
    }
}
