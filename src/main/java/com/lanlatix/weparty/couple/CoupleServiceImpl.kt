package com.lanlatix.weparty.couple

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.couple.api.CoupleApi
import app.network.response.BaseResponse
import app.selectable.TypedItem
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.DecorApi
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.InviteProposalScene
import com.lanlatix.weparty.couple.manager.CoupleInvitationCardAction
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModel
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.couple.ICoupleService
import com.lanlatix.weparty.module.couple.data.RingInfo
import decor.DecorView
import floatview.CoupleFloatViewFactory
import platform.ApiResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The couple module's service, loaded by [CoupleModule]: it makes the couple manager (which hears
 * the server's couple notifies from then on) and answers through it. The home's start asks it for
 * the level configs and the invitations that came while the user was away ([release]).
 */
internal class CoupleServiceImpl : ICoupleService {
    private val floatViewFactory = CoupleFloatViewFactory()

    /** The listeners registered through the module, dropped together by [clearListeners]. */
    private val registered = CopyOnWriteArrayList<DecorView>()

    init {
        coupleManager
    }

    override fun getService(): ICoupleService = this

    override suspend fun getCoupleUserInfo(uid: Long): ApiResult<CoupleUserInfo?> = coupleManager.getCp(uid)

    /** No level look of the tree depends on a user's gender: none. */
    override fun getIntimacyTip(intimacyType: Int, level: Int): String? = null

    override fun createFloatView(data: TypedItem): BaseFloatView? = floatViewFactory.createFloatView(data)

    /** The user's couple and friends are asked for again. */
    override fun reset() = coupleManager.getMyCpAndFriends()

    /** The mic effect of a couple level. */
    override fun getIntimacyLevelName(level: Int): String? = coupleManager.getLevelConfig(level)?.enterRoomEffect

    /** The background of a couple level's notices. */
    override fun getCpStatusText(status: Int): String? = coupleManager.getLevelBgUrl(status)

    /** A ring proposal goes through the couple's invitation card. */
    override fun sendRingProposal(info: RingInfo?, scene: InviteProposalScene) {
        val activity = AppUtil.currentActivity() as? FragmentActivity ?: return
        CoupleInvitationCardAction(activity).invoke()
    }

    override fun getCpState(id: Int): IntimacyConfig? = coupleManager.getLevelConfig(id)

    override suspend fun getCoupleStatusList(uids: List<Long>, uid: Long): ApiResult<Any> =
        coupleManager.reportIntimacyOnMicTime(uids, uid)

    override suspend fun getBoundUserIds(): Set<Long> = coupleManager.getMyIntimacyUidSet()

    override fun getCpId(): Long? = coupleManager.getMyCpUid()

    override fun registerListener(l: DecorView) {
        registered.addIfAbsent(l)
        coupleManager.addListener(l)
    }

    override fun unregisterListener(l: DecorView) {
        registered.remove(l)
        coupleManager.removeListener(l)
    }

    override fun clearListeners() {
        registered.forEach { coupleManager.removeListener(it) }
        registered.clear()
    }

    /** The home's start: the level configs, and the invitations and proposals that wait for the user. */
    override fun release() {
        coupleManager.pullCoupleConfigs()
        coupleManager.pullOfflineInvite()
    }

    override fun getViewModel(owner: ViewModelStoreOwner): CoupleApi? = ViewModelProvider(owner, CoupleViewModelFactory())[CoupleViewModel::class.java]

    override suspend fun getCoupleDetail(uid: Long): ApiResult<DecorApi?> = coupleManager.getCpAndFriends(uid)

    override fun isInCp(): Boolean = coupleManager.getMyCpUid() != null

    override fun blockIntimacy(uid: Long, blockType: IntimacyBlockType) = coupleManager.showNoIntimacyRemindDialog(uid, blockType)

    /** [count] is the relation status asked for, [refresh] whether the partners' online state comes along. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getIntimacyInfo(uid: Long, type: Int?, count: Int, refresh: Boolean): ApiResult<out BaseResponse<CoupleIntimacyInfo?>> =
        coupleManager.getIntimacyInfo(uid, type, count, refresh) as ApiResult<BaseResponse<CoupleIntimacyInfo?>>
}
