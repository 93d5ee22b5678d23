/*
 * Declares the backpack contract that BackpackModule both implements and forwards, mixing UI entry
 * points with a suspend batch-use request that reports its outcome as an ApiResult. In
 * batchUseMyPackage the optional extras default to null, except extra2, which defaults to 0.
 */
package com.lanlatix.weparty.module.backpack

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.backpack.remote.MyPackageRepository
import com.lanlatix.frame.aab.BaseService
import app.network.response.BaseResponse
import platform.ApiResult

interface IBackpackService: BaseService<IBackpackService> {
    /**
     * The selection comes back through selectCallback, not through a return value.
     */
    fun showPackageSelector(fm: FragmentManager, title:String?, subTitle: String?, selectedList: List<SelectUserPackageInfo>?, maxCount: Int, selectCallback: (List<SelectUserPackageInfo>) -> Unit)
    fun refreshList()
    fun getPackageViewModel(owner: ViewModelStoreOwner): MyPackageRepository?
    suspend fun batchUseMyPackage(
        uid: Long,
        info: UserPackageInfo,
        count: Int,
        itemIds: List<Long>,
        extraId1: Long? = null,
        extraId2: Long? = null,
        extra1: Int? = null,
        extra2: Int? = 0
    ): ApiResult<BaseResponse<Any>>

}
