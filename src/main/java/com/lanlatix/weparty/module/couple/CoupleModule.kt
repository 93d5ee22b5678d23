/*
 * Exposes the couple feature as one singleton that is both the dynamic module for ICoupleService
 * and an implementation of that interface. Every interface call on the object is forwarded
 * unchanged to whatever getService() returns, so the object itself holds no feature state.
 * emptyService() supplies a separate fallback whose lookups fail with AABModuleNotInitError or
 * return null, false or an empty set, and whose commands do nothing. moduleName() reports the
 * fixed key "couple".
 */
package com.lanlatix.weparty.module.couple

import androidx.lifecycle.ViewModelStoreOwner
import app.couple.api.CoupleApi
import app.network.response.BaseResponse
import app.selectable.TypedItem
import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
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

/**
 * ICoupleService::class and the generic argument bind the base module to this interface, while
 * also implementing it lets callers use CoupleModule directly wherever an ICoupleService is
 * expected.
 */
object CoupleModule : BaseDynamicModule<ICoupleService>(ICoupleService::class), ICoupleService {

    /**
     * Constant key, so every call returns the same module name.
     */
    override fun moduleName(): String {
            return "couple"
        }

    /**
     * Builds a new anonymous object on each call. Suspend lookups return Result.Failure wrapping a
     * fresh AABModuleNotInitError, nullable getters return null, and every Unit method has an
     * empty body, so nothing is sent, stored or registered.
     */
    override fun emptyService(): ICoupleService {
        return object : ICoupleService {
            override suspend fun getCoupleUserInfo(uid: Long): Result<CoupleUserInfo?> {
                return Result.Failure(AABModuleNotInitError())
            }

            override fun getIntimacyTip(intimacyType: Int, level: Int): String? {
                return null
            }

            override fun createFloatView(data: TypedItem): BaseFloatView? {
                return null
            }

            override fun reset() {
            }

            override fun getIntimacyLevelName(level: Int): String? {
                return null
            }

            override fun getCpStatusText(status: Int): String? {
                return null
            }

            override fun sendRingProposal(info: RingInfo?, scene: InviteProposalScene) {
            }

            override fun getCpState(id: Int): IntimacyConfig? {
                return null
            }

            override suspend fun getCoupleStatusList(uids: List<Long>, uid: Long): Result<Any> {
                return Result.Failure(AABModuleNotInitError())
            }

            /**
             * Answers with an empty set rather than a failure, so callers that iterate bound ids
             * simply see none.
             */
            override suspend fun getBoundUserIds(): Set<Long> {
                return emptySet()
            }

            override fun getCpId(): Long? {
                return null
            }

            override fun registerListener(l: DecorView) {
            }

            override fun unregisterListener(l: DecorView) {
            }

            override fun clearListeners() {
            }

            override fun release() {
            }

            override fun getViewModel(owner: ViewModelStoreOwner): CoupleApi? {
                return null
            }

            /**
             * Returns null even though this object is itself an ICoupleService.
             */
            override fun getService(): ICoupleService? {
                    return null
                }

            override suspend fun getCoupleDetail(uid: Long): Result<DecorApi?> {
                return Result.Failure(AABModuleNotInitError())
            }

            /**
             * Answers false, so callers treat the user as not in a couple while this fallback is
             * in use.
             */
            override fun isInCp(): Boolean {
                return false
            }

            override fun blockIntimacy(uid: Long, blockType: IntimacyBlockType) {
            }

            override suspend fun getIntimacyInfo(
                uid: Long,
                type: Int?,
                count: Int,
                refresh: Boolean,
            ): Result<out BaseResponse<CoupleIntimacyInfo?>> {
                return Result.Failure(AABModuleNotInitError())
            }
        }
    }

    /**
     * Each override from here on calls getService() anew and passes the arguments through
     * untouched, so results depend entirely on the service that call yields.
     */
    override suspend fun getCoupleUserInfo(uid: Long): Result<CoupleUserInfo?> = getService().getCoupleUserInfo(uid)

    override fun getIntimacyTip(intimacyType: Int, level: Int): String? = getService().getIntimacyTip(intimacyType, level)

    override fun getIntimacyLevelName(level: Int): String? = getService().getIntimacyLevelName(level)

    override fun getCpStatusText(status: Int): String? = getService().getCpStatusText(status)

    override suspend fun getCoupleStatusList(uids: List<Long>, uid: Long): Result<Any> = getService().getCoupleStatusList(uids, uid)

    override suspend fun getBoundUserIds(): Set<Long> = getService().getBoundUserIds()

    override suspend fun getCoupleDetail(uid: Long): Result<DecorApi?> = getService().getCoupleDetail(uid)

    override fun createFloatView(data: TypedItem): BaseFloatView? = getService().createFloatView(data)

    /**
     * Command methods forward the same way and keep no state in this object.
     */
    override fun reset() {
        getService().reset()
    }

    override fun getViewModel(owner: ViewModelStoreOwner): CoupleApi? = getService().getViewModel(owner)

    override fun getCpId(): Long? = getService().getCpId()

    /**
     * This object keeps no listener list; registrations live in the resolved service, so a
     * register and its matching unregister only pair up when both reach the same service.
     */
    override fun registerListener(l: DecorView) {
        getService().registerListener(l)
    }

    override fun unregisterListener(l: DecorView) {
        getService().unregisterListener(l)
    }

    override fun clearListeners() {
        getService().clearListeners()
    }

    override fun release() {
        getService().release()
    }

    override fun isInCp(): Boolean = getService().isInCp()

    override fun getCpState(id: Int): IntimacyConfig? = getService().getCpState(id)

    override fun sendRingProposal(info: RingInfo?, scene: InviteProposalScene) {
        getService().sendRingProposal(info, scene)
    }

    override fun blockIntimacy(uid: Long, blockType: IntimacyBlockType) {
        getService().blockIntimacy(uid, blockType)
    }

    /**
     * Overrides inherit the interface defaults, so getIntimacyInfo(42) on CoupleModule forwards
     * type 0, count 1 and refresh false.
     */
    override suspend fun getIntimacyInfo(uid: Long, type: Int?, count: Int, refresh: Boolean): Result<out BaseResponse<CoupleIntimacyInfo?>> =
        getService().getIntimacyInfo(uid, type, count, refresh)
}
