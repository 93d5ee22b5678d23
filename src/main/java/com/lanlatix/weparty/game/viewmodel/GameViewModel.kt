/*
 * Backs a game repository interface with a view model. Each call returns a new LiveData that is
 * filled by a coroutine in viewModelScope, or directly in the enabled check. Game-list and
 * slot-config requests pass the app version code to a lazily created API service. The
 * global-config call parses one fetched config entry, tries to download its resources and turns
 * any failure into a playable flag. The enabled check compares the requested game type with
 * whichever PK is currently running.
 */
package com.lanlatix.weparty.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.game.data.GameShowConfig
import app.game.data.LuckyFruitShowRes
import app.game.data.SlotConfigInfo
import app.level.log.ToastHelper
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.config.GameVersionConfig
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.game.miccharmpk.manager.getMicCharmPKManager
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.data.GameAppVersionOldCanPlayGameError
import com.lanlatix.weparty.module.game.data.GamePlayConflictError
import com.lanlatix.weparty.module.game.data.GameType
import com.lanlatix.weparty.module.game.data.GameVersionNotMatchError
import com.lanlatix.weparty.module.pk.PKModule
import data.source.GameInfoRepository
import game.api.GameApiService
import kotlinx.coroutines.launch
import platform.ApiResult

class GameViewModel : BaseViewModel(), GameInfoRepository {

    /**
     * Built on first use, so the network service is looked up only when one of the request methods
     * runs.
     */
    private val gameHttpService by lazy {
        App.instance.networkService.getService(GameApiService::class.java)
    }

    override fun observeGameList(): LiveData<ApiResult<BaseResponse<LuckyFruitShowRes>>> {
        return ObservableLiveData<ApiResult<BaseResponse<LuckyFruitShowRes>>>().also {
            viewModelScope.launch {
                setResult(it, gameHttpService.getLuckyFruitShow(versionCode = AppVersionInfo.getVersionCode().toInt()))
            }
        }
    }

    override fun observeGlobalConfig(type: GlobalConfigType): LiveData<Pair<Boolean, GameVersionConfig?>> {
        return MutableLiveData<Pair<Boolean, GameVersionConfig?>>().also {
            viewModelScope.launch {
                // Only the first entry of the fetched list is used, and the parsed config is
                // nullable, so the download step and the published pair may carry a null config.
                val list = getGlobalConfigManager().fetchConfigList(type)
                val config = fromJson(list?.firstOrNull(), GameVersionConfig::class.java)
                // The download result decides the Boolean in the published pair. A success
                // publishes true, and each failure is sorted by its error class below.
                when(val resp = getGlobalConfigManager().downloadGameResource(type, config)) {
                    is ApiResult.Success -> {
                        setResult(it, true to config)
                    }
                    is ApiResult.Failure -> {
                        // Every failure is logged here and shown as a toast below, whichever flag
                        // is published.
                        AppLogger.logErrorText("tag_game", "offline game check, rlt: ${resp.error.msg}")
                        if (resp.error is GameAppVersionOldCanPlayGameError) {
                            // 版本过旧但仍可进入游戏：标记为忽略更新
                            config?.ignoreUpdate = true
                            setResult(it, true to config)
                        } else if (resp.error is GameVersionNotMatchError) {
                            setResult(it, true to config)
                        } else {
                            setResult(it, false to config)
                        }
                        ToastHelper.showToastText(resp.error.msg)
                    }
                }
            }
        }
    }

    override fun observeGameConfigs(): LiveData<ApiResult<BaseResponse<SlotConfigInfo>>> {
        return ObservableLiveData<ApiResult<BaseResponse<SlotConfigInfo>>>().also {
            viewModelScope.launch {
                setResult(it, gameHttpService.getSlotConfigInfo(versionCode = AppVersionInfo.getVersionCode().toInt()))
            }
        }
    }

    override fun observeGameInfos(configTypes: List<Int>): LiveData<Map<Int, GameShowConfig>> {
        return ObservableLiveData<Map<Int, GameShowConfig>>().also {
            viewModelScope.launch {
                setResult(it, GameModule.queryGameInfos(configTypes))
            }
        }
    }

    override fun observeGameEnabled(openGameType: GameType): LiveData<ApiResult<Boolean>> {
        return ObservableLiveData<ApiResult<Boolean>>().also {
            // This check runs synchronously before the LiveData is returned, so its value is
            // already set when the caller first observes it.
            val remoteGameType = resolveCurrentGameType()
            if (remoteGameType == null) {
                setResult(it, ApiResult.Success(true))
            } else if (openGameType == GameType.TEAM_PK && remoteGameType == GameType.TEAM_PK) {
                setResult(it, ApiResult.Success(true))
            } else {
                setResult(it, ApiResult.Failure(GamePlayConflictError(ResourceUtils.getString(R.string.game_play_conflict_tip, ResourceUtils.getString(remoteGameType.resId)))))
            }
        }
    }

    private fun resolveCurrentGameType(): GameType? {
        // The mic PK is checked first, so MIC_PK is reported when both kinds of PK are active at
        // once.
        return if (getMicCharmPKManager().isInPK()) {
            GameType.MIC_PK
        } else if (PKModule.isTeamPKing()) {
            GameType.TEAM_PK
        } else {
            null
        }
    }
}
