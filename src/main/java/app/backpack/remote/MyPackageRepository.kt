/*
 * Declares the backpack operations: getMyBackpack returns nothing, while the item list, an enabled
 * flag and the result of sending one item to several users come back as LiveData.
 */
package app.backpack.remote

import androidx.lifecycle.LiveData

import com.lanlatix.weparty.module.backpack.UserPackageInfo

import platform.ApiResult

interface MyPackageRepository {
    fun getMyBackpack(packageId: Long? = null)
    fun getBackpackList(): LiveData<ApiResult<List<UserPackageInfo>>>
    fun observeBackpackEnabled(): LiveData<Boolean>
    fun batchSendMyPackage(
        myUid: Long,
        info: UserPackageInfo,
        count: Int,
        toUid: List<Long>,
        roomId: Long? = null,
        sessionId: Long? = null,
        sendType: Int? = 0
    ): LiveData<ApiResult<Any>>
}
