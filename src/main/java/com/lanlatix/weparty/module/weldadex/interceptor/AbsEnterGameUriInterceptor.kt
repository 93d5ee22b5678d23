/*
 * Checks whether a game can be entered, then reports the outcome through two hooks that subclasses
 * implement. Creating an instance is enough to start the check, because init calls intercept. The
 * request's context must be a FragmentActivity, or onError receives a CommonDataNullError at once.
 * Otherwise a loading dialog is shown on the main dispatcher while weldaDexManager fetches the
 * game's info, and the dialog is dismissed before fallback or onError runs.
 */
package com.lanlatix.weparty.module.weldadex.interceptor

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.R
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.commonui.widget.ProgressDialog
import com.lanlatix.weparty.module.game.data.GameAppVersionOldCanPlayGameError
import com.lanlatix.weparty.module.game.data.GameDownloadError
import com.lanlatix.weparty.module.game.data.GameNotExistError
import com.lanlatix.weparty.module.game.data.GameVersionNotMatchError
import com.lanlatix.weparty.module.game.weldadex.weldaDexManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult as Result
import platform.ServerError
import com.lanlatix.frame.router.RouterPostcard

abstract class AbsEnterGameUriInterceptor(val game: Game, private val request: RouterPostcard) {

    init {
        intercept()
    }

    fun intercept() {
        val activity = request.context as? FragmentActivity
        if (activity == null) {
            AppLogger.logErrorText("tag_game_interceptor", "EnterGameUriInterceptor, activity is null")
            onError(CommonDataNullError())
            return
        }
        // Runs on the main dispatcher because the dialog is shown through the activity's fragment
        // manager.
        CoroutineScope(Dispatcher.main).launch {
            val progressDialog = ProgressDialog.Builder().message(ResourceUtils.getString(R.string.common_loading_game)).build()
            progressDialog.show(activity.supportFragmentManager)
            val ret = weldaDexManager().fetchWeldaDexInfo(game)
            if (ret is Result.Failure) {
                AppLogger.logErrorText("tag_game_interceptor", "EnterGameUriInterceptor($game) fail, for ${ret.error}")
                progressDialog.dismiss()
                val e = ret.error
                // A missing game, a version mismatch and a download failure go to onError, and so
                // does any failure not named here.
                if (e is GameNotExistError || e is GameVersionNotMatchError || e is GameDownloadError) {
                    progressDialog.dismiss()
                    onError(ret.error)
                } else if (e is GameAppVersionOldCanPlayGameError) {
                    progressDialog.dismiss()
                    fallback()
                } else {
                    progressDialog.dismiss()
                    onError(ret.error)
                }
            } else if (ret is Result.Success<*>) {
                progressDialog.dismiss()
                fallback()
            }
        }
    }

    /**
     * Called after a successful fetch or after an old-app-version error.
     */
    abstract fun fallback()

    abstract fun onError(serverError: ServerError)
}
