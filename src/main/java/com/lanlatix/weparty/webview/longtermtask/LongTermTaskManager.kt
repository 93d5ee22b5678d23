/*
 * Listens, from construction on, for seven network push events and for room enter and leave
 * callbacks. It turns each push into a call on the page callbacks through dispatch, and sometimes
 * shows a routed dialog on the top activity. A buy-gift push is kept in a field and marked in
 * shared preferences. On room entry, that pending push drives a game-info query and, if the
 * queried entry is shown, a delayed dialog job, which leaving the room cancels. Reward pushes are
 * filtered by activity code and throttled by an atomic flag that the main looper clears.
 */
package com.lanlatix.weparty.webview.longtermtask

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.family.view.FamilyPageView
import app.room.listener.RoomListener
import aladdin.TaskTakeRewardNotify
import room.protocol.FlowStateInfo as RoomFlowStateInfo
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.roomtask.data.ActivityCode
import com.lanlatix.weparty.module.webview.data.BuyUserGiftNotify
import com.lanlatix.weparty.module.webview.data.MineSlotAddKeyNotify
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LongTermTaskManager : BaseFrame<FamilyPageView.FamilyPageCallback>(), FamilyPageView, RoomListener {
    /**
     * Latest buy-gift push waiting to be shown on room entry. A newer push overwrites one not yet
     * shown, and it is set back to null only after its dialog has been shown.
     */
    private var buyUserGiftNotify: BuyUserGiftNotify? = null
    /**
     * Room-entry job. It is reassigned from the query job to the delayed dialog job once the query
     * passes, so cancelling it on leave stops whichever step is current.
     */
    private var messageRecord: Job? = null
    // Ignores further task reward notifications for a short while after one was handled
    private val taskRewardRunning = AtomicBoolean(false)
    /**
     * Used only to post the clearing of the reward throttle flag after the delay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * This listener and the other Any-typed ones accept any non-null payload and ignore its
     * contents; the event alone triggers the handler.
     */
    private val savingsPotFullListener = object : EventListener<Any> {
        val key = "SAVINGS_POT_FULL_NOTIFY"

        override fun onEvent(data: Any) {
            handleSavingsPotFullNotify()
        }

        override fun getEventKey(): String {
            return key
        }

        override fun accept(s: Any?): Boolean {
            return s != null
        }
    }

    private val taskCompleteListener = object : EventListener<Any> {
        val key = "TASK_COMPLETE_NOTIFY"

        override fun onEvent(data: Any) {
            handleSavingsPotUnlockNotify()
        }

        override fun getEventKey(): String {
            return key
        }

        override fun accept(s: Any?): Boolean {
            return s != null
        }
    }

    private val savingsPotTakeListener = object : EventListener<Any> {
        val key = "SAVINGS_POT_TAKE_NOTIFY"

        override fun onEvent(data: Any) {
            handleSavingsPotTakeNotify()
        }

        override fun getEventKey(): String {
            return key
        }

        override fun accept(s: Any?): Boolean {
            return s != null
        }
    }

    private val gameDayTaskAddListener = object : EventListener<Any> {
        val key = "GAME_DAY_TASK_ADD_NOTIFY"

        override fun onEvent(data: Any) {
            handleGameDayTaskAddNotify()
        }

        override fun getEventKey(): String {
            return key
        }

        override fun accept(s: Any?): Boolean {
            return s != null
        }
    }

    private val taskRewardListener = object : EventListener<TaskTakeRewardNotify> {
        val key = "TASK_TAKE_REWARD"

        override fun getEventKey(): String {
            return key
        }

        // Only rewards whose activityCode equals the GAME_DAILY_SPENT_TASK code reach onEvent; all
        // others are dropped here.
        override fun accept(s: TaskTakeRewardNotify?): Boolean {
            return s != null && s.activityCode == ActivityCode.GAME_DAILY_SPENT_TASK.code
        }

        override fun onEvent(data: TaskTakeRewardNotify) {
            // Example: a push at 0 s is handled and sets the flag. A push at 1.5 s is dropped. A
            // push at 3.2 s is handled, because the flag was cleared at 3 s.
            if (taskRewardRunning.get()) {
                return
            }
            taskRewardRunning.set(true)
            handleTaskTaskRewardNotify(data)
            mainHandler.postDelayed({
                taskRewardRunning.set(false)
            }, 3000L)
        }
    }

    private val buyUserGiftListener =
        object : EventListener<BuyUserGiftNotify> {
            val key = "BUY_USER_GAME_FREE_V1_NOTIFY"

            override fun getEventKey(): String {
                return key
            }

            override fun onEvent(data: BuyUserGiftNotify) {
                // Stored for onRoomIn. The preference write sets the string "true" under the
                // companion key, and a later push replaces the stored one.
                buyUserGiftNotify = data
                val webSharePreferences: SharedPreferences =
                    WebLocalService.sharedPrefs()
                webSharePreferences.edit().putString(KEY_NEED_TO_SHOW_BUY_USER_GIFT_LUCKY_DIALOG, "true").apply()
            }

            override fun accept(data: BuyUserGiftNotify?): Boolean {
                return data != null
            }
        }

    private val miniSlotAddKeyListener =
        object : EventListener<MineSlotAddKeyNotify> {
            val key = "URI_MINI_SLOT_ADD_KEY_NOTIFY"

            override fun getEventKey(): String {
                return key
            }

            override fun onEvent(data: MineSlotAddKeyNotify) {
                handleMiniSlotAddKeyNotify(data)
            }

            override fun accept(data: MineSlotAddKeyNotify?): Boolean {
                return data != null
            }
        }

    /**
     * Subscriptions happen in the constructor, so pushes are handled as soon as an instance
     * exists, even though init() does nothing.
     */
    init {
        RoomModule.addRoomListener(this)
        App.instance.networkService.subscribe(savingsPotFullListener)
        App.instance.networkService.subscribe(savingsPotTakeListener)
        App.instance.networkService.subscribe(taskRewardListener)
        App.instance.networkService.subscribe(gameDayTaskAddListener)
        App.instance.networkService.subscribe(buyUserGiftListener)
        App.instance.networkService.subscribe(taskCompleteListener)
        App.instance.networkService.subscribe(miniSlotAddKeyListener)
    }

    override fun init() {

    }

    private fun handleGameDayTaskAddNotify() {
        dispatch {
            it.onRefreshRequested()
        }

    }

    private fun handleSavingsPotFullNotify() {
        dispatch {
            it.onLoadMore()
        }
    }

    private fun showBuyUserGiftDialog(notify: BuyUserGiftNotify) {
        // Returns silently if the top activity is not a BaseActivity, because the dialog needs its
        // supportFragmentManager. If the router finds no fragment for the path, nothing is shown.
        val baseActivity = AppUtil.getTopActivity() as? BaseActivity ?: return
        val dialog = Router.RouterNavigator.getFragment("/web/buy_user_gift") as BaseDialogFragment?
        if (dialog != null) {
            val bundle = Bundle()
            // The push is passed to the dialog as a Parcelable under this argument key.
            bundle.putParcelable("extra_buy_user_gift_notify", notify)
            dialog.arguments = bundle
            dialog.show(baseActivity.supportFragmentManager)
        }
    }

    /**
     * The dialog is shown from a launched main-dispatcher coroutine, so it can appear after the
     * dispatch below has already run.
     */
    private fun handleSavingsPotUnlockNotify() {
        showSavingPotUnlockDialog()
        dispatch {
            it.onFollowClicked()
        }
    }

    private fun handleSavingsPotTakeNotify() {
        dispatch {
            it.onTabSelected()
        }
    }

    private fun showSavingPotUnlockDialog() {
        // Finds the top activity and shows the fragment on the main dispatcher, whichever thread
        // delivered the push.
        launch(Dispatcher.mainDispatcher()) {
            val baseActivity = AppUtil.getTopActivity() as? BaseActivity ?: return@launch
            val dialog = Router.RouterNavigator.getFragment("/web/saving_pot_unlock") as BaseDialogFragment?
            if (dialog != null) {
                dialog.show(baseActivity.supportFragmentManager)
            }
        }
    }

    /**
     * Does nothing unless a buy-gift push is pending. Example: a push arrives, the user enters a
     * room, and the query reports the entry as shown; 20 s later the dialog appears and the field
     * is cleared. If the user leaves after 10 s, the job is cancelled but the push stays, so the
     * next room entry tries again.
     */
    override fun onRoomIn(roomId: Long, flowStateInfo: RoomFlowStateInfo) {
        super.onRoomIn(roomId, flowStateInfo)
        if (buyUserGiftNotify == null) {
            return
        }
        messageRecord = launch {
            val decorQueryResult =
                GameModule.queryGameInfos(listOf(DecorType.IS_ARRAIGNMENT.value))

            val decorResult = decorQueryResult.get(DecorType.IS_ARRAIGNMENT.value)
            // A missing entry or show == false leaves the push pending for a later room entry.
            if (decorResult != null && decorResult.show) {
                // Show the pending gift dialog 20 seconds after entering the room
                messageRecord = launch {
                    delay(20_000L)
                    withContext(Dispatcher.mainDispatcher()) {
                        // The field is read again after the delay, so a push that was already
                        // shown and cleared is not shown twice.
                        buyUserGiftNotify?.let {
                            showBuyUserGiftDialog(it)
                            buyUserGiftNotify = null
                        }
                    }
                }
            }
        }
    }

    override fun onRoomLeaved(roomId: Long, stateInfo: RoomFlowStateInfo) {
        super.onRoomLeaved(roomId, stateInfo)
        // Cancels the pending query or delay and drops the handle, so a dialog never appears after
        // the user has left the room.
        messageRecord?.cancel()
        messageRecord = null
    }

    private fun handleMiniSlotAddKeyNotify(notify: MineSlotAddKeyNotify) {
        dispatch {
            it.onSlotAddKeyNotify(notify)
        }
    }

    private fun handleTaskTaskRewardNotify(data: TaskTakeRewardNotify) {
        // Passes the whole reward payload to the callbacks; this runs only when the throttle flag
        // lets the push through.
        dispatch {
            it.showMemberList(data)
        }
    }


    companion object {
        /**
         * The preference key where the buy-gift listener records that a dialog is pending.
         */
        private const val KEY_NEED_TO_SHOW_BUY_USER_GIFT_LUCKY_DIALOG = "key_need_to_show_lucky_dialog"
    }
}
