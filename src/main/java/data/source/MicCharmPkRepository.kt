/*
 * Exposes charm PK state to observers: status, scores per id, events, results, a score map and a
 * time value, as LiveData or ObservableData streams, with isCharmPkActive as the only synchronous
 * check.
 */
package data.source

import androidx.lifecycle.LiveData
import app.game.data.MicCharmPkInfo
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.game.data.MicCharmPKResult
import platform.ApiResult

interface MicCharmPkRepository {
    fun observeCharmPkStatus(): LiveData<ApiResult<Any>>
    fun observeCharmPkScore(id: Long): LiveData<Long>
    fun observeCharmPkEvents(): ObservableData<MicCharmPkInfo?>
    fun isCharmPkActive(): Boolean
    fun observeCharmPkResults(): ObservableData<ArrayList<MicCharmPKResult>>
    fun observeCharmScoreMap(): ObservableData<Map<Long, Long>>
    fun observeCharmPkTime(): LiveData<Long>
}
