/*
 * Gives callers a single object for the backpack feature. It implements IBackpackService and
 * forwards each method to the service that getService() from BaseDynamicModule returns, under the
 * module name "backpack". emptyService() builds a fallback whose methods either do nothing or
 * report failure instead of doing work.
 */
package com.lanlatix.weparty.module.backpack

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.backpack.remote.MyPackageRepository
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import app.network.response.BaseResponse
import platform.ApiResult

object BackpackModule : BaseDynamicModule<IBackpackService>(IBackpackService::class), IBackpackService {
    override fun moduleName(): String = "backpack"

    override fun emptyService(): IBackpackService {
        return object : IBackpackService {
            /**
             * Never invokes selectCallback, so a caller waiting for a selection gets no result
             * from this stub.
             */
            override fun showPackageSelector(
                fm: FragmentManager,
                title: String?,
                subTitle: String?,
                selectedList: List<SelectUserPackageInfo>?,
                maxCount: Int,
                selectCallback: (List<SelectUserPackageInfo>) -> Unit
            ) {
            }

            /**
             * The stub has no nested service of its own.
             */
            override fun getService(): IBackpackService? = null

            override suspend fun batchUseMyPackage(
                uid: Long,
                info: UserPackageInfo,
                count: Int,
                itemIds: List<Long>,
                extraId1: Long?,
                extraId2: Long?,
                extra1: Int?,
                extra2: Int?
            ): ApiResult<BaseResponse<Any>> {
                // A Failure carrying AABModuleNotInitError lets callers handle this case through
                // the normal ApiResult path.
                return ApiResult.Failure(AABModuleNotInitError())
            }

            override fun refreshList() {
            }

            /**
             * Returns null, so callers must handle a missing repository.
             */
            override fun getPackageViewModel(owner: ViewModelStoreOwner): MyPackageRepository? {
                return null
            }
        }
    }

    override fun showPackageSelector(
        fm: FragmentManager,
        title: String?,
        subTitle: String?,
        selectedList: List<SelectUserPackageInfo>?,
        maxCount: Int,
        selectCallback: (List<SelectUserPackageInfo>) -> Unit
    ) = getService().showPackageSelector(fm, title, subTitle, selectedList, maxCount, selectCallback)

    override fun refreshList() {
        // Only refreshList runs checkModuleInit() before delegating; the other forwarders go
        // straight to getService().
        checkModuleInit()
        getService().refreshList()
    }

    override fun getPackageViewModel(owner: ViewModelStoreOwner) = getService().getPackageViewModel(owner)

    /**
     * Passes all eight arguments through unchanged; the defaults for the optional ones come from
     * the IBackpackService declaration, because an override inherits them.
     */
    override suspend fun batchUseMyPackage(
        uid: Long,
        info: UserPackageInfo,
        count: Int,
        itemIds: List<Long>,
        extraId1: Long?,
        extraId2: Long?,
        extra1: Int?,
        extra2: Int?
    ) = getService().batchUseMyPackage(uid, info, count, itemIds, extraId1, extraId2, extra1, extra2)
}
