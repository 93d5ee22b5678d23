package com.lanlatix.weparty.couple.manager

import api2.CpProtectApi
import api2.IntimacyApi
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.couple.data.CoupleInviteNotify
import com.lanlatix.weparty.couple.data.CoupleLevelUpNotify
import com.lanlatix.weparty.couple.data.CoupleNotifyType
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleWeeklyCompleteNotify
import com.lanlatix.weparty.couple.data.CpWeddingStartNotify
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.PendingCoupleNotify
import com.lanlatix.weparty.couple.dialog.CoupleLevelUpDialog
import com.lanlatix.weparty.room.data.CpRoomInfo
import floatview.CpFloatViewModel
import kotlinx.coroutines.delay
import listener.CoupleEnterOnMicListener
import platform.Result2
import userutil.isValidUid
import androidx.fragment.app.FragmentActivity

class CoupleManager {
    /**
     * Created on first use through the provider object, not when CoupleManager is built.
     */
    private val coupleHttpService by lazy(CoupleHttpServiceProvider)

    private val guardHttpService by lazy(GuardHttpServiceProvider)

    val floatViewFactory by lazy(FloatViewFactory)

    class CoupleWeeklyCompleteSubscriber : EventListener<CoupleWeeklyCompleteNotify> {
        override fun getEventKey() = "URI_CP_WEEKLY_TASK_COMPLETE_NOTIFY"

        // Null notifies are rejected here, so onNotify only receives non-null data.
        override fun accept(notify: CoupleWeeklyCompleteNotify?) = notify != null

        override fun onEvent(data: CoupleWeeklyCompleteNotify) {}
    }

    private object CoupleHttpServiceProvider : () -> IntimacyApi {

        override fun invoke() = App.instance.networkService.getService(IntimacyApi::class.java)
    }

    private object GuardHttpServiceProvider : () -> CpProtectApi {

        override fun invoke() = App.instance.networkService.getService(CpProtectApi::class.java)
    }

    /**
     * 悬浮球模型Provider。
     */
    object FloatViewFactory : () -> CpFloatViewModel {

        /**
         *创建悬浮球模型。
         */
        override fun invoke(): CpFloatViewModel {
            return CpFloatViewModel()
        }
    }

    /**
     * 一起上麦回调包装类。
     *
     * @property notify 上麦通知。
     */
    private class CoupleEnterOnMicAction(private val notify: CpRoomInfo) :
        (CoupleEnterOnMicListener) -> Unit {

        /**
         * 触发一起上麦回调。
         *
         * @param it 监听器。
         */
        override fun invoke(it: CoupleEnterOnMicListener) {
            it.onCoupleEnterOnMic(notify)
        }
    }

    private suspend fun delayThenHandleCoupleEnterOnMic(data: CpRoomInfo) {
        delay(500)
        handleCoupleEnterOnMicNotify(data)
    }

    private fun onCoupleWeddingStartNotify(data: CpWeddingStartNotify) {
        handleCoupleWeddingStartNotify(data)
    }

    private suspend fun loadIntimacyInfoMap(
        cached: Boolean,
        uids: List<Long>,
        type: CoupleType
    ): Map<Long, List<IntimacyInfo>> {
        val result = mutableMapOf<Long, List<IntimacyInfo>>()
        val missedUids = mutableListOf<Long>()
        if (cached) {
            // 1. 先读取缓存
            for (fid in uids) {
                // Invalid uids are skipped entirely: they are neither looked up nor requested, so
                // they never appear in the result.
                if (fid.isValidUid()) {
                    val cachedIntimacy =
                        getIntimacyInfoCache().get<List<IntimacyInfo>>(getIntimacyCacheKey(fid, type))
                    if (cachedIntimacy != null) {
                        result[fid] = cachedIntimacy
                    } else {
                        missedUids.add(fid)
                    }
                }
            }
        }
        // 缓存未命中部分
        if (missedUids.isEmpty()) return result

        // 2. 请求服务端
        val response = coupleHttpService.getIntimacyInfoListByUid(missedUids, type.type)
        // On failure nothing is cached, and the missed uids are absent from the returned map
        // rather than mapped to empty lists.
        if (response is Result2.Success) {
            // 成功时，更新缓存并构建结果map
            val resultMap = response.data.data ?: emptyMap()
            // Uids the server leaves out get an empty list that is cached too, so the next cached
            // load counts them as hits and does not ask again.
            missedUids.forEach { uid ->
                val list = resultMap[uid] ?: emptyList()
                getIntimacyInfoCache().set(getIntimacyCacheKey(uid, type), list)
                result[uid] = list
            }
        }
        return result
    }

    private fun handleCoupleInviteNotify(notify: CoupleInviteNotify) {
        // A notify with an unknown couple type is dropped before it reaches the pending queue.
        val coupleType = CoupleType.fromType(notify.coupleType) ?: return
        addPendingCoupleNotify(
            PendingCoupleNotify(
                CoupleNotifyType.Invite,
                coupleType,
                notify.uid
            )
        )
        // Queue first, then show, so this invite waits behind any notify already pending.
        showNextPendingCoupleNotify()
    }

    private fun handleCoupleLevelUpNotify(notify: CoupleLevelUpNotify) {
        // Without a current FragmentActivity the level-up dialog is dropped, not deferred.
        val activity = AppUtil.currentActivity as? FragmentActivity ?: return
        CoupleLevelUpDialog.newInstance(notify).show(activity.supportFragmentManager)
    }
}
