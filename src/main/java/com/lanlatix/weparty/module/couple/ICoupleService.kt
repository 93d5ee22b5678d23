/*
 * Declares the couple feature's contract. Suspend functions return ApiResult-wrapped server data,
 * plain getters give lookups that may be null, and the Unit functions are commands. CoupleModule
 * implements it twice: once by delegation and once through the fallback built by emptyService().
 */
package com.lanlatix.weparty.module.couple

import androidx.lifecycle.ViewModelStoreOwner
import app.couple.api.CoupleApi
import app.network.response.BaseResponse
import app.selectable.TypedItem
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.DecorApi
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.InviteProposalScene
import com.lanlatix.weparty.module.couple.data.RingInfo
import platform.ApiResult as Result
import decor.DecorView

interface ICoupleService : BaseService<ICoupleService> {
    suspend fun getCoupleUserInfo(uid: Long): Result<CoupleUserInfo?>

    fun getIntimacyTip(intimacyType: Int, level: Int): String?

    fun createFloatView(data: TypedItem): BaseFloatView?

    fun reset()

    fun getIntimacyLevelName(level: Int): String?

    fun getCpStatusText(status: Int): String?

    fun sendRingProposal(info: RingInfo?, scene: InviteProposalScene)

    fun getCpState(id: Int): IntimacyConfig?

    suspend fun getCoupleStatusList(uids: List<Long>, uid: Long): Result<Any>

    suspend fun getBoundUserIds(): Set<Long>

    fun getCpId(): Long?

    fun registerListener(l: DecorView)

    fun unregisterListener(l: DecorView)

    fun clearListeners()

    fun release()

    fun getViewModel(owner: ViewModelStoreOwner): CoupleApi?

    suspend fun getCoupleDetail(uid: Long): Result<DecorApi?>

    /**
     * Plain Boolean with no error channel; the fallback answers false.
     */
    fun isInCp(): Boolean

    fun blockIntimacy(uid: Long, blockType: IntimacyBlockType)

    /**
     * These defaults hold for every implementation, so getIntimacyInfo(uid) means type 0, count 1,
     * no refresh. Because type is nullable, a caller may also pass null explicitly instead of 0.
     */
    suspend fun getIntimacyInfo(uid: Long, type: Int? = 0, count: Int = 1, refresh: Boolean = false): Result<out BaseResponse<CoupleIntimacyInfo?>>
}
