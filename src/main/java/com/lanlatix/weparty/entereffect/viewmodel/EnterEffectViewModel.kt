package com.lanlatix.weparty.entereffect.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rank.model.RankItem
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.entereffect.manager.enterEffectManager
import decor.model.RankTopUser
import kotlinx.coroutines.launch
import listener.FrameListener
import platform.ApiResult
import rank.repository.RankRepository

/**
 * The enter effects of a screen: the users entering its room (those that came before it listened
 * first, by [notify.RankItem.sortKey]), the room's gift level speed-up, and the effect files,
 * downloaded through the enter effect manager.
 */
class EnterEffectViewModel : BaseViewModel(), RankRepository, FrameListener {

    private val rankTop = EventLiveData<RankTopUser?>()
    private val rankItems = EventLiveData<RankItem>()

    init {
        enterEffectManager.addListener(this)
    }

    override fun loadRankFile(url: String, type: TaskPriority): LiveData<String?> {
        val result = ObservableLiveData<String?>()
        scope.launch { result.emit((enterEffectManager.downloadResource(url, type) as? ApiResult.Success)?.value) }
        return result
    }

    /**
     * The file of an effect: the new one ([url], played as [type]) unless it is missing or
     * [isLogin] says the new player may not be used, else the old one ([bossId]), whose type its
     * name tells.
     */
    override fun downloadRankResource(
        bossId: String,
        url: String?,
        type: Int,
        isLogin: Boolean,
        priority: TaskPriority
    ): LiveData<EffectSaveResource?> {
        val result = ObservableLiveData<EffectSaveResource?>()
        val useNew = !url.isNullOrEmpty() && !isLogin
        val resource = if (useNew) url!! else bossId
        val animType = if (useNew) type else EffectAnimType.getTypeFromUrl(bossId)
        scope.launch {
            val path = (enterEffectManager.downloadResource(resource, priority) as? ApiResult.Success)?.value
            result.emit(path?.let { EffectSaveResource(it, animType) })
        }
        return result
    }

    override fun getRankItems(): List<RankItem> =
        enterEffectManager.drainPendingEffects().values.sortedBy { it.sortKey }

    override fun observeRankTop(): ObservableData<RankTopUser?> = rankTop

    override fun observeRankItems(): ObservableData<RankItem> = rankItems

    override fun onRankItem(item: notify.RankItem) {
        scope.launch { rankItems.emit(item, false) }
    }

    override fun onRankTopUser(topUser: RankTopUser) {
        scope.launch { rankTop.emit(topUser, false) }
    }

    override fun onCleared() {
        super.onCleared()
        enterEffectManager.removeListener(this)
    }
}

/** Makes the [EnterEffectViewModel] of a screen. */
class EnterEffectViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EnterEffectViewModel() as T
}
