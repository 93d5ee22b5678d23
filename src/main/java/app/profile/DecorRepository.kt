/*
 * Declares the decoration operations: getAllDecors exposes a map from a Long key to each
 * DecorType's DecorItem, and single calls return ApiResult-wrapped LiveData.
 */
package app.profile

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import decor.model.DecorItem
import platform.ApiResult

interface DecorRepository {
    fun getAllDecors(): ObservableData<Map<Long, Map<DecorType, DecorItem>>>

    fun useDecor(
        type: Long,
        status: DecorType,
        resource: String,
        claim: Boolean
    ): LiveData<ApiResult<DecorItem>>

    /**
     * purge defaults to true when omitted.
     */
    fun getDecor(
        id: Long,
        flags: DecorType,
        purge: Boolean = true
    ): LiveData<ApiResult<DecorItem>>
}
