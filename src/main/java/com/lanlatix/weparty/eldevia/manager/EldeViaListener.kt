/*
 * Callbacks for game events: config updates, status changes, user info together with a map of
 * changed entries keyed by Int, countdown ticks and game start.
 */
package com.lanlatix.weparty.eldevia.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameInfo
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.data.UserIxsaTecInfo

interface EldeViaListener : BaseListener {

    fun onConfigUpdate(eldeViaConfig: EldeViaGameInfo?)

    fun onStatusChanged(eldeViaGameStatus: EldeViaGameStatus)

    fun onUserInfoChanged(userEldeViaGameInfo: UserIxsaTecInfo?, diff: Map<Int, UserIxsaTecInfo>)

    fun onCountdown(time:Long?)

    fun onEldeViaStart()
}
