/*
 * Subscribes to two server notifications through the app network service and reacts to each. An
 * app-scoring notify is passed to registered RateDialogObserver listeners, and each of them is
 * asked to show the rate dialog. A daily-charge free-coin notify stores a flag in WebLocalService
 * preferences and checks the GREEDY_PERSONAL game config. If that config allows it, the code moves
 * to the main dispatcher and shows a routed reward dialog fragment over the top BaseActivity. Both
 * listeners are only subscribed in init, so nothing is handled before init runs.
 */
package com.lanlatix.weparty.operation.manager

import android.os.Bundle
import androidx.core.content.edit
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.operation.data.DailyChargeAddFreeCoinNotify
import com.lanlatix.weparty.webview.datasource.local.WebLocalService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scoring.AppScoringNotify

class OperationManager : BaseFrame<OperationService.RateDialogObserver>(), OperationService {

    companion object

    /**
     * Handles "APP_SCORING" events by forwarding them to the rate-dialog observers.
     */
    private val appScoringListener = object : EventListener<AppScoringNotify> {
        override fun getEventKey(): String = "APP_SCORING"

        override fun onEvent(data: AppScoringNotify) {
            handleRateAppNotify()
        }

        override fun accept(notify: AppScoringNotify?): Boolean {
            // Only notifications whose uid matches ProfileModule.getCurrentUid() reach onEvent and
            // raise the rate dialog.
            return notify?.uid == ProfileModule.getCurrentUid()
        }
    }

    private val freeCoinNotifyListener = object : EventListener<DailyChargeAddFreeCoinNotify> {
        override fun getEventKey(): String = "USER_CHARGE_GET_FREE_COIN_V1_NOTIFY"

        override fun onEvent(data: DailyChargeAddFreeCoinNotify) {
            handleBuyUserGiftNotify(data)
        }

        // Only null payloads are rejected here; any non-null free-coin notify passes.
        override fun accept(notify: DailyChargeAddFreeCoinNotify?): Boolean {
            return notify != null
        }
    }

    /**
     * The preference flag is written first, so it stays stored even when a later check skips the
     * dialog.
     */
    private fun handleBuyUserGiftNotify(notify: DailyChargeAddFreeCoinNotify) {
        launch {
            // 记录是否需要弹窗
            WebLocalService.sharedPrefs().edit {
                putString(
                    "key_need_to_show_lucky_dialog",
                    "true"
                )
            }
            // Only GREEDY_PERSONAL is queried; a missing config (null) still lets the dialog show,
            // and only a config with show set to false stops it.
            val list = listOf(DecorType.GREEDY_PERSONAL.value)
            val gameConfigMap = GameModule.queryGameInfos(list)
            val gameConfig = gameConfigMap[DecorType.GREEDY_PERSONAL.value]
            if (gameConfig != null && !gameConfig.show) {
                return@launch
            }
            // The activity checks and the fragment show are UI work, so they run on the main
            // dispatcher.
            withContext(Dispatcher.main) {

                // Returns early unless the app is in the foreground and the top activity is a
                // BaseActivity that is not finishing or destroyed.
                if (AppUtil.isBackground()) return@withContext

                val topActivity = AppUtil.topActivity() as? BaseActivity ?: return@withContext
                if (topActivity.isFinishing || topActivity.isDestroyed) return@withContext

                val hostActivity = AppUtil.topActivity() as? BaseActivity ?: return@withContext

                // A null result from the router means no dialog is shown.
                val newUserGiftResultPageFragment = Router.navigate<BaseDialogFragment>(
                    "/operation/freeCoinsReward"
                )
                if (newUserGiftResultPageFragment != null) {
                    // The whole notify is passed to the fragment as a Parcelable under
                    // "extra_new_user_gift".
                    newUserGiftResultPageFragment.arguments =
                        Bundle().apply { putParcelable("extra_new_user_gift", notify) }
                    newUserGiftResultPageFragment.show(hostActivity.supportFragmentManager)
                }
            }
        }
    }

    override fun init() {
        App.instance.networkService.subscribe(appScoringListener)
        App.instance.networkService.subscribe(freeCoinNotifyListener)
    }

    /**
     * Each registered RateDialogObserver gets showRateDialog.
     */
    private fun handleRateAppNotify() {
        notifyListeners {
            it.showRateDialog()
        }
    }
}
