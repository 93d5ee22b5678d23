/*
 * Turns a routed "enter room" request into a room join, and lets the route continue only after
 * that join succeeds. intercept checks that the request context is a live FragmentActivity and
 * then moves the work into a main-dispatcher coroutine. processEnterRequest wraps the chain so
 * that proceed and abort can first finish the launching activity when the intent asks for it.
 * enterRoomInner finds the target room from the parcelled info, then invite codes, then a room_id
 * deep link. It then runs the live-over, same-room, media-focus and mic checks, joins, and
 * proceeds or aborts. RoomTimer is stamped at each stage along this path.
 */
package com.lanlatix.weparty.room.interceptor

import com.lanlatix.frame.router.UriInterceptor
import app.level.log.ToastHelper
import app.room.host.RoomChannelHost
import app.room.stats.RoomTimer
import app.toast.ActivityTipUtils
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.media.MediaInfo
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.RouterDeepLinkActivity
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ActivityUtil
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.widget.ProgressDialog
import com.lanlatix.weparty.error.CommonFunctionBlockError
import com.lanlatix.weparty.media.MediaType
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.entereffect.EnterEffectModule
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.operation.activity.RewardDetailData
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.share.data.ShareLinkSource
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.liveover.PushEnterRoomManager
import com.lanlatix.weparty.room.roomlist.recently.manager.recentRoomListManager
import com.lanlatix.weparty.room.sdk.data.RoomJoinNeedPwdError
import com.lanlatix.weparty.room.sdk.data.RoomJoinPwdError
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.stat.RoomQualityStatEvent
import com.lanlatix.weparty.stat.EnterRoomStat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.ApiResult
import room.listener.RoomStateListener
import room.protocol.JoinRoomReq
import room.protocol.JoinRoomRes
import sharelink.ShareLinkEnterRoomEvent
import com.lanlatix.frame.router.RouterPostcard

class EnterRoomUriInterceptor : UriInterceptor {

    /**
     * Only the activity check runs on the calling thread. intercept returns before the chain is
     * proceeded or aborted, because all room work runs in the launched coroutine.
     */
    override fun intercept(chain: UriInterceptor.Chain) {
        val activity = (chain.request().context as? FragmentActivity)
        // A context that is not a FragmentActivity also aborts here; the progress and password
        // dialogs later need its supportFragmentManager.
        if (activity == null || ActivityUtil.isActivityDestroyed(activity)) {
            AppLogger.logErrorText("tag_room_enter_room", "EnterRoomUriInterceptor, activity is null")
            // 取消
            chain.abort()
            return
        }

        // The scope is not stored, so the launched work is not bound to the activity lifecycle;
        // the wrapper chain checks for destruction on its own.
        CoroutineScope(Dispatcher.main).launch {
            processEnterRequest(activity, chain)
        }
    }

    private suspend fun processEnterRequest(
        activity: FragmentActivity,
        chain: UriInterceptor.Chain
    ) {
        // This start time is recorded before enterRoomInner, which then calls RoomTimer.reset with
        // its own timestamp.
        RoomTimer.setEnterRoomStartTime(SystemClock.elapsedRealtime())
        val postcard = chain.request()
        val extraIntent = postcard.intent
        val finishSelf = extraIntent.getBooleanExtra("extra_success_finish_activity", false)
        // True only when the flag is set and the caller really is a RouterDeepLinkActivity; any
        // other activity ignores this extra.
        val finishDeepLinkActivity =
            extraIntent.getBooleanExtra("extra_finish_deeplink_activity", false) && activity is RouterDeepLinkActivity
        // Delegating chain that closes the launching activity as the intent flags ask, so both
        // outcomes of enterRoomInner leave the entry screen in the requested state.
        val recentRoomChain = object : UriInterceptor.Chain {
            override fun request(): RouterPostcard {
                return chain.request()
            }

            override fun proceed(innerRequest: RouterPostcard) {
                if (finishSelf && !ActivityUtil.isActivityDestroyed(activity)) {
                    activity.finish()
                }
                if (finishDeepLinkActivity && !ActivityUtil.isActivityDestroyed(activity)) {
                    activity.finish()
                }
                // Once the activity is destroyed, the postcard's context switches to the
                // application context, so the next route step does not start from a dead activity.
                if (ActivityUtil.isActivityDestroyed(activity)) {
                    postcard.context = AppUtil.context
                }
                // Marks the hand-off from the finished join to showing the room.
                RoomTimer.setUiStartTime(SystemClock.elapsedRealtime())
                // The outer postcard is passed on rather than innerRequest, so the changed context
                // and the intent extras written in enterRoomInner are what continue.
                chain.proceed(postcard)
            }

            // Finishes the activity the same way as proceed, but leaves the postcard's context
            // unchanged.
            override fun abort() {
                if (finishSelf && !ActivityUtil.isActivityDestroyed(activity)) {
                    activity.finish()
                }
                if (finishDeepLinkActivity && !ActivityUtil.isActivityDestroyed(activity)) {
                    activity.finish()
                }
                chain.abort()
            }
        }

        enterRoomInner(activity, recentRoomChain)
    }

    /**
     * Returns null when either code is missing, the room id is unusable, the scene is empty, or
     * the server lookup fails or returns a zero uid or roomId. Only a null scene or the
     * TorvaRelInvite scene reaches the server lookup.
     */
    suspend fun getEnterRoomInfoByInvite(extraIntent: Intent): EnterRoomInfo? {
        var uidRaw = extraIntent.getStringExtra("extra_invite_uid_code")
        var roomIdRaw = extraIntent.getStringExtra("extra_invite_room_id_code")
        val shareScene = extraIntent.getStringExtra("share_scene")
        // If either invite code is missing, the pending pair replaces both values when one is
        // available, and is cleared so that later entries do not reuse it.
        if (uidRaw.isNullOrEmpty() || roomIdRaw.isNullOrEmpty()) {
            // 上一次的数据
            OperationModule.getPendingTarget()?.let {
                OperationModule.recordEvent(null, null)
                uidRaw = it.first
                roomIdRaw = it.second
            }
        }
        // 参数不对，不做处理
        if (uidRaw.isNullOrEmpty() || roomIdRaw.isNullOrEmpty()) return null

        // 普通邀请（其他场景分享）
        if (!shareScene.isNullOrEmpty() && shareScene.toIntOrNull() != ShareLinkSource.TorvaRelInvite.scene) {
            // For example, roomIdRaw "12345" gives EnterRoomInfo(12345, ROOM_SHARE_INVITE), while
            // "0" or "abc" returns null.
            val roomId = roomIdRaw.toLongOrNull()
            if (roomId == null || roomId == 0L) return null
            return EnterRoomInfo(roomId, JoinRoomFrom.ROOM_SHARE_INVITE.from)
        }

        // 不是大R邀请
        if (shareScene != null && shareScene.toIntOrNull() != ShareLinkSource.TorvaRelInvite.scene) {
            // Only an empty shareScene reaches this: non-empty scenes that do not match have
            // already returned, and null or the matching scene passes the check.
            return null
        }

        // 大R邀请
        when (val result = OperationModule.fetchTorvaRelInvites(uidRaw!!, roomIdRaw!!)) {
            is ApiResult.Success -> {
                // The uid and roomId returned by the server replace the raw codes. The pending
                // pair is cleared unless this viewer is the invitee.
                val inviteData = result.value.data
                val isInvitee = inviteData?.isInvitee ?: false
                if (!isInvitee) OperationModule.recordEvent(null, null)
                val uid = inviteData?.uid ?: 0L
                val roomId = inviteData?.roomId ?: 0L
                if (uid == 0L || roomId == 0L) {
                    OperationModule.recordEvent(null, null)
                    return null
                }
                // 保存大R邀请信息
                extraIntent.putExtra("extra_big_support_invite_uid", uid)
                // These extras stay on the postcard's intent, which the wrapper's proceed passes
                // on to the room screen.
                extraIntent.putExtra("extra_big_support_is_invitee", isInvitee)
                inviteData?.rewards?.let {
                    // The rewards are copied into an ArrayList because putParcelableArrayListExtra
                    // only accepts that type.
                    val array = ArrayList<RewardDetailData>()
                    array.addAll(it)
                    extraIntent.putParcelableArrayListExtra("extra_big_support_invite_rewards", array)
                }
                // 被邀请者
                return if (isInvitee) {
                    EnterRoomInfo(roomId, JoinRoomFrom.BIG_SUPPORT_INVITE.from)
                } else {
                    // 大R邀请非被邀请者，普通房间邀请
                    EnterRoomInfo(roomId, JoinRoomFrom.ROOM_SHARE_INVITE.from)
                }
            }
            is ApiResult.Failure -> {
                // 无权限
                if (result.error.serverCode == ServerCode.NO_PERMISSION.code) {
                    // Only a no-permission failure clears the pending pair; any other failure
                    // leaves it in place for a later entry.
                    OperationModule.recordEvent(null, null)
                }
                return null
            }
        }
    }

    /**
     * When extras are given, the dialog receives the whole caller bundle; otherwise it gets a
     * bundle holding only the enter room info. If the router returns null, nothing is shown.
     */
    fun showEnterRoomPasswordDialog(activity: FragmentActivity, enterRoomInfo: EnterRoomInfo, extras: Bundle?) {
        (Router.createFragment("/room/enter_room_input_password") as BaseDialogFragment?)?.let {
            if (extras == null) {
                val params = Bundle()
                params.putParcelable("extra_enter_room_info", enterRoomInfo)
                it.arguments = params
            } else {
                it.arguments = extras
            }
            it.show(activity.supportFragmentManager)
        }
    }

    /**
     * Resolves the target in priority order (parcelled info, then invite codes, then room_id),
     * then joins. Every early exit either aborts or proceeds the chain, except the mic-dialog
     * return and the password branch.
     */
    suspend fun enterRoomInner(activity: FragmentActivity, chain: UriInterceptor.Chain) {
        RoomTimer.reset(SystemClock.elapsedRealtime())
        val postcard = chain.request()
        val extraIntent = postcard.intent
        // An EnterRoomInfo already on the intent takes precedence, so invite codes and room_id are
        // ignored when it is present.
        var enterRoomInfo = extraIntent.getParcelableExtra<EnterRoomInfo>("extra_enter_room_info")
        val gameType = extraIntent.getStringExtra("extra_game_type")
        // 处理一下邀请信息
        if (enterRoomInfo == null) {
            enterRoomInfo = getEnterRoomInfoByInvite(extraIntent)
        }

        // 其他跳转，解析房间id
        if (enterRoomInfo == null) {
            // 校验房间id
            val roomId = extraIntent.getStringExtra("room_id")?.toLongOrNull()
            val inviterSid: String? = extraIntent.getStringExtra("inviter_sid")
            // This share-link event is reported whenever no info came from the extras or the
            // invite, even when room_id is missing or not numeric.
            ShareLinkEnterRoomEvent(CommonEventValue.Action.ENTER_ROOM).also { event ->
                event.roomId.set(roomId.toString())
                event.inviter.set(inviterSid.toString())
            }.reportNow()
            // A room_id of "0", "-5" or "abc" leaves enterRoomInfo null, so the check below
            // aborts.
            if (roomId != null && roomId > 0L) {
                enterRoomInfo = EnterRoomInfo(roomId, from = JoinRoomFrom.DEEPLINK.from)
                // 校验房间是否已结束
                val isLiveOverResult = PushEnterRoomManager.getLiveOverResult(roomId)
                // Only a successful lookup that reports the room as ended stops the entry; a
                // failed lookup falls through and the join is still attempted.
                if (isLiveOverResult is ApiResult.Success) {
                    val liveOverInfo = isLiveOverResult.value
                    if (liveOverInfo.isLiveOver) {
                        // 房间已经结束，展示结束页面
                        Router.navigate(activity, "/room/live_over")
                            .withLong("extra_owner_uid", liveOverInfo.ownerUid)
                            .withParcelable("extra_owner_user_info", liveOverInfo.ownerUserInfo)
                            .start()
                        AppLogger.logInfoText("tag_room_enter_room", "EnterRoomUriInterceptor, roomId($roomId) is live end")
                        // 停止下一步
                        chain.abort()
                        // 小游戏场景提示游戏结束
                        if (!gameType.isNullOrEmpty()) {
                            ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_game_over))
                        }
                        return
                    }
                }
            }
        }
        // 房间号没有数据，直接取消后续操作
        if (enterRoomInfo == null || enterRoomInfo.roomId == 0L) {
            // This also catches a parcelled EnterRoomInfo whose roomId is 0; the invite path has
            // already filtered out zero ids.
            chain.abort()
            AppLogger.logErrorText("tag_room_enter_room", "EnterRoomUriInterceptor, enterRoomInfo is null / roomId is 0, abort()")
            return
        }
        // 往后传递进入房间所需要的信息
        extraIntent.putExtra("extra_enter_room_info", enterRoomInfo)

        // 获取当前所在的房间号
        val currentRoomSession = roomService.channelHost
        // When this equals the target, the chain proceeds without a media request, a join,
        // RoomTimer network times or the quality stat.
        val currentRoomId = currentRoomSession.roomId
        // 已经进入相同的房间了，不处理其他
        if (currentRoomId == enterRoomInfo.roomId) {
            chain.proceed(postcard)
            return
        }

        // 请求媒体焦点 房间media
        val mediaManager = App.instance.mediaManager
        val mediaInfo = MediaInfo(mediaType = MediaType.CHAT_ROOM.type, mediaName = ResourceUtils.getString(R.string.room_chat))
        // The chat-room media focus is requested before any join; a Failure result aborts without
        // touching the current room.
        val result = mediaManager.requestMedia(mediaInfo)
        // 请求媒体焦点失败
        if (result is ApiResult.Failure) {
            AppLogger.logErrorText("tag_room_enter_room", "EnterRoomUriInterceptor, media conflict fail, abort()")
            // 取消
            chain.abort()
            return
        }

        // 麦位被征用，暂停进入roomId
        if (currentRoomId != null && currentRoomId > 0L) {
            // 麦位被征用返回 true，暂停进入房间
            if (roomService.micController.showCancelOnMicApplyDialog(enterRoomInfo)) return
        }

        // 开始计时，开始请求进房接口
        RoomTimer.setNetworkStartTime(SystemClock.elapsedRealtime())
        // The dialog is shown only after every early exit, so each path that shows it reaches the
        // dismiss after joinChannelAsync.
        val progressDialog =
            ProgressDialog.Builder().message(ResourceUtils.getString(R.string.room_entering_room)).build()
        progressDialog.show(activity.supportFragmentManager, "ProgressDialog")

        // 进房前停止进场特效
        EnterEffectModule.stopEffect()

        // 开始请求接口
        val beginTime = SystemClock.elapsedRealtime()
        // This is the same channelHost read as currentRoomSession, typed so that joinChannelAsync
        // can be called on it.
        val channelSession: RoomChannelHost<RoomStateListener> = roomService.channelHost
        val joinResult = channelSession.joinChannelAsync(
            JoinRoomReq(
                roomId = enterRoomInfo.roomId,
                from = enterRoomInfo.from,
                password = enterRoomInfo.password,
            )
        )
        // Dismissed on both outcomes, before the result is examined; the room left for this one
        // may have closed the activity that showed it.
        if (progressDialog.isAdded) progressDialog.dismiss()
        // 结束计时，结束请求房间
        RoomTimer.setNetworkEndTime(SystemClock.elapsedRealtime())

        // 进入房间是否成功
        val success = joinResult is ApiResult.Success
        // 进房成功
        if (success) {
            AppLogger.logInfoText("tag_room_enter_room", "EnterRoomUriInterceptor, join room success, proceed()")
            val recentRoomManager = recentRoomListManager
            // The room is recorded as recent, and the gift and level calls run, only after a
            // successful join and before the route continues.
            recentRoomManager.enterRoom(enterRoomInfo.roomId)
            GiftModule.getGifts(true, GiftPageType.NORMAL)
            GiftModule.clearGiftCache()
            GiftModule.removeGift(enterRoomInfo.roomId)
            EnterRoomStat().reportNow()
            // 进入房间成功，开始等级计时
            LevelModule.startLevelTimer()
            // Through the wrapper chain, this finishes the activity when flagged and stamps the UI
            // start time.
            chain.proceed(postcard)
        } else if (joinResult is ApiResult.Failure) {
            val error = joinResult.error
            AppLogger.logErrorText(
                "tag_room_enter_room",
                "EnterRoomUriInterceptor, join room fail(${error.serverCode}), abort()"
            )
            // The dialog gets the current intent extras, which by now include the
            // extra_enter_room_info written above. The room id and from value therefore carry into
            // a retry.
            if (error is RoomJoinPwdError || error is RoomJoinNeedPwdError) {
                // 需要密码或密码不正确，显示输入密码对话框
                showEnterRoomPasswordDialog(activity, enterRoomInfo, extraIntent.extras)
            } else {
                ActivityTipUtils.showResult(activity, joinResult)
                if (error is CommonFunctionBlockError) {
                    // The as? cast yields null when the error data is not a JoinRoomRes; the
                    // blocked dialog is then shown with a null reason and expiry.
                    val joinRoomRes: JoinRoomRes? = error.data as? JoinRoomRes
                    AccountModule.showBlockedDialog(
                        reason = joinRoomRes?.reason,
                        expTime = joinRoomRes?.expire
                    )
                }
                // Other failures abort after their tip and blocked dialog are shown.
                chain.abort()
            }
        }

        // 统计进房时间
        RoomQualityStatEvent.create(RoomQualityStatEvent.Action.JOIN_ROOM).also {
            // The stat is reported only on the paths that attempted a join. Example: beginTime
            // 1000 and a report at 1450 give a duration of 450 ms. That span also covers the
            // dialog dismiss and the success or failure handling, not only the network call.
            it.result.set(if (success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
            if (joinResult is ApiResult.Failure) {
                it.statError.set(joinResult.error.statError)
            }
            it.from.set(enterRoomInfo.from)
            it.duration.set(SystemClock.elapsedRealtime() - beginTime)
        }.reportNow()
    }

}
