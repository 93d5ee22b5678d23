/*
 * Manages the current user's intimacy relations (couple and friend). It wraps the intimacy HTTP
 * calls, keeps local state of the user's CP uid and intimacy uid set, and turns server push events
 * into queued dialogs and floating notices. The init block fills level configs 1–12 from local
 * resource lists, subscribes nine push listeners and registers an activity lifecycle listener.
 * Invite, break-up and proposal notices go through coupleNoticeQueue and are shown one at a time
 * under isCoupleNoticeShowing; dialog buttons and every activity resume release or retry that
 * queue. Listeners registered through BaseFrame hear about added or dissolved relations, on-mic
 * and enter-room events through dispatch.
 */
package com.lanlatix.weparty.couple.manager

import android.app.Activity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.Log
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.storage.cache.TimeoutLruCache
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.adapter.CoupleTypeAdapter
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.local.LoveHouseLocaleService
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfo
import app.game.data.CommonActivityRewardInfoReq as CommonActivityRewardReq
import com.lanlatix.weparty.couple.data.CoupleHangingStatus
import com.lanlatix.weparty.couple.data.CoupleLevelUpNotify
import com.lanlatix.weparty.couple.data.CoupleNotifyType
import com.lanlatix.weparty.couple.data.CoupleOnlineNotify
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleTypeData
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.DecorApi as CpAndFriendInfo
import com.lanlatix.weparty.couple.data.CpFerrisWheel
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.CoupleRankItem
import com.lanlatix.weparty.couple.data.CpUserLevelReward
import com.lanlatix.weparty.couple.data.CpUsingRingReq
import com.lanlatix.weparty.couple.data.CpWeddingMessageContent
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoard
import com.lanlatix.weparty.couple.data.CpWeeklyRankBoardReq
import com.lanlatix.weparty.couple.data.DissolveIntimacyReq
import com.lanlatix.weparty.couple.data.GuardianListReq
import com.lanlatix.weparty.couple.data.GuardianListRes
import com.lanlatix.weparty.couple.data.HangingIntimacyRequest
import com.lanlatix.weparty.couple.data.IntimacyBlockType
import com.lanlatix.weparty.couple.data.IntimacyConfig
import com.lanlatix.weparty.couple.data.IntimacyDissolveNotify
import com.lanlatix.weparty.couple.data.IntimacyInfo
import com.lanlatix.weparty.couple.data.CoupleIntimacyInfo as IntimacyInfoRes
import com.lanlatix.weparty.couple.data.IntimacyInviteNotify
import com.lanlatix.weparty.couple.data.CoupleIntimacyNotify as IntimacyOnMicNotify
import com.lanlatix.weparty.couple.data.IntimacyStatus
import com.lanlatix.weparty.couple.data.InviteIntimacyRequest
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.data.PendingCoupleNotify
import com.lanlatix.weparty.couple.data.ProposalReq
import com.lanlatix.weparty.couple.data.ReplyProposalRequest
import com.lanlatix.weparty.couple.data.ReportIntimacyOnMicTimeReq
import com.lanlatix.weparty.couple.data.CP_DEFAULT_URL_PREFIX2 as coupleImagePrefix
import com.lanlatix.weparty.couple.data.CP_DEFAULT_URL_PREFIX as coupleResPrefix
import com.lanlatix.weparty.couple.data.friendCardBgs as couplesBgList
import com.lanlatix.weparty.couple.data.pairAfFrames as couplesBorderList
import com.lanlatix.weparty.couple.data.micParallelSvgas as enterRoomEffectList
import com.lanlatix.weparty.couple.data.coupleCardIcons as inviteBgList
import com.lanlatix.weparty.couple.data.onlineNotifyDecos as itemBorderList
import com.lanlatix.weparty.couple.data.levelMedalIcons as npBorderList
import com.lanlatix.weparty.couple.data.pairGradients as secondGradientList
import com.lanlatix.weparty.couple.data.personalAfFrames as selfBgList
import com.lanlatix.weparty.couple.data.personalGradients as textGradientList
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import com.lanlatix.weparty.couple.view.CoupleOnlineNotify as CoupleOnlineFloatData
import com.lanlatix.weparty.couple.view.CoupleOnlineFloatView
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import com.lanlatix.weparty.module.couple.dialog.setUserList
import com.lanlatix.weparty.module.emotion.EmotionModule
import com.lanlatix.weparty.module.pk.PKModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.room.data.CpRoomInfo
import databinding.CoupleUserInfoLayoutBinding
import app.ui.decor.SpaceItemDecoration as LinearSpaceItemDecoration
import floatview.CoupleFloatViewFactory
import api2.IntimacyApi as CoupleHttpService
import http.GuardHttpService
import api2.IntimacyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import neterror.wrapError
import app.network.response.BaseResponse as BaseRes
import platform.ApiResult as Rlt
import com.lanlatix.frame.base.fastLazy
import app.level.log.ToastHelper as ToastUtil
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import com.lanlatix.weparty.R as AppR
import api2.CpProtectApi
import com.lanlatix.weparty.couple.data.CoupleWeeklyCompleteNotify
import com.lanlatix.weparty.couple.data.CpWeddingMessageContent as CpWeddingStartNotify
import com.lanlatix.weparty.couple.dialog.CoupleLevelUpDialog
import kotlinx.coroutines.delay
import listener.CoupleListener
import listener.CoupleListener as CoupleEnterOnMicListener
import platform.ApiResult
import validation.isValid as isValidUid
import com.lanlatix.weparty.module.couple.CoupleModule

/**
 * 亲密关系模块管理类
 */
class CoupleManager : BaseFrame<CoupleListener>(), CoupleService {

    /**
     * Uid of the user's confirmed Couple-type partner, or null when there is none. onIntimacyAdded
     * and the own-relation refresh in getIntimacyInfo set it. onIntimacyDissolved and an empty
     * Couple refresh clear it.
     */
    private var myCpUid: Long? = null

    /**
     * 当前显示对话
     */
    private var currentDialog: BaseDialogFragment? = null

    // 当前是否正在处理挂起
    private var isHangingIntimacy = false

    /**
     * Set when a notice is polled from coupleNoticeQueue. It is cleared by onHangingIntimacyClick,
     * onReadReleaseNotifyClick, a skipped propose notice, or the no-activity path. While it is
     * true, showNextCoupleNoticeDialog returns at once, so only one notice dialog is open at a
     * time.
     */
    internal var isCoupleNoticeShowing = false

    /**
     * Same one-at-a-time guard for online float views. It is set in showNextCoupleOnlineNotice and
     * cleared only in the float view's self-removed callback.
     */
    internal var isCoupleOnlineShowing = false

    /**
     * FIFO of online pushes waiting for a float view; showNextCoupleOnlineNotice takes from its
     * head.
     */
    private var coupleOnlineQueue = LinkedList<CoupleOnlineNotify>()

    /**
     * FIFO of pending invite, break-up and proposal notices. A notice polled while no
     * FragmentActivity is on top is put back at the head, so it keeps its turn.
     */
    private var coupleNoticeQueue = LinkedList<PendingCoupleNotify>()

    /**
     * Keyed by intimacy level. initLevelConfig fills levels 1–12 from local lists, and
     * pullCoupleConfigs replaces any level the server returns.
     */
    private val levelConfigs = HashMap<Int, IntimacyConfig>()

    /**
     * Resolved from the network service on first use; every intimacy request in this class goes
     * through it.
     */
    private val coupleHttpService by lazy {
        App.instance.networkService.getService(CoupleHttpService::class.java)
    }

    val guardHttpService by lazy {
        App.instance.networkService.getService(GuardHttpService::class.java)
    }

    /**
     * Created on the first online notice; builds the float views shown by showCoupleOnlineNotice.
     */
    private val floatViewFactory by fastLazy { CoupleFloatViewFactory() }

    /**
     * Uids of the user's confirmed CP and friends. onIntimacyAdded, onIntimacyDissolved and the
     * own-relation refresh in getIntimacyInfo keep it current. getMyIntimacyUidSet hands out a
     * copy.
     */
    private val myIntimacyUidSet = HashSet<Long>()

    /**
     * Holds per-user intimacy lists from the batch lookups, keyed by getIntimacyCacheKey, so the
     * same uid and type are not fetched again while an entry is present.
     */
    private val intimacyInfoCache by lazy { TimeoutLruCache<String, List<IntimacyInfo>>() }

    /**
     * Subscribed in init like the other listeners; its onEvent has an empty body.
     */
    private val coupleNotifyListener = CoupleWeeklyCompleteSubscriber()

    /**
     * Each push listener follows one pattern: getEventKey names the channel, accept drops null
     * payloads, and onEvent hands the payload to a handler.
     */
    private val intimacyInviteNotify = object : EventListener<IntimacyInviteNotify> {
        override fun getEventKey(): String = "INTIMACY_INVITE_NOTIFY"

        override fun accept(data: IntimacyInviteNotify?): Boolean = data != null

        // Queues an Invite notice and tries to show it; see handleCoupleInviteNotify.
        override fun onEvent(data: IntimacyInviteNotify) {
            handleCoupleInviteNotify(data)
        }
    }

    /**
     * 亲密关系解除监听
     */
    private val intimacyDissolveNotify = object : EventListener<IntimacyDissolveNotify> {

        override fun getEventKey(): String = "INTIMACY_DISSOLVE_NOTIFY"

        override fun accept(data: IntimacyDissolveNotify?): Boolean = data != null

        // Updates local relation state and queues a BreakUp notice; see
        // handleCoupleReleasedNotify.
        override fun onEvent(data: IntimacyDissolveNotify) {
            handleCoupleReleasedNotify(data)
        }
    }

    /**
     * 亲密关系在线监听
     */
    private val intimacyOnlineNotify = object : EventListener<CoupleOnlineNotify> {

        override fun getEventKey(): String = "INTIMACY_ONLINE_NOTIFY"

        override fun accept(data: CoupleOnlineNotify?): Boolean = data != null

        // Adds the push to coupleOnlineQueue; see handleCoupleOnlineNotify.
        override fun onEvent(data: CoupleOnlineNotify) {
            handleCoupleOnlineNotify(data)
        }
    }

    /**
     * 上下麦监听
     */
    private val intimacyOnMicNotify = object : EventListener<IntimacyOnMicNotify> {

        override fun getEventKey(): String = "INTIMACY_ONMIC_NOTIFY"

        override fun accept(data: IntimacyOnMicNotify?): Boolean = data != null

        // Handled inside a coroutine started with launch, which only forwards the payload to
        // listeners.
        override fun onEvent(data: IntimacyOnMicNotify) {
            launch {
                handleIntimacyOnMicNotify(data)
            }
        }
    }

    /**
     * CP 进房监听
     */
    private val coupleEnterOnMicNotify = object : EventListener<CpRoomInfo> {
        // Channel for a CP entering a room; the payload is a CpRoomInfo.
        override fun getEventKey(): String = "URI_CP_ENTER_ROOM_NOTIFY"

        override fun accept(info: CpRoomInfo?): Boolean = info != null

        // Forwarded to listeners as onCoupleEnterRoom inside a launched coroutine.
        override fun onEvent(data: CpRoomInfo) {
            launch {
                handleCoupleEnterOnMicNotify(data)
            }
        }
    }

    /**
     * Cp求婚监听
     */
    private val cpProposalNotify = object : EventListener<Any> {

        override fun getEventKey(): String = "URI_CP_PROPOSAL_NOTIFY"

        // Unlike the other listeners, this accepts any payload, null included. The payload is
        // never read, because showCoupleProposeDialog fetches the proposal state from the server
        // again.
        override fun accept(info: Any?): Boolean = true

        override fun onEvent(data: Any) {
            showCoupleProposeDialog()
        }
    }

    /**
     * Cp婚礼监听
     */
    private val coupleWeddingStartNotify = object : EventListener<CpWeddingMessageContent> {

        // Channel for a wedding start; the payload must carry at least two users, or
        // showCoupleWeddingStartDialog shows nothing.
        override fun getEventKey(): String = "START_CP_WEEDING_NOTIFY"

        override fun accept(info: CpWeddingMessageContent?): Boolean = info != null

        override fun onEvent(data: CpWeddingMessageContent) {
            launch {
                handleCoupleWeddingStartNotify(data)
            }
        }
    }

    /**
     * CP 等级升级监听
     */
    private val coupleLevelUpNotify = object : EventListener<CoupleLevelUpNotify> {

        override fun getEventKey(): String = "CP_LEVEL_UP_NOTIFY"

        override fun accept(notify: CoupleLevelUpNotify?): Boolean = notify != null

        // EmotionModule.initEmotion runs before the level-up dialog is requested.
        override fun onEvent(data: CoupleLevelUpNotify) {
            EmotionModule.initEmotion()
            handleCoupleLevelUpNotify(data)
        }
    }

    /**
     * Created on first access in init and registered there; each resumed activity retries the
     * notice queue.
     */
    val activityLifecycleCallback by lazy { CoupleActivityLifecycleCallback() }

    /**
     * Local level configs are filled first, so getLevelConfig already answers for levels 1–12
     * before any push or server config arrives.
     */
    init {
        initLevelConfig()
        App.instance.networkService.subscribe(intimacyInviteNotify)
        App.instance.networkService.subscribe(intimacyDissolveNotify)
        App.instance.networkService.subscribe(intimacyOnlineNotify)
        App.instance.networkService.subscribe(intimacyOnMicNotify)
        App.instance.networkService.subscribe(coupleEnterOnMicNotify)
        App.instance.networkService.subscribe(coupleNotifyListener)
        App.instance.networkService.subscribe(cpProposalNotify)
        App.instance.networkService.subscribe(coupleWeddingStartNotify)
        App.instance.networkService.subscribe(coupleLevelUpNotify)
        // Registers the resume hook that retries pending notices when an activity comes to the
        // front.
        AppUtil.addActivityLifecycleListener(activityLifecycleCallback)
    }

    /**
     * 用本地资源初始化 1~12 级的配置
     */
    fun initLevelConfig() {
        // Levels 1 through 12. Each level reads list slot level−1, so level 5 uses index 4. Each
        // resource list must have at least 12 entries, or indexing throws
        // IndexOutOfBoundsException.
        for (level in 1 until 13) {
            val index = level - 1
            // The self background URL uses coupleImagePrefix and the other image URLs use
            // coupleResPrefix. Gradient modes and the enter-room effect are stored as raw list
            // values.
            levelConfigs[level] = IntimacyConfig(
                level = level,
                pInviteBgUrl = "$coupleResPrefix${inviteBgList[index]}",
                pSelfBgUrl = "$coupleImagePrefix${selfBgList[index]}",
                fItemBorderUrl = "$coupleResPrefix${itemBorderList[index]}",
                nPBorderUrl = "$coupleResPrefix${npBorderList[index]}",
                couplesBorderUrl = "$coupleResPrefix${couplesBorderList[index]}",
                couplesBgUrl = "$coupleResPrefix${couplesBgList[index]}",
                textGradientMode = textGradientList[index],
                secondGradientMode = secondGradientList[index],
                enterRoomEffect = enterRoomEffectList[index]
            )
        }
    }

    /**
     * Runs after an invite is accepted successfully. The uid joins the intimacy set, a Couple type
     * also makes it myCpUid, then every listener gets onIntimacyAdded.
     */
    private fun onIntimacyAdded(uid: Long, type: Int) {
        myIntimacyUidSet.add(uid)
        if (type == CoupleType.Couple.type) {
            myCpUid = uid
        }
        dispatch { it.onIntimacyAdded(uid, type) }
    }

    /**
     * Mirror of onIntimacyAdded. It runs after a successful dissolve request or a dissolve push. A
     * Couple type clears myCpUid whichever uid it held.
     */
    private fun onIntimacyDissolved(uid: Long, type: Int) {
        myIntimacyUidSet.remove(uid)
        if (type == CoupleType.Couple.type) {
            myCpUid = null
        }
        dispatch { it.onIntimacyDissolved(uid, type) }
    }

    /**
     * Joins uid and numeric type with an underscore; for example, uid 1001 with type 2 gives
     * "1001_2".
     */
    private fun getIntimacyCacheKey(uid: Long, type: CoupleType): String {
        return "${uid}_${type.type}"
    }

    /**
     * Success results pass through unchanged, and failures are rebuilt with the error run through
     * wrapError. Most request methods below follow this pattern.
     */
    override suspend fun getCommonActivityRewardInfo(req: CommonActivityRewardReq): Rlt<BaseRes<CommonActivityRewardInfo>> {
        return when (val rlt = coupleHttpService.getCommonActivityRewardInfo(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    /**
     * Looks up confirmed Couple-type relations for uid and returns the first couple entry. A null
     * data body or an empty couple list gives a CommonDataNullError failure, and a request failure
     * is returned as is.
     */
    override suspend fun getCp(uid: Long): Rlt<CoupleUserInfo> {
        return when (val rlt = coupleManager.getIntimacyInfo(
            uid,
            CoupleType.Couple.type,
            IntimacyStatus.Confirmed.status
        )) {
            is Rlt.Success -> {
                // getOrNull(0) keeps an empty list from throwing; further couple entries are
                // ignored.
                val cp = rlt.data.data?.couples?.getOrNull(0)
                if (cp != null) {
                    Rlt.Success(cp)
                } else {
                    Rlt.Failure(CommonDataNullError())
                }
            }

            is Rlt.Failure -> rlt
        }
    }

    override fun getLevelName(level: Int, subLevel: Int): String {
        return CoupleLevelUtils.getLevelName(level, subLevel)
    }

    override fun getLevelIconUrl(level: Int): String {
        return CoupleLevelUtils.getLevelIconUrl(level)
    }

    override fun getLevelBgUrl(level: Int): String {
        return CoupleLevelUtils.getLevelBgUrl(level)
    }

    /**
     * Levels above 12 with no entry fall back to level 12, so level 15 gets the level-12 config
     * unless pullCoupleConfigs stored a level 15. Level 0 or negative levels with no entry return
     * null.
     */
    override fun getLevelConfig(level: Int): IntimacyConfig? {
        val config = levelConfigs[level]
        if (config == null && level > 12) {
            return levelConfigs[12]
        }
        return config
    }

    override fun getMyCpUid(): Long? = myCpUid

    /**
     * Starts the lookup for the current user and discards the result.
     */
    override fun getMyCpAndFriends() {
        launch {
            getCpAndFriends(ProfileModule.getCurrentUid())
        }
    }

    /**
     * Looks up confirmed relations for uid without passing a type. The first couple entry, the
     * friend list (empty when null) and friendPosition go into one CpAndFriendInfo. A null data
     * body gives CommonDataNullError.
     */
    override suspend fun getCpAndFriends(uid: Long): Rlt<CpAndFriendInfo> {
        return when (val rlt = coupleManager.getIntimacyInfo(uid, status = IntimacyStatus.Confirmed.status)) {
            is Rlt.Success -> {
                val res = rlt.data.data
                if (res != null) {
                    Rlt.Success(
                        CpAndFriendInfo(
                            res.couples?.getOrNull(0),
                            res.friends ?: emptyList(),
                            res.friendPosition
                        )
                    )
                } else {
                    Rlt.Failure(CommonDataNullError())
                }
            }

            is Rlt.Failure -> rlt
        }
    }

    /**
     * Sends the user's answer to a pending invite. Local state changes only after the server
     * accepts the request.
     */
    override suspend fun hangingIntimacy(req: HangingIntimacyRequest, otherUid: Long): Rlt<BaseRes<Any>> =
        withContext(coroutineContext) {
            when (val rlt = coupleHttpService.hangingIntimacy(req)) {
                is Rlt.Success -> {
                    // Only an Accept answer adds otherUid with req.type; a Reject leaves local
                    // state untouched.
                    if (req.status == CoupleHangingStatus.Accept.status) {
                        onIntimacyAdded(otherUid, req.type)
                    }
                    rlt
                }

                is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
            }
        }

    override suspend fun cpProposalIm(req: CpProposalImRequest): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.proposeCpIm(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    /**
     * Unlike most request methods, the result is returned as is, with no wrapError on failure.
     */
    override suspend fun reportIntimacyOnMicTime(uidList: List<Long>, roomId: Long): Rlt<Any> {
        return coupleHttpService.reportIntimacyOnMicTime(ReportIntimacyOnMicTimeReq(uidList, roomId))
    }

    /**
     * Returns a new HashSet, so callers cannot change the live set and later changes do not show
     * up in the copy they hold.
     */
    override suspend fun getMyIntimacyUidSet(): Set<Long> = withContext(coroutineContext) {
        val uidSet = HashSet<Long>()
        uidSet.addAll(myIntimacyUidSet)
        uidSet
    }

    override suspend fun getGuardianList(req: GuardianListReq): Rlt<BaseRes<GuardianListRes>> {
        return when (val rlt = guardHttpService.getGuardianList(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun inviteIntimacy(req: InviteIntimacyRequest): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.inviteIntimacyV2(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun updateCpUsingRing(req: CpUsingRingReq): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.updateCpUsingRing(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun getCpWeeklyRankBoard(req: CpWeeklyRankBoardReq): Rlt<BaseRes<CpWeeklyRankBoard>> {
        return when (val rlt = coupleHttpService.getCpWeeklyRankBoard(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun inviteProposal(req: ProposalReq): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.inviteProposal(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun getCpFerrisWheel(): Rlt<BaseRes<List<CpFerrisWheel>>> {
        return when (val rlt = coupleHttpService.getCpFerrisWheel()) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun replyProposal(req: ReplyProposalRequest): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.replyProposal(req)) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    /**
     * Dissolves a relation on the server. Local state is updated through onIntimacyDissolved only
     * on success; on failure the wrapped error is returned and local state is kept.
     */
    override suspend fun dissolveIntimacy(req: DissolveIntimacyReq, otherUid: Long): Rlt<BaseRes<Any>> =
        withContext(coroutineContext) {
            when (val rlt = coupleHttpService.dissolveIntimacy(req)) {
                is Rlt.Success -> {
                    onIntimacyDissolved(otherUid, req.type)
                    rlt
                }

                is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
            }
        }

    override suspend fun getCpRankingRewards(): Rlt<BaseRes<List<CoupleRankItem>>> {
        return when (val rlt = coupleHttpService.getCpRankingRewards()) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun unlockFriendPosition(): Rlt<BaseRes<Any>> {
        return when (val rlt = coupleHttpService.unlockFriendPosition()) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    override suspend fun getCpUserLevelRewards(): Rlt<BaseRes<List<CpUserLevelReward>>> {
        return when (val rlt = coupleHttpService.getCpUserLevelRewards()) {
            is Rlt.Success -> rlt
            is Rlt.Failure -> Rlt.Failure(wrapError(rlt.error))
        }
    }

    /**
     * Sends online as 1 or 0. A failure is returned without wrapError. Local state is refreshed
     * only when the lookup is the current user's own confirmed relations; lookups of other uids or
     * other statuses change nothing locally.
     */
    override suspend fun getIntimacyInfo(
        uid: Long,
        type: Int?,
        status: Int,
        online: Boolean
    ): Rlt<BaseRes<IntimacyInfoRes>> = withContext(coroutineContext) {
        val rlt = coupleHttpService.getIntimacyInfo(uid, type, status, if (online) 1 else 0)
        if (rlt is Rlt.Success) {
            // 只在拉取自己已确认的关系时刷新本地缓存
            if (uid == ProfileModule.getCurrentUid() && status == IntimacyStatus.Confirmed.status) {
                val cp = rlt.data.data?.couples?.getOrNull(0)
                val friendList = rlt.data.data?.friends ?: emptyList()
                // A request for all types (type null) wipes the local CP uid and intimacy set
                // before refilling them. A Couple request with no CP clears only the CP uid. Other
                // typed requests only add to the existing set, so entries from other types survive.
                if (type == null) {
                    // Example: with type null, a prior set {7}, couples [5] and friends [6], the
                    // set becomes {5, 6} and myCpUid becomes 5.
                    myCpUid = null
                    myIntimacyUidSet.clear()
                } else if (type == CoupleType.Couple.type && cp == null) {
                    // Example: set {7, 8} with myCpUid 7 and a Couple request that returns no
                    // couple leaves {8} and a null myCpUid.
                    myCpUid?.let { myIntimacyUidSet.remove(it) }
                    myCpUid = null
                }
                // A returned CP always becomes myCpUid and joins the set, whatever type was asked
                // for.
                if (cp != null) {
                    myCpUid = cp.uid
                    myIntimacyUidSet.add(cp.uid)
                }
                for (friend in friendList) {
                    myIntimacyUidSet.add(friend.uid)
                }
            }
        }
        rlt
    }

    /**
     * Batch lookup by uid for one type. With useCache, uids that have a cache entry are answered
     * from it and only the rest are requested in a single call. For example, [1, 2, 3] with 2
     * cached requests [1, 3].
     */
    override suspend fun getIntimacyInfo(
        uidList: List<Long>,
        type: CoupleType,
        useCache: Boolean
    ): Map<Long, List<IntimacyInfo>> = withContext(coroutineContext) {
        val result = HashMap<Long, List<IntimacyInfo>>()
        val requestUids = ArrayList<Long>()
        for (uid in uidList) {
            // Without useCache every uid is requested, though the response still refreshes the
            // cache.
            val cached = if (useCache) intimacyInfoCache.get(getIntimacyCacheKey(uid, type)) else null
            if (cached != null) {
                result[uid] = cached
            } else {
                requestUids.add(uid)
            }
        }
        // When every uid is cached, no request is made.
        if (requestUids.isNotEmpty()) {
            val rlt = coupleHttpService.getIntimacyInfoListByUid(requestUids, type.type)
            // On failure, uncached uids are simply missing from the map. Uids missing from a
            // successful response are neither cached nor present, unlike loadIntimacyInfoMap.
            if (rlt is Rlt.Success) {
                rlt.data.data?.forEach { entry ->
                    intimacyInfoCache.put(getIntimacyCacheKey(entry.key, type), entry.value)
                    result[entry.key] = entry.value
                }
            }
        }
        result
    }

    /**
     * Replaces local level configs with the server's, keyed by each config's own level field
     * rather than the map key. A failure is only logged, so the configs from initLevelConfig stay
     * in use.
     */
    override fun pullCoupleConfigs() {
        launch {
            val rlt = coupleHttpService.getIntimacyConfigInfo()
            if (rlt is Rlt.Success) {
                rlt.data.data?.forEach { entry ->
                    val config = entry.value
                    levelConfigs[config.level] = config
                    // The gradient modes and enter-room effect from the server are overwritten
                    // from the local lists at slot level−1. getOrNull makes levels outside the
                    // lists, such as 14, get null for these three fields.
                    levelConfigs[config.level]?.textGradientMode = textGradientList.getOrNull(config.level - 1)
                    levelConfigs[config.level]?.secondGradientMode = secondGradientList.getOrNull(config.level - 1)
                    levelConfigs[config.level]?.enterRoomEffect = enterRoomEffectList.getOrNull(config.level - 1)
                }
            }
            if (rlt is Rlt.Failure) {
                Log.e("tag_couple", "pullCoupleConfigs: " + rlt.error.exception)
            }
        }
    }

    /**
     * Two lookups run in sequence. Unconfirmed relations become Invite notices, with couples as
     * Couple type and friends as Friend type. Then confirmed couples are checked for proposals
     * awaiting this user's answer.
     */
    override fun pullOfflineInvite() {
        launch {
            val unConfirmRlt = getIntimacyInfo(
                ProfileModule.getCurrentUid(),
                status = IntimacyStatus.UnConfirm.status
            )
            if (unConfirmRlt is Rlt.Success) {
                unConfirmRlt.data.data?.couples?.forEach {
                    addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.Invite, CoupleType.Couple, it))
                }
                unConfirmRlt.data.data?.friends?.forEach {
                    addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.Invite, CoupleType.Friend, it))
                }
                // Called after each batch. While a notice is already showing it returns at once,
                // so the second call only starts a dialog if the first showed nothing.
                showNextCoupleNoticeDialog()
            }
            // As a confirmed lookup of the user's own uid, this also refreshes myCpUid and the
            // intimacy set through getIntimacyInfo.
            val confirmedRlt = getIntimacyInfo(
                ProfileModule.getCurrentUid(),
                status = IntimacyStatus.Confirmed.status
            )
            if (confirmedRlt is Rlt.Success) {
                confirmedRlt.data.data?.couples?.forEach {
                    // 对方已求婚但自己尚未回应
                    if (it.status == LoveHouseType.Proposed.status && it.proposalUid != ProfileModule.getCurrentUid()) {
                        addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.Proposed, CoupleType.Couple, it))
                    }
                }
                showNextCoupleNoticeDialog()
            }
        }
    }

    /**
     * On a proposal push, every confirmed couple entry is queued as a Proposed notice, without the
     * proposer check of pullOfflineInvite. showProposeNotice still decides whether each one is
     * shown. The queue is retried even when the lookup fails.
     */
    private fun showCoupleProposeDialog() {
        launch {
            val rlt = getIntimacyInfo(ProfileModule.getCurrentUid(), status = IntimacyStatus.Confirmed.status)
            if (rlt is Rlt.Success) {
                rlt.data.data?.couples?.forEach {
                    addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.Proposed, CoupleType.Couple, it))
                }
            }
            showNextCoupleNoticeDialog()
        }
    }

    override fun showNoIntimacyRemindDialog(uid: Long, blockType: IntimacyBlockType) {
        // Runs noIntimacyRemindDialogCoroutine inside a launched coroutine and passes this manager
        // to it.
        launch { noIntimacyRemindDialogCoroutine(uid, blockType, this@CoupleManager) }
    }

    /** The reminded user is to be invited: the user chooses the relation to invite them to. */
    internal fun onNoIntimacyInviteConfirmed(userInfo: UserInfo) {
        showChooseInviteTypeDialog(userInfo)
    }

    /**
     * Notices are dropped when CoupleService.isEnabled() is false, so nothing is ever queued for a
     * disabled feature.
     */
    private fun addCoupleNotice(notice: PendingCoupleNotify) {
        if (!CoupleService.isEnabled()) {
            return
        }
        coupleNoticeQueue.add(notice)
    }

    /**
     * 尝试显示下一个 CP 通知弹窗
     */
    private fun showNextCoupleNoticeDialog() {
        // One notice at a time. Callers that reach this while a dialog is up leave their notice
        // queued until a button handler or an activity resume calls it again.
        if (isCoupleNoticeShowing) {
            return
        }
        // An empty queue returns null from poll and ends the call.
        val notice = coupleNoticeQueue.poll() ?: return
        // The flag is set before the coroutine starts, so another call in between cannot poll a
        // second notice.
        isCoupleNoticeShowing = true
        // Dialogs need the main thread and the current FragmentActivity's fragment manager.
        launch(Dispatcher.main()) {
            val activity = AppUtil.currentActivity() as? FragmentActivity
            // With no FragmentActivity on top, the flag is released and the notice goes back to
            // the head of the queue: the next activity's resume shows it.
            if (activity == null) {
                isCoupleNoticeShowing = false
                coupleNoticeQueue.addFirst(notice)
                return@launch
            }
            // Each branch stores its dialog in currentDialog so a button handler can dismiss it; a
            // skipped propose notice releases the flag instead.
            when (notice.notifyType) {
                CoupleNotifyType.Invite -> showInviteNotice(notice.coupleType, notice.userInfo, activity)
                CoupleNotifyType.BreakUp -> showBreakupNotice(notice.coupleType, notice.userInfo, activity)
                CoupleNotifyType.Proposed -> showProposeNotice(notice.userInfo, activity)
            }
        }
    }

    /**
     * Runs in a coroutine so queue handling happens there rather than on the push callback.
     */
    private fun handleCoupleInviteNotify(notify: IntimacyInviteNotify) {
        launch {
            // A null coupleType ends the coroutine before anything is queued, so that invite is
            // dropped.
            addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.Invite, notify.coupleType ?: return@launch, notify.userInfo))
            showNextCoupleNoticeDialog()
        }
    }

    /**
     * Local relation state is updated from notify.type before the coupleType check, so a break-up
     * is recorded even when no notice is queued for it.
     */
    private fun handleCoupleReleasedNotify(notify: IntimacyDissolveNotify) {
        launch {
            onIntimacyDissolved(notify.userInfo.uid, notify.type)
            addCoupleNotice(PendingCoupleNotify(CoupleNotifyType.BreakUp, notify.coupleType ?: return@launch, notify.userInfo))
            showNextCoupleNoticeDialog()
        }
    }

    /**
     * Forwards the on-mic push to every registered listener.
     */
    private fun handleIntimacyOnMicNotify(notify: IntimacyOnMicNotify) {
        dispatch { it.onIntimacyOnMic(notify) }
    }

    /**
     * Forwards the room info to every listener as onCoupleEnterRoom.
     */
    private fun handleCoupleEnterOnMicNotify(info: CpRoomInfo) {
        dispatch { it.onCoupleEnterRoom(info) }
    }

    /**
     * Shown in a fresh main-thread CoroutineScope rather than the manager's own. The dialog is
     * skipped when no FragmentActivity is on top.
     */
    private fun handleCoupleLevelUpNotify(notify: CoupleLevelUpNotify) {
        CoroutineScope(Dispatcher.main()).launch {
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            CoupleLevelUpDialog.newInstance(notify).show(activity.supportFragmentManager)
        }
    }

    /**
     * Passes the push straight to showCoupleWeddingStartDialog.
     */
    private fun handleCoupleWeddingStartNotify(notify: CpWeddingMessageContent) {
        showCoupleWeddingStartDialog(notify)
    }

    /**
     * Needs at least two users: a null or shorter list returns before any UI work. Only the first
     * two users are shown, and a missing avatar url becomes an empty string.
     */
    fun showCoupleWeddingStartDialog(notify: CpWeddingMessageContent) {
        val userList = notify.cpUserInfo
        if ((userList?.size ?: 0) < 2) {
            return
        }
        launch(Dispatcher.main()) {
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            // The !! is covered by the size check above, which rules out a null list.
            val dialog = CpCommonDialog.CpCommonDialogBuilder()
                .setUserList(
                    arrayListOf(
                        CPUserInfo(userList!![0].name, userList[0].uid, userList[0].url ?: ""),
                        CPUserInfo(userList[1].name, userList[1].uid, userList[1].url ?: "")
                    )
                )
                .setConfirmListener { checkEnterWeddingRoom(activity, notify.roomId) }
                .build()
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * PK 中不能直接切换到婚礼房，提示后进入小屋房间
     */
    internal fun checkEnterWeddingRoom(activity: FragmentActivity, roomId: Long): Boolean {
        // During a team PK, it shows a toast, routes to "/room" with the roomId and the LOVE_HOUSE
        // join source, and returns false. Otherwise it returns true without navigating.
        if (PKModule.isTeamPKing()) {
            ToastUtil.showToastText(ResourceUtils.getString(AppR.string.pk_ing_change_wedding_room_tip))
            Router.build(activity, "/room")
                .putExtra("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.LOVE_HOUSE.from))
                .start()
            return false
        }
        return true
    }

    /**
     * The invite request runs in the manager's coroutine and the result toast on the main thread.
     * Success shows tipMessage, and failure shows the error.
     */
    internal fun sendInviteAndTip(inviteUid: Long, coupleType: CoupleType, tipMessage: String) {
        launch {
            val rlt = inviteIntimacy(InviteIntimacyRequest(inviteUid, coupleType.type))
            withContext(Dispatcher.main()) {
                if (rlt is Rlt.Success) {
                    ToastUtil.showToastText(tipMessage)
                } else if (rlt is Rlt.Failure) {
                    ToastUtil.showErrorMessage(rlt.error)
                }
            }
        }
    }

    /**
     * Only a failure is shown to the user. On success, dissolveIntimacy has already updated local
     * state and told listeners.
     */
    internal fun relieveIntimacyAndTip(intimacyId: String, type: CoupleType, otherUid: Long) {
        launch {
            val rlt = dissolveIntimacy(DissolveIntimacyReq(intimacyId, type.type), otherUid)
            withContext(Dispatcher.main()) {
                if (rlt is Rlt.Failure) {
                    ToastUtil.showErrorMessage(rlt.error)
                }
            }
        }
    }

    /**
     * The friend invite is sent only after the slot unlock succeeds; a failed unlock shows its
     * error and sends nothing.
     */
    private fun unlockPositionAndInviteFriend(inviteUid: Long) {
        launch {
            val rlt = unlockFriendPosition()
            withContext(Dispatcher.main()) {
                if (rlt is Rlt.Success) {
                    sendInviteAndTip(
                        inviteUid,
                        CoupleType.Friend,
                        ResourceUtils.getString(R.string.couple_invited_sent)
                    )
                } else if (rlt is Rlt.Failure) {
                    ToastUtil.showErrorMessage(rlt.error)
                }
            }
        }
    }

    /**
     * Answers an invite notice. isHangingIntimacy makes a second tap during an open request return
     * with no effect.
     */
    private fun onHangingIntimacyClick(
        otherUid: Long,
        intimacyId: String,
        status: CoupleHangingStatus,
        type: CoupleType
    ) {
        launch {
            if (isHangingIntimacy) {
                return@launch
            }
            isHangingIntimacy = true
            val rlt = hangingIntimacy(HangingIntimacyRequest(intimacyId, status.status, type.type), otherUid)
            // Both flags are released whatever the result, so the notice is consumed even when the
            // request fails and is not queued again.
            isHangingIntimacy = false
            isCoupleNoticeShowing = false
            withContext(Dispatcher.main()) {
                // Dismisses the invite dialog saved by showInviteNotice on the main thread.
                currentDialog?.dismiss()
                currentDialog = null
                if (rlt is Rlt.Failure) {
                    ToastUtil.showErrorMessage(rlt.error)
                }
            }
            // Moves the notice queue on now that isCoupleNoticeShowing is false.
            showNextCoupleNoticeDialog()
        }
    }

    /**
     * Button handler for break-up and propose dialogs: it releases the notice flag, dismisses the
     * dialog on the main thread, then shows the next notice.
     */
    private fun onReadReleaseNotifyClick() {
        launch {
            isCoupleNoticeShowing = false
            withContext(Dispatcher.main()) {
                currentDialog?.dismiss()
                currentDialog = null
            }
            showNextCoupleNoticeDialog()
        }
    }

    /**
     * Lets the user pick a relation type for an invite. Couple is listed first and preselected,
     * and Friend second.
     */
    private fun showChooseInviteTypeDialog(inviterUserInfo: UserInfo) {
        launch(Dispatcher.main()) {
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            val recyclerView = RecyclerView(activity)
            val adapter = MultiTypeListAdapter<CoupleTypeData>()
            adapter.register(CoupleTypeData::class.java, CoupleTypeAdapter(InviteTypeSelectListener(adapter)))
            adapter.submitList(
                listOf(
                    CoupleTypeData(CoupleType.Couple, true),
                    CoupleTypeData(CoupleType.Friend, false)
                )
            )
            recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(LinearSpaceItemDecoration(ScreenUtils.dp2px(8f)))
            val dialog = CommonDialog.Builder()
                .setThemeColor(CommonThemeColor.RED.value)
                .setTopIcon(AppR.drawable.couple_become_dialog_top_ic)
                .setTitle(ResourceUtils.getString(R.string.couple_invite_type_tip))
                .setTitleColor(AppR.color.color_FFEC395A)
                .setContentView(recyclerView)
                .setPositiveText(ResourceUtils.getString(AppR.string.common_invite))
                .setCancelable(true)
                .setOnPositiveClick {
                    // Uses the first selected row; if none is selected, the positive button does
                    // nothing.
                    adapter.getTypedCurrentList().firstOrNull { it.isSelected }?.let {
                        onInviteTypeDialogConfirmClick(inviterUserInfo, it.coupleType)
                    }
                }
                .setCanceledOnTouchOutside(true)
                .build()
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * Checks both users' relations before inviting. The two lookups run concurrently with async,
     * and both must succeed, or the coroutine ends silently with no toast.
     */
    private fun onInviteTypeDialogConfirmClick(inviteUserInfo: UserInfo, type: CoupleType) {
        launch {
            val myCpAndFriendInfoRltDef = async { getCpAndFriends(ProfileModule.getCurrentUid()) }
            val othersCpAndFriendInfoRltDef = async { getCpAndFriends(inviteUserInfo.uid) }
            val myCpAndFriendInfoRlt = myCpAndFriendInfoRltDef.await()
            val othersCpAndFriendInfoRlt = othersCpAndFriendInfoRltDef.await()
            var myCpAndFriendInfo: CpAndFriendInfo? = null
            var othersCpAndFriendInfo: CpAndFriendInfo? = null
            if (myCpAndFriendInfoRlt is Rlt.Success && othersCpAndFriendInfoRlt is Rlt.Success) {
                myCpAndFriendInfo = myCpAndFriendInfoRlt.data
                othersCpAndFriendInfo = othersCpAndFriendInfoRlt.data
            }
            withContext(Dispatcher.main()) {
                val myInfo = myCpAndFriendInfo ?: return@withContext
                val othersInfo = othersCpAndFriendInfo ?: return@withContext
                // For a Couple invite: an existing CP of my own leads to the dissolve reminder, a
                // CP on the other side offers a friend invite instead, and otherwise the couple
                // invite is sent.
                if (type == CoupleType.Couple) {
                    val myCp = myInfo.cp
                    if (myCp != null) {
                        showInviteNewCpRemind(myCp)
                    } else if (othersInfo.cp != null) {
                        onInviteOtherHasCp(myInfo, inviteUserInfo)
                    } else {
                        sendInviteAndTip(
                            inviteUserInfo.uid,
                            CoupleType.Couple,
                            ResourceUtils.getString(R.string.couple_invited_sent)
                        )
                    }
                } else {
                    // A Friend invite goes through the slot check in onConfirmInviteFriend.
                    onConfirmInviteFriend(myInfo, inviteUserInfo)
                }
            }
        }
    }

    /**
     * Runs on the main thread from onInviteTypeDialogConfirmClick. It shows the invitee's avatar,
     * short id and name, and the positive button sends a friend invite instead.
     */
    private fun onInviteOtherHasCp(myCpAndFriendInfo: CpAndFriendInfo, otherUserInfo: UserInfo) {
        val activity = AppUtil.currentActivity() as? FragmentActivity ?: return
        val binding = CoupleUserInfoLayoutBinding.inflate(LayoutInflater.from(activity))
        binding.ivAvatar.setImageUrl(otherUserInfo.url)
        binding.tvId.text = ResourceUtils.getString(AppR.string.common_short_id, otherUserInfo.uid)
        binding.tvName.text = otherUserInfo.name
        val dialog = CommonDialog.Builder()
            .setThemeColor(CommonThemeColor.RED.value)
            .setTopIcon(AppR.drawable.couple_become_dialog_top_ic)
            .setTitle(ResourceUtils.getString(AppR.string.common_remind))
            .setTitleColor(AppR.color.color_FFEC395A)
            .setMessage(ResourceUtils.getString(R.string.couple_invite_others_has_cp))
            .setContentView(binding.root)
            .setOnPositiveClick { onConfirmInviteFriend(myCpAndFriendInfo, otherUserInfo) }
            .setCancelable(true)
            .setCanceledOnTouchOutside(false)
            .build()
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Checks free friend slots. For example, 5 friends with friendMaxNum 5 leads to the unlock
     * dialog, while 4 of 5 sends the friend invite at once.
     */
    private fun onConfirmInviteFriend(myCpAndFriendInfo: CpAndFriendInfo, inviteUserInfo: UserInfo) {
        // 好友位已满，需要先解锁位置
        if (myCpAndFriendInfo.friendList.size >= myCpAndFriendInfo.friendMaxNum) {
            // The unlock dialog's positive button runs unlockPositionAndInviteFriend, which
            // unlocks a slot and then invites.
            launch(Dispatcher.main()) {
                val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
                val dialog = CommonDialog.Builder()
                    .setThemeColor(CommonThemeColor.RED.value)
                    .setTopIcon(R.drawable.couple_unlock_dialog_top_ic)
                    .setTitle(ResourceUtils.getString(R.string.couple_unlock_position))
                    .setTitleColor(AppR.color.color_FFEC395A)
                    .setMessage(ResourceUtils.getString(R.string.couple_unlock_and_invite_friend, "20,000"))
                    .setOnPositiveClick { unlockPositionAndInviteFriend(inviteUserInfo.uid) }
                    .setCancelable(true)
                    .build()
                dialog.show(activity.supportFragmentManager)
            }
            return
        }
        sendInviteAndTip(
            inviteUserInfo.uid,
            CoupleType.Friend,
            ResourceUtils.getString(R.string.couple_invited_sent)
        )
    }

    /**
     * Reminds the user that they already have a CP. The positive button carries the cancel text
     * and only closes the dialog; the negative button dissolves the current CP. Back press and
     * outside taps do not close it.
     */
    private fun showInviteNewCpRemind(info: CoupleUserInfo) {
        val activity = AppUtil.currentActivity() as? FragmentActivity ?: return
        val binding = CoupleUserInfoLayoutBinding.inflate(LayoutInflater.from(activity))
        binding.ivAvatar.setImageUrl(info.avatar)
        binding.tvId.text = ResourceUtils.getString(AppR.string.common_short_id, info.uid)
        binding.tvName.text = info.name
        val dialog = CommonDialog.Builder()
            .setThemeColor(CommonThemeColor.RED.value)
            .setTopIcon(R.drawable.couple_break_dialog_top_ic)
            .setTitle(ResourceUtils.getString(AppR.string.common_remind))
            .setTitleColor(AppR.color.color_FFEC395A)
            .setMessage(ResourceUtils.getString(R.string.couple_invite_others_self_has_cp))
            .setContentView(binding.root)
            .setPositiveText(ResourceUtils.getString(AppR.string.commonui_cancel))
            .setNegativeText(ResourceUtils.getString(AppR.string.common_relieve))
            .setOnNegativeClick { relieveIntimacyAndTip(info.intimacyId, CoupleType.Couple, info.uid) }
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build()
        dialog.show(activity.supportFragmentManager)
    }

    /**
     * Accept and reject both go through onHangingIntimacyClick with the notice's intimacyId and
     * type. The dialog is saved in currentDialog so that handler can dismiss it after the request.
     */
    private fun showInviteNotice(type: CoupleType, info: CoupleUserInfo, activity: FragmentActivity) {
        val typeName = CoupleLevelUtils.getTypeName(type)
        val cpDialog = CpCommonDialog.CpCommonDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.couple_form, typeName))
            .setMessage(ResourceUtils.getString(R.string.couple_invite_you_message, typeName))
            .setConfirmText(ResourceUtils.getString(AppR.string.common_accept))
            .setCancelText(ResourceUtils.getString(AppR.string.common_reject))
            .setShowCancel(true)
            .setUserList(arrayListOf(CPUserInfo(info.name, info.uid, info.avatar ?: "")))
            .setConfirmListener {
                onHangingIntimacyClick(info.uid, info.intimacyId, CoupleHangingStatus.Accept, type)
            }
            .setCancelListener {
                onHangingIntimacyClick(info.uid, info.intimacyId, CoupleHangingStatus.Reject, type)
            }
            .build()
        currentDialog = cpDialog
        cpDialog.show(activity.supportFragmentManager)
    }

    /**
     * Confirm-only dialog whose button goes through onReadReleaseNotifyClick to release the queue.
     */
    private fun showBreakupNotice(type: CoupleType, info: CoupleUserInfo, activity: FragmentActivity) {
        val typeName = CoupleLevelUtils.getTypeName(type)
        val cpDialog = CpCommonDialog.CpCommonDialogBuilder()
            .setTitle(ResourceUtils.getString(R.string.couple_breakup_notice))
            .setMessage(ResourceUtils.getString(R.string.couple_breakup_tip, typeName))
            .setConfirmText(ResourceUtils.getString(AppR.string.commonui_confirm))
            .setShowCancel(false)
            .setUserList(arrayListOf(CPUserInfo(info.name, info.uid, info.avatar ?: "")))
            .setConfirmListener { onReadReleaseNotifyClick() }
            .build()
        currentDialog = cpDialog
        cpDialog.show(activity.supportFragmentManager)
    }

    /**
     * The partner proposed: at most three times a day for the same proposer
     * (LoveHouseLocaleService); "go to see" opens the love house. Otherwise the notice is dropped.
     */
    private fun showProposeNotice(info: CoupleUserInfo, activity: FragmentActivity) {
        // A notice LoveHouseLocaleService refuses is skipped: the flag is released and the next
        // notice is tried at once, so the queue does not stall.
        if (!LoveHouseLocaleService.canShowProposeDialog(info.uid)) {
            isCoupleNoticeShowing = false
            showNextCoupleNoticeDialog()
            return
        }
        // The show is recorded before the dialog opens, so it counts even if the user never taps
        // it.
        LoveHouseLocaleService.recordProposeDialogShow(info.uid)
        val cpDialog = CpCommonDialog.Builder()
            .setUsers(listOf(CPUserInfo(info.name, info.uid, info.avatar ?: "")))
            .setTitle(ResourceUtils.getString(R.string.couple_wedding_begin))
            .setContent(ResourceUtils.getString(R.string.couple_proposal_invite_tips, info.name))
            .setConfirmText(ResourceUtils.getString(R.string.couple_go_to_see))
            .setConfirmListener {
                // Releases the queue before routing to the love house.
                onReadReleaseNotifyClick()
                Router.build(activity, "/love_house").start()
            }
            .build()
        currentDialog = cpDialog
        cpDialog.show(activity.supportFragmentManager)
    }

    /**
     * 亲密关系在线通知
     */
    private fun handleCoupleOnlineNotify(notify: CoupleOnlineNotify) {
        // Runs in a coroutine: the push joins the online queue, then the queue is tried.
        launch {
            coupleOnlineQueue.add(notify)
            showNextCoupleOnlineNotice()
        }
    }

    /**
     * Same one-at-a-time pattern as the notice queue: it returns while a float view is up, and
     * otherwise polls the head and sets the flag before showing.
     */
    internal fun showNextCoupleOnlineNotice() {
        if (isCoupleOnlineShowing) {
            return
        }
        val notify = coupleOnlineQueue.poll() ?: return
        isCoupleOnlineShowing = true
        showCoupleOnlineNotice(notify)
    }

    /**
     * Builds the online float view on the main thread, stamped with the current time.
     */
    fun showCoupleOnlineNotice(notify: CoupleOnlineNotify) {
        launch(Dispatcher.main()) {
            val floatView: BaseFloatView? = floatViewFactory.createFloatView(
                CoupleOnlineFloatData(2, notify.coupleUserInfo, System.currentTimeMillis())
            )
            // The callback is attached before the view is added. When the view removes itself, the
            // flag is released and the next queued online notice is shown.
            floatView?.setOnSelfRemovedCallback {
                launch {
                    isCoupleOnlineShowing = false
                    showNextCoupleOnlineNotice()
                }
            }
            (floatView as? CoupleOnlineFloatView)?.let {
                WindowManagerProxy.addView(it)
            }
        }
    }

    /**
     * Retries the notice queue on every resume, including notices put back because no
     * FragmentActivity was on top.
     */
    inner class CoupleActivityLifecycleCallback : ActivityLifecycleListener {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            showNextCoupleNoticeDialog()
        }
    }

    /**
     * Listens on the weekly-task-complete channel, accepts non-null payloads, and takes no action
     * on them.
     */
    class CoupleWeeklyCompleteSubscriber : EventListener<CoupleWeeklyCompleteNotify> {
        override fun getEventKey() = "URI_CP_WEEKLY_TASK_COMPLETE_NOTIFY"

        override fun accept(notify: CoupleWeeklyCompleteNotify?) = notify != null

        override fun onEvent(data: CoupleWeeklyCompleteNotify) {}
    }

    /**
     * Function object that looks up IntimacyApi from the network service each time it is invoked.
     */
    private object CoupleHttpServiceProvider : () -> IntimacyApi {

        override fun invoke() = App.instance.networkService.getService(IntimacyApi::class.java)
    }

    /**
     * Function object that looks up CpProtectApi from the network service each time it is invoked.
     */
    private object GuardHttpServiceProvider : () -> CpProtectApi {

        override fun invoke() = App.instance.networkService.getService(CpProtectApi::class.java)
    }

    /**
     * 一起上麦回调包装类。
     *
     * @property notify 上麦通知。
     */
    private class CoupleEnterOnMicAction(private val notify: CpRoomInfo) :
        (CoupleEnterOnMicListener) -> Unit {

        /**
         * 触发一起上麦回调。
         *
         * @param it 监听器。
         */
        override fun invoke(it: CoupleEnterOnMicListener) {
            // Hands the stored room info to the given listener.
            it.onCoupleEnterRoom(notify)
        }
    }

    /**
     * Waits 500 ms, then forwards the room info to listeners as onCoupleEnterRoom.
     */
    private suspend fun delayThenHandleCoupleEnterOnMic(data: CpRoomInfo) {
        delay(500)
        handleCoupleEnterOnMicNotify(data)
    }

    /**
     * Passes the push to handleCoupleWeddingStartNotify, which shows the wedding dialog.
     */
    private fun onCoupleWeddingStartNotify(data: CpWeddingStartNotify) {
        handleCoupleWeddingStartNotify(data)
    }

    /**
     * Batch lookup that differs from the public getIntimacyInfo in two ways. Uids rejected by
     * isValidUid are dropped before the cache or the request. On success every requested uid is
     * cached, with an empty list when the response lacks it.
     */
    private suspend fun loadIntimacyInfoMap(
        cached: Boolean,
        uids: List<Long>,
        type: CoupleType
    ): Map<Long, List<IntimacyInfo>> {
        val result = mutableMapOf<Long, List<IntimacyInfo>>()
        val missedUids = mutableListOf<Long>()
        // With cached false the cache is not read, but the response still refreshes it below.
        if (cached) {
            // 1. 先读取缓存
            for (fid in uids) {
                if (fid.isValidUid()) {
                    val cachedIntimacy =
                        intimacyInfoCache.get(getIntimacyCacheKey(fid, type))
                    if (cachedIntimacy != null) {
                        result[fid] = cachedIntimacy
                    } else {
                        missedUids.add(fid)
                    }
                }
            }
        } else {
            missedUids.addAll(uids.filter { it.isValidUid() })
        }
        // 缓存未命中部分
        if (missedUids.isEmpty()) return result

        // 2. 请求服务端
        val response = coupleHttpService.getIntimacyInfoListByUid(missedUids, type.type)
        // Example: uids [1, 2] with 1 cached and a response of {} give {1: cached list, 2: []},
        // and an empty list is cached for 2. On failure only the cached hits come back.
        if (response is ApiResult.Success) {
            // 成功时，更新缓存并构建结果map
            val resultMap = response.data.data ?: emptyMap()
            missedUids.forEach { uid ->
                val list = resultMap[uid] ?: emptyList()
                intimacyInfoCache.put(getIntimacyCacheKey(uid, type), list)
                result[uid] = list
            }
        }
        return result
    }
}
