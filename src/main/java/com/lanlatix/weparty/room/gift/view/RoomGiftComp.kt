/*
 * Drives gift feedback in a room screen: it observes the gift view model's notify streams and
 * turns each event into a sender-to-receiver notice, chat entries and an animation on one of
 * several layered effect views. A send-gift notify takes its user infos from the notify itself, or
 * else looks them up through the member view model. Its chat entries are then either submitted at
 * once or held in pendingGroupedGifts under the notify's comboFlag until the notice layout calls
 * onGiftGroupFinished. The animation type of the gift's saved effect resource picks an SVGA, MP4
 * video, TC player, static combo or icon effect, and the player effects report their start back to
 * the notice layout. Lifecycle callbacks play, pause and stop the main effect view, and
 * GiftTargetProvider gives screen positions for the effect source and each recipient's seat.
 */
package com.lanlatix.weparty.room.gift.view

import chat.content.ChatMessage
import chat.content.CountdownContent
import chat.content.GiftMessageContent
import chat.content.BelriLorContent
import chat.content.NewUserGiftMessage
import chat.content.SystemMsgContent
import app.gift.notify.BackpackItemNotify
import app.gift.notify.NewerSendFirstGiftNotify
import app.gift.notify.SendGiftNotify
import app.gift.notify.TreasureGiftSendNotify
import giftnotify.toBackpackSendItems
import giftnotify.toSendGiftItems
import com.lanlatix.frame.util.TimeUtils.formatDate
import com.lanlatix.frame.util.mainHandler

import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy
import app.room.member.MemberDataSource
import guide.GuideManager
import app.level.log.ToastHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.effect.view.EffectPlayListener
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.frame.effect.svga.data.PathType
import ring.RingEffect
import app.belrilor.reward.BelriLorRewardEffectComponent

import svga.SVGAEffectEntity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.FreeGiftStatus
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.BelriLorLotteryNotify
import com.lanlatix.weparty.module.gift.data.NewUserGiftNotify
import com.lanlatix.weparty.module.gift.data.createEffectFetchResource
import com.lanlatix.weparty.module.gift.data.createAnimPlayerFetchResource

import com.lanlatix.weparty.module.gift.datasource.local.GiftExportLocalService
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.module.room.datasource.local.RoomLocalService
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.chat.manager.getChatMessageManager
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.device.viewmodel.RoomDeviceViewModel
import com.lanlatix.weparty.room.gift.SendFreeGiftFeedbackDialog
import com.lanlatix.weparty.room.gift.widget.GiftFallingLayout
import com.lanlatix.weparty.room.gift.widget.IGiftTargetProvider
import com.lanlatix.weparty.room.gift.widget.StaticGiftEffectLayout
import com.lanlatix.weparty.room.member.viewmodel.RoomMemberViewModel
import com.lanlatix.weparty.room.sdk.service.getRoomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory as RoomViewModelFactory
import com.lanlatix.weparty.room.widget.EdgeFlashEffectView
import com.tencent.tcmediax.tceffectplayer.api.mix.IFetchResource
import tceffectsource.TcEffectSource
import app.video.effect.VideoEffectEntity
import java.util.ArrayList
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * dynamicLayers hosts each effect layer by view id, and getSeatViewBy maps a uid to its seat view
 * or null. As MemberDataSource this class answers user-info lookups through the room member view
 * model, and as SendGiftNoticeLayout.Listener it receives group-finished callbacks.
 */
class RoomGiftComp(
    lifecycleOwner: LifecycleOwner,
    val dynamicLayers: DynamicLayers<*, *>,
    private val defaultGiftTargetView: View,
    private val getSeatViewBy: (Long) -> View?,
    val getBottomOperateItemBy: (Int) -> View?
) : BaseRoomComp(lifecycleOwner), MemberDataSource, SendGiftNoticeLayout.Listener {

    private val giftEnabled: Boolean
        get() = true

    /**
     * Main animation layer. Send-gift SVGA, MP4, TC and icon effects, ring effects and backpack
     * SVGA effects all go here, and its on-screen position is the source point in
     * GiftTargetProvider.
     */
    private val giftEffectView: IDynamicView<EffectView> by fastLazy {
        GiftEffectViewHolder(dynamicLayers, R.id.id_chat_room_gift_effect_view)
    }

    internal val edgeFlashEffectView: IDynamicView<EdgeFlashEffectView> by fastLazy {
        EdgeFlashHolder(dynamicLayers, R.id.id_chat_room_gift_flow_light_effect_view)
    }

    /**
     * The holder is given this component, which is the SendGiftNoticeLayout.Listener whose
     * onGiftGroupFinished releases held chat messages.
     */
    val giftNoticeLayout: IDynamicView<SendGiftNoticeLayout> by fastLazy {
        NoticeHolder(this, dynamicLayers, R.id.id_chat_room_gift_notice_view)
    }

    /**
     * Used only for gifts with isComboGift == 1 whose animation type matches none of SVGA, MP4 or
     * TC.
     */
    val staticGiftEffectView: IDynamicView<StaticGiftEffectLayout> by fastLazy {
        StaticHolder(dynamicLayers, R.id.id_chat_room_gift_static_effect_view)
    }

    val freeGiftFallingLayout: IDynamicView<GiftFallingLayout> by fastLazy {
        FallingHolder(dynamicLayers, R.id.id_chat_room_gift_falling_down_view)
    }

    /**
     * Shows lucky-gift reward banners, only for notifies with showPlace == 1.
     */
    val bannerEffectView: IDynamicView<EffectView> by fastLazy {
        BannerHolder(dynamicLayers, R.id.id_chat_room_gift_banner_view)
    }

    /**
     * May be null, and then observeViewModel registers no observers at all.
     */
    private val giftViewModel by fastLazy {
        GiftModule.getGiftViewModel(viewModelStoreOwner)
    }

    private val memberViewModel: RoomMemberViewModel by viewModels { RoomViewModelFactory() }

    private val chatMessageViewModel: ChatMessageViewModel by viewModels { RoomViewModelFactory() }

    /**
     * Scoped to the activity; its isMicMuted value decides whether each effect plays muted.
     */
    internal val deviceViewModel: RoomDeviceViewModel by activityViewModels { RoomViewModelFactory() }

    /**
     * Nullable; it is used only to refresh gifts after a lucky-gift reward for the current user.
     */
    private val walletViewModel by fastLazy {
        WalletModule.createView(requireHostActivity())
    }

    /**
     * Scoped to the activity; the GLOBAL_ROOM_GIFT_EFFECT room config read from it gates every
     * send-gift animation.
     */
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomViewModelFactory() }

    // Gift chat messages held back per notice group until the notice layout reports the group finished.
    var pendingGroupedGifts = HashMap<String, MutableList<GiftMessageContent>>()

    /**
     * Never returns null: a uid with no seat view falls back to defaultGiftTargetView.
     */
    internal fun getGiftTargetView(uid: Long): View {
        return getSeatViewBy(uid) ?: defaultGiftTargetView
    }

    override fun isGiftEnabled(): Boolean = giftEnabled

    override fun prepareGiftModule() {
        GiftModule.setGiftEnabled(true)
    }

    /**
     * Any chat messages still held for a group are dropped here and never reach chat.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingGroupedGifts.clear()
    }

    /**
     * Resumes the queued effect playback when the component starts; onStop pauses it.
     */
    override fun onStart() {
        super.onStart()
        giftEffectView.withView { it.play() }
    }

    override fun onStop() {
        super.onStop()
        giftEffectView.withView { it.pause() }
    }

    /**
     * A new intent stops the effect currently playing on the main layer.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        giftEffectView.withView { it.stop() }
    }

    /**
     * Only groups finished on a channel other than the first are released. Each held message is
     * submitted as its own SEND_GIFT chat message, in the order it was added.
     */
    override fun onGiftGroupFinished(isFirstChannel: Boolean, groupKey: String) {
        if (!isFirstChannel) {
            val list = pendingGroupedGifts[groupKey]
            // The key is removed before submitting, so a second finish call for the same key finds
            // nothing and submits nothing.
            pendingGroupedGifts.remove(groupKey)
            list?.forEach {
                chatMessageViewModel.submitEmotionList(
                    listOf(ChatMessage.create(MessageType.SEND_GIFT, it))
                )
            }
        }
    }

    /**
     * The callback runs for each Success emission. Other results are ignored, so on a failed
     * lookup the callback never runs. Observing with lifecycleOwner ties delivery to that owner's
     * lifecycle.
     */
    override fun getMemberInfo(uid: Long, callback: (UserInfo) -> Unit) {
        memberViewModel.getRoomMemberInfo(uid)
            .observe(lifecycleOwner) { if (it is Result.Success) callback.invoke(it.value) }
    }

    override fun getMembersInfo(uidSet: Set<Long>, callback: (Map<Long, UserInfo>) -> Unit) {
        memberViewModel.getUserInfos(uidSet)
            .observe(lifecycleOwner) { if (it is Result.Success) callback.invoke(it.value) }
    }

    override fun observeViewModel() {
        val viewModel = giftViewModel ?: return
        // Send-gift notifies with roomId 0 are dropped before any notice, chat message or effect.
        viewModel.getGiftNotify().observe(lifecycleOwner) { sendGiftNotify ->
            if (sendGiftNotify.roomId == 0L) return@observe
            handleSendGiftNotify(sendGiftNotify)
        }
        viewModel.getBackpackNotify().observe(lifecycleOwner) { sendBackpackItemNotify ->
            handleSendBackItemNotify(sendBackpackItemNotify)
        }
        viewModel.getGiftUpdate().observe(lifecycleOwner) { newerSendFirstGiftNotify ->
            handleNewerSendFirstGiftNotify(newerSendFirstGiftNotify)
        }
        viewModel.getNewUserGift().observe(lifecycleOwner) { newUserGiftNotify ->
            handleNewUserGiftNotify(newUserGiftNotify)
        }
        // Only a free gift whose status is READY starts the falling animation, and not when
        // RoomLocalService reports it already clicked today.
        viewModel.getFreeGift().observe(lifecycleOwner) { giftInfo ->
            if (giftInfo.isFreeGift && giftInfo.getFreeGiftStatus().first == FreeGiftStatus.READY) {
                if (RoomLocalService.isGameClickedToday(giftInfo.id)) return@observe
                showFreeGiftFalling(giftInfo)
            }
        }
        // Runs for any send result that is not a Failure. The feedback dialog is considered only
        // for free gifts, and it is skipped when the stored feedback date equals today's
        // formatDate value.
        viewModel.getSendParam().observe(lifecycleOwner) { sendRes ->
            if (sendRes.res !is Result.Failure) {
                val giftInfo = sendRes.gift
                if (giftInfo != null && giftInfo.isFreeGift) {
                    if (formatDate(System.currentTimeMillis()) == GiftExportLocalService.getFreeGiftFeedbackDate()) {
                        return@observe
                    }
                    val returnGiftId = sendRes.gift?.freeReturnGiftId
                    // Both the return gift id and the first recipient must be non-null and
                    // non-zero, otherwise no dialog is scheduled.
                    if (returnGiftId != null && returnGiftId != 0L) {
                        val toUid = sendRes.toUidSet.firstOrNull()
                        if (toUid != null && toUid != 0L) {
                            // Shown after 3000 ms. The host activity is checked again when the
                            // delay runs, because the component may have lost it by then. The
                            // dialog is created through its no-argument constructor and gets its
                            // ids through bundle keys.
                            mainHandler().postDelayed({
                                val hostActivity = activity ?: return@postDelayed
                                val supportFragmentManager = hostActivity.supportFragmentManager
                                val bundle = Bundle()
                                bundle.putLong("extra_gift_id", returnGiftId)
                                bundle.putLong("extra_to_uid", toUid)
                                val fragment = SendFreeGiftFeedbackDialog::class.java.newInstance() as BaseDialogFragment
                                fragment.arguments = bundle
                                fragment.show(supportFragmentManager)
                            }, 3000L)
                        }
                    }
                }
            }
        }
        viewModel.getBelriLorItems().observe(lifecycleOwner) { belriLorRewardNotify ->
            handleLuckGiftRewardNotify(belriLorRewardNotify)
        }
    }

    /**
     * Order of work: a visibility check, then notices and chat entries, then the config gate, then
     * one animation chosen by type.
     */
    private fun handleSendGiftNotify(sendGiftNotify: SendGiftNotify) {
        if (!sendGiftNotify.giftInfo.isVisibleToUser) return
        // Both sender and recipients come from the notify's own notifyUserInfo map. Recipients
        // missing from it are dropped by mapNotNull.
        val fromUserInfo = sendGiftNotify.notifyUserInfo?.get(sendGiftNotify.fromUid)
        val toUserInfos = sendGiftNotify.toUidSet.mapNotNull { uid ->
            sendGiftNotify.notifyUserInfo?.get(uid)
        }
        // Empties any list already held for this comboFlag, so a group holds only the messages of
        // its latest notify. For example, two notifies sharing a flag before the group finishes
        // leave only the second one's messages to be released.
        pendingGroupedGifts[sendGiftNotify.comboFlag]?.clear()
        // Example: three uids in toUidSet but only two in the map gives two notices and two
        // messages with size 2, and index 1 counts as the last. A missing sender, or no recipient
        // found at all, sends the notify to addInfoNotice, which looks users up asynchronously.
        if (fromUserInfo != null && toUserInfos.isNotEmpty()) {
            toUserInfos.forEachIndexed { index, toUserInfo ->
                giftNoticeLayout.withView { view ->
                    view.showNotice(sendGiftNotify.giftInfo.iconUrl, sendGiftNotify.count, fromUserInfo, toUserInfo, sendGiftNotify = sendGiftNotify)
                }
                // Size comes from toUserInfos, the list being indexed, because sendGiftToChat
                // compares index against it.
                addGiftMessage(sendGiftNotify, fromUserInfo, toUserInfo, index, toUserInfos.size)
            }
        } else {
            addInfoNotice(sendGiftNotify)
        }
        // Notices and chat entries are already issued at this point; the room config gates only
        // the animation.
        if (!attrViewModel.isRoomConfigOn(GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT.value)) return
        val giftInfo = sendGiftNotify.giftInfo
        val savePath = giftInfo.effectSaveResource?.savePath
        val animType = giftInfo.effectSaveResource?.animType
        val dynamicEntities = giftInfo.dynamicEntities
        when (EffectAnimType.fromType(animType)) {
            EffectAnimType.SVGA -> {
                if (!savePath.isNullOrEmpty()) {
                    // The SVGA adder receives the dynamic entities, or an empty list when they are
                    // null.
                    giftEffectView.withView(SvgaGiftEffectAdder(sendGiftNotify, dynamicEntities.orEmpty(), this))
                }
            }

            EffectAnimType.MP4 -> {
                // With no saved path nothing plays; this return simply ends the method.
                if (savePath.isNullOrEmpty()) return
                giftEffectView.withView { view ->
                    val isMicMuted = deviceViewModel.isMicMuted
                    val fetchResource = createAnimPlayerFetchResource(dynamicEntities)
                    // Tells the notice layout when this notify's animation actually begins.
                    val listener = object : EffectPlayListener {
                        override fun onStart() {
                            giftNoticeLayout.withView { it.onGiftEffectStart(sendGiftNotify) }
                        }
                    }
                    // The player gets a 15000 ms timeout and dynamic entities resolved through
                    // createAnimPlayerFetchResource.
                    view.addEffect(
                        VideoEffectEntity(
                            path = savePath,
                            mute = isMicMuted,
                            fetchResource = fetchResource,
                            playListener = listener,
                            timeoutMS = 15000L
                        )
                    )
                }
            }

            EffectAnimType.TC -> {
                if (savePath.isNullOrEmpty()) return
                giftTCAddEffect(savePath, giftInfo, sendGiftNotify, dynamicEntities?.createEffectFetchResource())
            }

            else -> {
                // Any other animation type falls back to a static combo effect for combo gifts or
                // an icon effect for the rest.
                if (sendGiftNotify.giftInfo.isComboGift == 1) {
                    staticGiftEffectView.withView(StaticGiftEffectAdder(sendGiftNotify, this))
                } else {
                    giftEffectView.withView(GiftIconEffectAdder(sendGiftNotify, this))
                }
            }
        }
    }

    /**
     * Each item gets one notice after an asynchronous lookup of both users, and an item is skipped
     * if either user is missing from the result.
     */
    private fun handleSendBackItemNotify(sendBackpackItemNotify: BackpackItemNotify) {
        val items = sendBackpackItemNotify.toBackpackSendItems()
        for (item in items) {
            getMembersInfo(setOf(item.fromUid, item.toUid)) { userInfoMap ->
                giftNoticeLayout.withView { view ->
                    val from = userInfoMap[item.fromUid] ?: return@withView
                    val to = userInfoMap[item.toUid] ?: return@withView
                    view.showNotice(sendBackpackItemNotify.previewUrl, sendBackpackItemNotify.giftCount, from, to, sendBackpackItemNotify)
                }
            }
        }
        // For rings only the first item gets a RingEffect, and an empty item list plays nothing.
        // Other goods play an SVGA effect from dynamicResourceUrl when it is non-empty.
        if (StoreGoodType.fromType(sendBackpackItemNotify.goodsType) == StoreGoodType.RING) {
            val item = items.firstOrNull() ?: return
            getMembersInfo(setOf(item.fromUid, item.toUid)) { userInfoMap ->
                giftEffectView.withView { view ->
                    val from = userInfoMap[item.fromUid] ?: return@withView
                    val to = userInfoMap[item.toUid] ?: return@withView
                    view.addEffect(RingEffect(from, to, sendBackpackItemNotify.ringName, sendBackpackItemNotify.dynamicResourceUrl))
                }
            }
        } else if (sendBackpackItemNotify.dynamicResourceUrl.isNotEmpty()) {
            giftEffectView.withView { view ->
                view.addEffect(SVGAEffectEntity(sendBackpackItemNotify.dynamicResourceUrl, PathType.URL, mute = deviceViewModel.isMicMuted))
            }
        }
    }

    /**
     * Same mute, start-listener and 15000 ms timeout handling as the MP4 branch, but it also
     * passes the gift's newResourceUrl to the TC effect source.
     */
    fun giftTCAddEffect(
        effectSavePath: String,
        giftInfo: GiftInfo,
        sendGiftNotify: SendGiftNotify,
        fetchResource: IFetchResource?
    ) {
        giftEffectView.withView { view ->
            val isMicMuted = deviceViewModel.isMicMuted
            val listener = object : EffectPlayListener {
                override fun onStart() {
                    giftNoticeLayout.withView { it.onGiftEffectStart(sendGiftNotify) }
                }
            }
            view.addEffect(
                TcEffectSource(
                    path = effectSavePath,
                    newUrl = giftInfo.newResourceUrl,
                    mute = isMicMuted,
                    fetchResource = fetchResource,
                    playListener = listener,
                    timeout = 15000L
                )
            )
        }
    }

    /**
     * Fallback path for notifies whose embedded user infos are incomplete. Users are looked up per
     * item, and index is the item's position in giftItems, not the order in which lookups return,
     * so size - 1 still marks the last item.
     */
    fun addInfoNotice(sendGiftNotify: SendGiftNotify) {
        val giftItems = sendGiftNotify.toSendGiftItems()
        giftItems.forEachIndexed { index, giftItem ->
            val uids = setOf(giftItem.fromUid, giftItem.toUid)
            getMembersInfo(uids) { userInfoMap ->
                val fromUserInfo = userInfoMap[giftItem.fromUid] ?: return@getMembersInfo
                val toUserInfo = userInfoMap[giftItem.toUid] ?: return@getMembersInfo
                giftNoticeLayout.withView { view ->
                    view.showNotice(sendGiftNotify.giftInfo.iconUrl, sendGiftNotify.count, fromUserInfo, toUserInfo, sendGiftNotify = sendGiftNotify)
                }
                addGiftMessage(sendGiftNotify, fromUserInfo, toUserInfo, index, giftItems.size)
            }
        }
    }

    /**
     * A non-empty comboFlag holds the message until its group finishes; otherwise it goes to chat
     * at once through sendGiftToChat.
     */
    fun addGiftMessage(
        sendGiftNotify: SendGiftNotify,
        fromUserInfo: UserInfo,
        toUserInfo: UserInfo,
        index: Int,
        size: Int
    ) {
        val groupKey = sendGiftNotify.comboFlag
        if (!groupKey.isNullOrEmpty()) {
            // The list for a key is created on first use and stored back after the add.
            val list = pendingGroupedGifts[groupKey] ?: ArrayList()
            list.add(
                GiftMessageContent(
                    sendGiftNotify.roomId,
                    fromUserInfo,
                    toUserInfo,
                    sendGiftNotify.giftInfo.iconUrl,
                    sendGiftNotify.count
                )
            )
            pendingGroupedGifts[groupKey] = list
        } else {
            sendGiftToChat(sendGiftNotify, fromUserInfo, toUserInfo, index, size)
        }
    }

    /**
     * Submits one SEND_GIFT chat message. The treasure message follows only the last recipient:
     * with size 3, only the call with index 2 triggers it.
     */
    fun sendGiftToChat(
        sendGiftNotify: SendGiftNotify,
        fromUserInfo: UserInfo,
        toUserInfo: UserInfo,
        index: Int,
        size: Int
    ) {
        chatMessageViewModel.submitEmotionList(
            listOf(ChatMessage.create(
                MessageType.SEND_GIFT,
                GiftMessageContent(
                    sendGiftNotify.roomId,
                    fromUserInfo,
                    toUserInfo,
                    sendGiftNotify.giftInfo.iconUrl,
                    sendGiftNotify.count
                )
            ))
        )
        if (index == size - 1) {
            sendTreasureGiftMessage(sendGiftNotify)
        }
    }

    fun sendTreasureGiftMessage(sendGiftNotify: SendGiftNotify) {
        // Non-treasure gifts get no countdown message.
        if (!sendGiftNotify.giftInfo.isTreasureGift) return
        // Seconds left of the 11 s window that starts when the notify was received.
        val countdown: Long =
            (11_000L - max(0L, System.currentTimeMillis() - sendGiftNotify.receiveNotifyTime)) / 1000L
        // Worked countdown: 2500 ms elapsed gives (11000 - 2500) / 1000 = 8 with integer division,
        // while 12000 ms elapsed gives -1. The notify id joins the current time in milliseconds
        // with the current uid.
        chatMessageViewModel.submitEmotionList(
            listOf(ChatMessage.create(
                MessageType.GIFT_TREASURE_SEND,
                CountdownContent(
                    TreasureGiftSendNotify(
                        "${System.currentTimeMillis()}_${ProfileModule.getCurrentUid()}",
                        sendGiftNotify.receiveNotifyTime
                    ),
                    countdown
                )
            )))
    }

    fun showFreeGiftFalling(giftInfo: GiftInfo) {
        // The falling animation is bound to lifecycleOwner.
        freeGiftFallingLayout.withView { view ->
            view.startFalling(giftInfo, lifecycleOwner)
        }
    }

    private fun handleNewUserGiftNotify(notify: NewUserGiftNotify) {
        // Acts only for the current user. The flag and the guide are set before the message is
        // added, and the message goes straight through the chat message manager rather than the
        // view model.
        if (notify.userInfo.uid != ProfileModule.getCurrentUid()) return
        RoomLocalService.hasClickNewUserMicGift = true
        GuideManager.activeGuide("room_guide_type_new_user_mic_gift")
        getChatMessageManager().addMessage(ChatMessage.create(
            MessageType.NEW_USER_GIFT, NewUserGiftMessage(
                notify.userInfo, notify.rewards
            )))
    }

    fun handleLuckGiftRewardNotify(notify: BelriLorLotteryNotify) {
        // The current user's own reward shows a toast for combo gifts and a routed reward dialog
        // for other gifts. In both cases the wallet's gift list is refreshed.
        if (notify.userInfo.uid == ProfileModule.getCurrentUid()) {
            if (notify.giftInfo.isComboGift == 1) {
                ToastHelper.showToastText(
                    ResourceUtils.getString(
                        com.lanlatix.weparty.R.string.common_lucky_gift_reward,
                        notify.giftInfo.name,
                        notify.lotteryRatio
                    )
                )
            } else {
                // The router may return null, and then no dialog is shown.
                val fragment = Router.getFragment("/gift/lucky_gift_reward") as BaseDialogFragment?
                if (fragment != null) {
                    fragment.arguments = Bundle().apply {
                        putParcelable("extra_lucky_gift_reward", notify)
                    }
                    fragment.show(fragmentManager)
                }
            }
            walletViewModel?.refreshGifts()
        }
        // The banner shows for any user's reward when showPlace is 1.
        if (notify.showPlace == 1) {
            bannerEffectView.withView { view ->
                view.addEffect(BelriLorRewardEffectComponent(notify.giftInfo.iconUrl, notify))
            }
        }
        // Every reward notify adds a chat entry, whoever won it.
        chatMessageViewModel.submitEmotionList(
            listOf(
                ChatMessage.create(MessageType.LUCKY_GIFT_REWARD, BelriLorContent(notify)
            )))
    }

    fun handleNewerSendFirstGiftNotify(notify: NewerSendFirstGiftNotify) {
        val tip = ResourceUtils.getString(
            R.string.room_newer_first_send_gift,
            notify.senderName,
            notify.receiverName
        )
        // The system tip is added before the module handles the notify.
        chatMessageViewModel.submitEmotionList(
            listOf(
                ChatMessage.create(MessageType.SYSTEM, SystemMsgContent(tip))
            )
        )
        // Runs in lifecycleScope, so the work is cancelled when the owner is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            GiftModule.handleNewerSendFirstGift(notify)
        }
    }

    /**
     * Gives gift-flight animations their source point on the main effect layer and a target view
     * for each recipient.
     */
    inner class GiftTargetProvider : IGiftTargetProvider {
        override fun getSourceLocation(): IntArray {
            // Returns [0, 0] when the effect view has not been created.
            return giftEffectView.getView()?.let { ViewClickUtils.locationOnScreen(it) } ?: IntArray(2)
        }

        override fun getSourceCenter(): IntArray {
            return giftEffectView.getView()?.let { ViewClickUtils.getCenterLocation(it) } ?: IntArray(2)

        }

        /**
         * Pairs are deduplicated as a set. Two uids without seats both map to (-1,
         * defaultGiftTargetView) and collapse into one entry.
         */
        override fun getTargetViews(toUidSet: Set<Long>): Set<Pair<Int, View>> {
            return toUidSet.map { uid ->
                getTargetView(uid)
            }.toSet()
        }

        override fun getTargetView(uid: Long): Pair<Int, View> {
            // The index is -1 when no mic seat holds this uid, and the view then falls back to the
            // default target.
            val index = getRoomService().micController.getMicSeatMap().values.firstOrNull { it.micUid == uid }?.micIndex ?: -1
            return Pair(index, getGiftTargetView(uid))

        }

        override fun onGiftArrived(index: Int, giftInfo: GiftInfo) {
            // Nothing to do on arrival.
        }
    }
}
