package app.backpack.remote

import androidx.lifecycle.LiveData

import com.lanlatix.weparty.module.backpack.UserPackageInfo

import platform.Result2

interface MyPackageRepository {
    fun getMyBackpack(packageId: Long? = null)
    fun getBackpackList(): LiveData<Result2<List<UserPackageInfo>>>
    fun observeBackpackEnabled(): LiveData<Boolean>
    /**
     * roomId and sessionId default to null and sendType defaults to 0, so callers may omit them.
     */
    fun batchSendMyPackage(
        myUid: Long,
        info: UserPackageInfo,
        count: Int,
        toUid: List<Long>,
        roomId: Long? = null,
        sessionId: Long? = null,
        sendType: Int? = 0
    ): LiveData<Result2<Any>>
}
