/*
 * Declares the rank data contract. Loads of the rank file text and of effect resources return
 * LiveData whose value may be null. The top user and the rank items are exposed as ObservableData,
 * alongside a plain list snapshot.
 */
package rank.repository

import androidx.lifecycle.LiveData
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.effect.EffectSaveResource
import decor.model.RankTopUser
import app.rank.model.RankItem

/**
 * Rank data source. Loads return LiveData results, and current state is exposed as
 * ObservableData.
 */
interface RankRepository {

    fun loadRankFile(url: String, type: TaskPriority): LiveData<String?>

    fun downloadRankResource(
        bossId: String,
        url: String?,
        type: Int,
        isLogin: Boolean,
        priority: TaskPriority
    ): LiveData<EffectSaveResource?>

    fun getRankItems(): List<RankItem>

    fun observeRankTop(): ObservableData<RankTopUser?>

    fun observeRankItems(): ObservableData<RankItem>
}
