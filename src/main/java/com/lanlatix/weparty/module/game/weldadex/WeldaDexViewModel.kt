/*
 * Exposes one LiveData of WeldaDex info per game and feeds it from the manager's listener
 * callbacks. It registers on creation and unregisters in onCleared, so callbacks stop once the
 * view model is cleared.
 */
package com.lanlatix.weparty.module.game.weldadex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gamehubdata.WeldaDexItemInfo
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.Game
import kotlinx.coroutines.launch
import gamehublistener.WeldaDexListener

class WeldaDexViewModel : BaseViewModel(), WeldaDexListener{

    /**
     * Keys come only from Game.all() in init. Callbacks for any other game are dropped by the safe
     * calls.
     */
    val gameInfoFlows: HashMap<Game, LiveData<WeldaDexItemInfo>> = hashMapOf()

    /**
     * The cast holds because init stores only MutableLiveData instances in the map.
     */
    private fun <T> LiveData<T>.updateLiveData(value: T) = updateLiveData(this as MutableLiveData<T>, value)

    override fun onWeldaDexItemChanged(
        game: Game,
        itemInfo: WeldaDexItemInfo
    ) {
        gameInfoFlows[game]?.updateLiveData(itemInfo)
    }

    init {
        // The listener is added before the map is filled. A callback arriving in between finds no
        // entry and is ignored.
        weldaDexManager().addListener(this)
        Game.all().forEach {
            gameInfoFlows[it] = MutableLiveData()
        }
    }

    override fun onCleared() {
        super.onCleared()
        weldaDexManager().removeListener(this)
    }

    override fun onWeldaDexInfoUpdate(game: Game, itemInfo: WeldaDexItemInfo) {
        // Only this callback updates inside a viewModelScope coroutine. The others update on
        // whatever thread calls them.
        viewModelScope.launch {
            gameInfoFlows[game]?.updateLiveData(itemInfo)
        }
    }

    override fun onWeldaDexItemAdded(game: Game, itemInfo: WeldaDexItemInfo) {
        gameInfoFlows[game]?.updateLiveData(itemInfo)
    }

    override fun onWeldaDexItemRemoved(game: Game, itemInfo: WeldaDexItemInfo) {
        gameInfoFlows[game]?.updateLiveData(itemInfo)
    }

    override fun onWeldaDexItemReset(game: Game, itemInfo: WeldaDexItemInfo) {
        gameInfoFlows[game]?.updateLiveData(itemInfo)
    }

    fun loadWeldaDexInfos() {
        viewModelScope.launch {
            weldaDexManager().refreshWeldaDexInfos()
        }
    }

    fun getWeldaDexInfo(game: Game?): WeldaDexItemInfo? {
        // A null game returns null without asking the manager.
        if ( game == null) return null
        return weldaDexManager().getWeldaDexInfo(game)
    }
}
