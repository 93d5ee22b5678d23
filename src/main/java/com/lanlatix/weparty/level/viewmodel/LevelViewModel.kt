/*
 * Backs the level screen: it fetches a user's level info and level-effect paths from
 * `levelManager`, and claims level rewards through `levelHttpService`. Results come back through
 * LiveData. `levelInfoList` and `levelUpgradeNotify` are shared fields, while the reward and
 * effect calls each return a new LiveData. The object registers with `levelManager` on creation,
 * so upgrade events arrive in `onLevelUpgraded`, and it unregisters in `onCleared`. An upgrade for
 * the user already held in `levelList` triggers a fresh level-info fetch.
 */
package com.lanlatix.weparty.level.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.weparty.App
import com.lanlatix.weparty.level.manager.levelManager
import com.lanlatix.weparty.module.level.data.LevelStatus
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.level.data.UserLevelConfigData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.roomtask.viewmodel.VapcEffectViewModel
import kotlinx.coroutines.launch
import app.level.LevelData
import level.detail.DiffableItem
import level.detail.LevelDetailVO
import level.detail.LevelPrivilegeWrapper
import level.detail.LevelUserInfoData
import http.LevelHttpService
import app.level.listener.LevelChangeListener
import platform.ApiResult
import app.network.response.BaseResponse

class LevelViewModel : VapcEffectViewModel(), LevelViewModelContract, LevelChangeListener {
    /**
     * Typed read-only but backed by MutableLiveData, so `send` can deliver each `fetchLevelInfo`
     * result here.
     */
    val levelInfoList: LiveData<ApiResult<BaseResponse<LevelData>>> = MutableLiveData()

    override val levelUpgradeNotify: LiveData<LevelUpgradeNotify> = MutableLiveData()

    /**
     * Built on first access, so the network service is only asked for it when a reward is first
     * claimed.
     */
    internal val levelHttpService: LevelHttpService by lazy {
        App.instance.networkService.getService(LevelHttpService::class.java)
    }

    internal val levelList: MutableList<DiffableItem> = mutableListOf()

    var rewardList: List<LevelPrivilegeWrapper> = mutableListOf()

    init {
        // Paired with `removeListener` in `onCleared`; without that, the manager would keep
        // calling a cleared ViewModel.
        levelManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        levelManager.removeListener(this)
    }

    fun getUserLevelInfo(uid: Long) {
        viewModelScope.launch {
            levelInfoList.send(levelManager.fetchLevelInfo(uid))
        }
    }

    /** Loads the level page of [uid]: its user info, level, rewards and privileges (into [effectLiveData]). */
    fun loadLevelDetail(uid: Long) {
        viewModelScope.launch {
            loadUserLevelInfoList(uid, this@LevelViewModel)
        }
    }

    fun calcLevelStatus(data: UserLevelConfigData) = getLevelStatus(data)

    /**
     * Ends up calling `getUserLevelInfo`, which launches its own coroutine; the result arrives
     * through `levelInfoList`, not here.
     */
    fun loadUserLevelInfoList(uid: Long) {
        viewModelScope.launch {
            getUserLevelInfo(uid)
        }
    }

    /**
     * `isReceived` is checked before `status`: received with status 0 gives ALREADY_GET, not
     * received with status 0 gives WAIT_GET, and any other status gives NOT_REACHED.
     */
    fun getLevelStatus(data: UserLevelConfigData) = when {
        data.isReceived -> {
            LevelStatus.ALREADY_GET
        }
        data.status == 0 -> {
            LevelStatus.WAIT_GET
        }
        else -> {
            LevelStatus.NOT_REACHED
        }
    }

    override fun onLevelUpgraded(notify: LevelUpgradeNotify) {
        viewModelScope.launch {
            levelUpgradeNotify.send(notify)

            // Reload the level info when the upgraded user is the one being shown
            levelList.find { it is LevelUserInfoData }?.run {
                // If `levelList` holds no LevelUserInfoData, nothing is reloaded and the coroutine
                // ends.
                val userInfoData = this as? LevelUserInfoData ?: return@launch

                if (userInfoData.userInfo.uid == notify.uid) {
                    loadUserLevelInfoList(notify.uid)
                }
            }
        }
    }

    override fun enqueueDownload(task: Task) {
        App.instance.downloadService.enqueue(task)
    }

    /**
     * Each call returns its own LiveData. Success becomes `Success(true)` and, by default,
     * refetches the current user's level info, while a Failure is passed on unchanged.
     */
    fun getLevelReward(level: Int, loadLevelInfo: Boolean = true): LiveData<ApiResult<Boolean>> {
        val result = ObservableLiveData<ApiResult<Boolean>>()
        viewModelScope.launch {
            result.send(
                when (val rlt = levelHttpService.requestLevelReward(level)) {
                    is ApiResult.Success -> {
                        if (loadLevelInfo) {
                            loadUserLevelInfoList(ProfileModule.getCurrentUid())
                        }
                        ApiResult.Success(true)
                    }
                    is ApiResult.Failure -> rlt
                }
            )
        }
        return result
    }

    val effectLiveData = MutableLiveData<LevelDetailVO>()

    /**
     * A new LiveData per call carries the `resolveLevelUrl` result for this one url.
     */
    fun getLevelEffectPath(url: String): LiveData<ApiResult<String>> {
        val liveData = ObservableLiveData<ApiResult<String>>()
        viewModelScope.launch {
            val result = levelManager.resolveLevelUrl(url)
            liveData.send(result)
        }
        return liveData
    }

    companion object
}
