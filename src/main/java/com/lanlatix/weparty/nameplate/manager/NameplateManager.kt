/*
 * Shows a dialog on the current screen for each nameplate that is lit, both for live network
 * notifications and for pending notices fetched from the server, and keeps the current user's
 * nameplate ids for lookup. The single instance subscribes to the notification event when it is
 * first created. Each notification and each history pull ends in a routine that enqueues one
 * dialog per nameplate on the current activity. The id set is filled by updateHistoryIds and read
 * by containsId.
 */
package com.lanlatix.weparty.nameplate.manager

import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.repository.nameplateRemoteRepository
import android.os.Bundle
import app.medal.FrameCallback
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The instance is built on first access, so the event subscription in init only starts once
 * something touches nameplateManager.
 */
val nameplateManager: NameplateManager by lazy { NameplateManager() }

class NameplateManager : BaseFrame<FrameCallback>() {
    companion object

    private val TAG = "NameplateManager"
    private val nameplateIds = mutableSetOf<Long>()

    private val achieveNotifyListener: EventListener<Nameplate> = object :
        EventListener<Nameplate> {
        override fun getEventKey(): String = "URI_USER_NAMEPLATE_NOTIFY"
        override fun onEvent(notify: Nameplate) {
            launch {
                handleMedalAchieveNotify(notify)
            }
        }

        // Null payloads are rejected here, which lets onEvent take a non-null Nameplate.
        override fun accept(notify: Nameplate?): Boolean = notify != null
    }

    /**
     * A null id always gives false, because the set holds only non-null ids.
     */
    fun containsId(id: Long?): Boolean {
        return nameplateIds.contains(id)
    }

    private suspend fun getHistoryMedalAchieveList(): List<Nameplate> {
        val historyMedalAchieveList = mutableListOf<Nameplate>()
        val result = nameplateRemoteRepository.getNameplateNotice()
        // A failed call, or a success with null or empty records, yields an empty list.
        if (result is ApiResult.Success && !result.value.data?.records.isNullOrEmpty()) {
            result.value.data?.records?.forEach {
                // Any record whose content does not parse to a Nameplate is skipped, so three
                // records with one bad one give a two-item list.
                val nameplate = it.content.fromJson<Nameplate>()
                if (nameplate != null) {
                    historyMedalAchieveList.add(nameplate)
                }
            }
        }
        return historyMedalAchieveList
    }

    private fun handleMedalAchieveNotify(notify: Nameplate) {
        launch {
            // 先检查历史队列，再显示
            getHistoryMedalAchieveList()
            val list = listOf(notify)
            addToHistoryAchieveQueueAndNotify(list)
        }

    }

    private fun addToHistoryAchieveQueueAndNotify(list: List<Nameplate>) {
        launch(Dispatcher.io()) {
            // When the current activity is not a BaseActivity, none of the dialogs are enqueued.
            val activity = AppUtil.currentActivity() as? BaseActivity ?: return@launch
            list.forEach { nameplate ->
                activity.enqueueDialog(
                    tag = "TAG_NAMEPLATE_ACHIEVE_DIALOG${nameplate.medalId}",
                    priority = Priority.NORMAL,
                    fragmentManager = activity.supportFragmentManager,
                    data = (Router.getFragment("/nameplate_achieve") as BaseDialogFragment?)?.apply {
                        arguments = Bundle().apply { putParcelable(
                            "extra_nameplate",
                            nameplate
                        ) }
                    }
                )
            }


        }
    }

    fun updateHistoryIds(uid: Long?, nameplateIdSet: Set<Long>?) {
        if (nameplateIdSet == null) return
        val myUid = AccountModule.getUid()
        // Ids for another user are ignored; for example, uid 5 while logged in as 7 leaves the set
        // unchanged.
        if (uid != myUid) {
            return
        }
        // The set is replaced, not merged, so an empty input set clears it.
        nameplateIds.apply {
            clear()
            addAll(nameplateIdSet)
        }
    }

    init {
        App.instance.networkService.subscribe(achieveNotifyListener)
    }

    // 拉取历史点亮列表（如果有），并显示
    fun pullAndShowHistoryAchieve() {
        launch {
            val historyAchieveList = getHistoryMedalAchieveList()
            // An empty list skips the dispatch to the IO dispatcher entirely.
            if (historyAchieveList.isNotEmpty()) {
                addToHistoryAchieveQueueAndNotify(historyAchieveList)
            }
        }
    }

}
