/*
 * Opens each probability game as a half-screen web-view dialog whose height is derived from the
 * current screen width, and goGameByType sends a game-type string to the matching opener. Some
 * openers first ask the global config manager, on the IO dispatcher, about the game's offline
 * package and only then switch to the main dispatcher to build the dialog with an
 * OfflineH5GameInfo. The others go straight to the main dispatcher and show a fixed URL from
 * UrlConfig. Every opener starts its own unscoped coroutine and returns at once, so no caller
 * holds a handle to cancel it.
 */
package com.lanlatix.weparty.webview.game.util

import androidx.fragment.app.FragmentActivity
import app.url.UrlConfig
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.module.game.data.ProbabilityGameType
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.webview.WebViewDialogFragmentBuilder
import com.lanlatix.weparty.module.webview.data.OfflineH5GameInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//德州
fun goTexasCowboy(){
    // The update check runs off the main thread and returns a pair (isUpdate, gameInfo); when
    // isUpdate is false the coroutine ends and no dialog is ever shown.
    CoroutineScope(Dispatcher.io()).launch {
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_TEXAS_COWBOY_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        // gameInfo can still be null after the check passes; then a null resource URL is handed on
        // and ignoreUpdate falls back to false.
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        // Fragment transactions must run on the main thread, so the dialog part is launched in a
        // fresh scope on the main dispatcher after the IO work finishes.
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            // The activity is read only now, after the config check, so the dialog attaches to
            // whatever is in the foreground at that moment; a null or non-FragmentActivity ends
            // the coroutine silently.
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // The height keeps a 1230:750 ratio to the width using integer arithmetic: a 1080 px
            // wide screen gives 1080*1230 = 1328400, and dividing by 750 truncates to 1771.
            val screenHeight = ((ScreenUtils.getScreenWidth())*1230) / 750

            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.TEXAS_COWBOY.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            // No page URL is passed here, so the offline game info set above is the only content
            // source given to the dialog; build() may return null, and then nothing is shown.
            dialogFragment?.showUrl(fragmentManager,"", "tag_half_screen_game")
        }
    }
}

//老虎机
fun goTigerMachine(){
    // Shows a fixed URL directly, with no update check and no offline info, so the dialog can open
    // even when the config is unavailable.
    CoroutineScope(Dispatcher.main()).launch {
        val activity = AppUtil.currentActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
        // Same integer derivation with a 1300:750 ratio: a 720 px width gives 720*1300/750 = 1248.
        val screenHeight = ((ScreenUtils.getScreenWidth())*1300) / 750

        val dialogFragment = WebViewDialogFragmentBuilder()
            .setHeight(screenHeight)
            .build()
        // Every opener here uses the same fragment tag, which keeps them consistent with one
        // another.
        dialogFragment?.showUrl(fragmentManager, UrlConfig.slotUrl, "tag_half_screen_game")
    }
}

//水果机
fun goFruitMachine(){
    CoroutineScope(Dispatcher.main()).launch {
        val activity = AppUtil.currentActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
        // goOldFruitMachine uses this same 1203:750 ratio but a different URL: a 1080 px width
        // gives 1299240/750, which truncates to 1732.
        val screenHeight = ((ScreenUtils.getScreenWidth())*1203) / 750

        val dialogFragment = WebViewDialogFragmentBuilder()
            .setHeight(screenHeight)
            .build()
        dialogFragment?.showUrl(fragmentManager, UrlConfig.greedyGameUrl, "tag_half_screen_game")
    }
}

//Teen Patti
fun goTeenPatti(){
    CoroutineScope(Dispatcher.io()).launch {
        // Unlike the other checked openers, this one passes both offline game info and
        // teenPattiUrl to showUrl.
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_TEEN_PARTI_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // With a 1170:750 ratio, a 1080 px width gives 1263600/750 = 1684 after truncation.
            val screenHeight = ((ScreenUtils.getScreenWidth())*1170) / 750
            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.TEEN_PATTI.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            dialogFragment?.showUrl(fragmentManager, UrlConfig.teenPattiUrl, "tag_half_screen_game")
        }
    }
}

//新水果机
fun goFruitMachineNew(){
    // Opens the greedyProUrl page directly; goGameByType reaches it through GREEDY_PRO.
    CoroutineScope(Dispatcher.main()).launch {
        val activity = AppUtil.currentActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
        // With a 1178:750 ratio, a 720 px width gives 848160/750, which truncates to 1130.
        val screenHeight = ((ScreenUtils.getScreenWidth())*1178) / 750
        val dialogFragment = WebViewDialogFragmentBuilder()
            .setHeight(screenHeight)
            .build()
        dialogFragment?.showUrl(fragmentManager, UrlConfig.greedyProUrl, "tag_half_screen_game")
    }
}

//老水果机
fun goOldFruitMachine(){
    // Reached through LUCKY_PRO in goGameByType; it shows fungoGreedyUrl directly.
    CoroutineScope(Dispatcher.main()).launch {
        val activity = AppUtil.currentActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
        val screenHeight = ((ScreenUtils.getScreenWidth())*1203) / 750
        val dialogFragment = WebViewDialogFragmentBuilder()
            .setHeight(screenHeight)
            .build()
        dialogFragment?.showUrl(fragmentManager, UrlConfig.fungoGreedyUrl, "tag_half_screen_game")

    }
}

fun goGreedyPersonal(){
    CoroutineScope(Dispatcher.main()).launch {
        val activity = AppUtil.currentActivity()
        val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
        // With a 1205:750 ratio, a 1080 px width gives 1301400/750 = 1735 after truncation.
        val screenHeight = ((ScreenUtils.getScreenWidth())*1205) / 750
        val dialogFragment = WebViewDialogFragmentBuilder()
            .setHeight(screenHeight)
            .build()
        dialogFragment?.showUrl(fragmentManager, UrlConfig.greedyPersonalUrl, "tag_half_screen_game")
    }
}

//老虎机
fun goSlotPro(){
    // Follows the same check-then-show flow as goTexasCowboy, but with the jackpot slot config key
    // and decor type.
    CoroutineScope(Dispatcher.io()).launch {
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_JACKPOT_SLOT_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // This is the tallest ratio here, 1340:750, so a 1080 px width gives a height of 1929.
            val screenHeight = ((ScreenUtils.getScreenWidth())*1340) / 750
            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.JACKPOT_SLOT.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            dialogFragment?.showUrl(fragmentManager,"", "tag_half_screen_game")
        }
    }
}

//开盲盒
fun goGreedyBox(){
    // This opener only proceeds when the greedy box config check reports isUpdate as true.
    CoroutineScope(Dispatcher.io()).launch {
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_GREEDY_BOX_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // With a 761:750 ratio the dialog is nearly square: a 1080 px width gives 821880/750,
            // which truncates to 1095.
            val screenHeight = ((ScreenUtils.getScreenWidth())*761) / 750
            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.GREEDY_BOX.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            dialogFragment?.showUrl(fragmentManager,"", "tag_half_screen_game")
        }
    }
}

//龙虎游戏
fun goDragonTiger(){
    // This opener follows the same two-step flow, gated by the dragon tiger config check.
    CoroutineScope(Dispatcher.io()).launch {
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_DRAGON_TIGER_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // With a 1070:750 ratio, a 1080 px width gives 1155600/750 = 1540 after truncation.
            val screenHeight = ((ScreenUtils.getScreenWidth())*1070) / 750
            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.DRAGON_TIGER.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            dialogFragment?.showUrl(fragmentManager,"", "tag_half_screen_game")
        }
    }
}

//轮盘游戏
fun goRussiaRoulette(){
    // The config key and the decor type both come from the Russian turntable and roulette entries,
    // which must stay paired for this game.
    CoroutineScope(Dispatcher.io()).launch {
        val (isUpdate, gameInfo) = getGlobalConfigManager().checkGameUpdate(GlobalConfigType.GLOBAL_RUSSIAN_TURNTABLE_VERSION_INFO)
        if (!isUpdate) return@launch
        if (!isUpdate) return@launch
        val offlineGameResourceUrl = gameInfo?.resourceUrl
        val ignoreUpdate = gameInfo?.ignoreUpdate ?: false
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity()
            val fragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return@launch
            // With a 1123:750 ratio, a 720 px width gives 808560/750, which truncates to 1078.
            val screenHeight = ((ScreenUtils.getScreenWidth())*1123) / 750
            val dialogFragment = WebViewDialogFragmentBuilder()
                .setHeight(screenHeight)
                .setOfflineGameInfo(
                    OfflineH5GameInfo(
                        offlineGameResourceUrl,
                        DecorType.RUSSIA_ROULETTE.value,
                        true,
                        ignoreUpdate
                    )
                )
                .build()
            dialogFragment?.showUrl(fragmentManager,"", "tag_half_screen_game")
        }
    }
}

//根据游戏类型进入不同的游戏
fun goGameByType(gameType: String) {
    // The string is first mapped by ProbabilityGameType.fromType; any value not listed below,
    // including whatever that mapping yields for an unrecognized string, falls into the empty else
    // branch and opens nothing.
    when(ProbabilityGameType.fromType(gameType)){
        ProbabilityGameType.GREEDY_PRO ->{
            // The branch names do not match the opener names one to one (GREEDY_PRO opens
            // goFruitMachineNew), so check this table when adding a game.
            goFruitMachineNew()
        }
        ProbabilityGameType.LUCKY_FRUIT_GAME ->{
            goFruitMachine()
        }
        ProbabilityGameType.TEEN_PATTI ->{
            goTeenPatti()
        }
        ProbabilityGameType.JACKPOT_SLOT -> {
            goSlotPro()
        }
        ProbabilityGameType.GREEDY_BOX -> {
            goGreedyBox()
        }
        ProbabilityGameType.DRAGON_TIGER -> {
            goDragonTiger()
        }
        ProbabilityGameType.RUSSIA_ROULETTE -> {
            goRussiaRoulette()
        }

        ProbabilityGameType.TEXAS_COWBOY -> {
            goTexasCowboy()
        }
        ProbabilityGameType.LUCKY_JACKPOT_GAME ->{
            // LUCKY_JACKPOT_GAME opens the URL-only slot opener, while JACKPOT_SLOT above opens
            // the config-checked goSlotPro.
            goTigerMachine()
        }
        ProbabilityGameType.LUCKY_PRO ->{
            goOldFruitMachine()
        }
        ProbabilityGameType.GREEDY_PERSONAL ->{
            // GREEDY_PERSONAL is the only route in this file to goGreedyPersonal, which has no
            // comment label of its own.
            goGreedyPersonal()
        }
        else ->{

        }
    }
}
