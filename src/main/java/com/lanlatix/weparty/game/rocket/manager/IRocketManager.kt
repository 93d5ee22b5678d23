/*
 * Declares the rocket data contract: lifecycle calls, suspend fetches that wrap rank, progress,
 * level, reward-record and URL data in ApiResult, and a listener holder typed with RocketCallback.
 * Its companion decides whether a rocket upgrade notification may appear. It checks CP
 * suppression, the notified level's room state and the current top activity against a set of
 * blocked screens.
 */
package com.lanlatix.weparty.game.rocket.manager

import app.callback2.RocketCallback
import com.lanlatix.frame.frame.ListenerHolder as BaseListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.module.room.RoomModule
import platform.ApiResult as Result
import app.rocket.data.RocketRankUserInfo
import app.rocket.data.RocketUpgradeNotify
import app.rocket.data.RocketUserRewardInfo
import app.rocket.data.RocketWeekRankInfo
import app.rocket.model.RocketInfo
import app.rocket.model.RocketRewardRecordRes
import util.CPResourceUtil

interface IRocketManager : BaseListener<RocketCallback> {

    fun init()

    fun release()

    suspend fun getRocketInfo(): Result<RocketWeekRankInfo>

    suspend fun getRocketProgress(uid: Long, forceRefresh: Boolean): Result<RocketInfo>

    suspend fun getLevelRewards(level: RocketLevel): Result<List<RocketRankUserInfo>>

    suspend fun getLevelDetail(level: RocketLevel): Result<RocketUserRewardInfo>

    suspend fun getRewardRecords(page: Int, size: Int): Result<RocketRewardRecordRes>

    suspend fun getLevelUrl(level: RocketLevel): Result<String>

    suspend fun getLevelTip(level: RocketLevel): Result<String>

    suspend fun getRulesUrl(): Result<String>

    fun getLevelName(level: RocketLevel): String?

    companion object RocketNotifyGate {
        // Screens on which rocket notifications are not shown.
        val blockedActivityNames: HashSet<String> = HashSet<String>().also {
            // The set is filled once, when the companion is first initialised. A route the router
            // cannot resolve at that moment is skipped and is never added later. The stored route
            // names are compared with activity class names.
            Router.getRoute("/login")?.let { route -> it.add(route.name) }
            Router.getRoute("/userProfile")?.let { route -> it.add(route.name) }
            Router.getRoute("/room")?.let { route -> it.add(route.name) }
            Router.getRoute("/bs_web/full_screen")?.let { route -> it.add(route.name) }
        }

        // Returns false at the first failed check, in this order: suppression, level availability,
        // then no current activity. Only when all of these pass does the result depend on the
        // blocked set.
        fun canShowRocketNotify(notify: RocketUpgradeNotify): Boolean {
            if (CPResourceUtil.isCpSuppressing()) return false
            if (!isLevelAvailable(notify)) return false

            // With no current activity the notification is withheld rather than shown.
            val topActivity = AppUtil.getCurrentActivity() ?: return false
            return topActivity.javaClass.name !in blockedActivityNames
        }

        // Only LEVE1 needs a connected room and only LEVE2 needs a joined channel. Any other level
        // counts as available.
        fun isLevelAvailable(notify: RocketUpgradeNotify): Boolean {
            return when (RocketLevel.fromLevel(notify.level)) {
                RocketLevel.LEVE1 -> RoomModule.isConnected()
                RocketLevel.LEVE2 -> RoomModule.isChannelJoined()
                else -> true
            }
        }
    }
}
