/*
 * Turns gift notifications into on-screen feedback. It observes send-gift and backpack-item
 * results from the gift view model and looks up the users involved. It then shows text notices in
 * sendGiftNoticeView and queues animations on giftEffectView or staticGiftEffectView. Observers
 * are registered in onCreate, which is the first place the lazy view models are touched, so
 * requireHostActivity must work by then. Playback follows the lifecycle: onStart plays, onStop
 * stops, and a new intent restarts the effect view. fromView and toView anchor where flying icons
 * start and land.
 */
package com.lanlatix.weparty.couple.comp

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.weparty.couple.effect.StaticGiftEffect
import com.lanlatix.weparty.couple.effect.StaticGiftEffectLayout
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.buildSvgaDynamicEntity
import com.lanlatix.weparty.module.gift.data.createAnimPlayerFetchResource
import com.lanlatix.weparty.module.gift.data.createEffectFetchResource
import com.lanlatix.weparty.module.gift.effect.GiftIconEffect
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import viewmodel.IGiftViewModel
import app.chat.ui.UserInfoQuery
import app.gift.notify.BackpackItemNotify
import app.gift.notify.toGiftItems
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult as Resource2
import app.profile.UserRepository
import ring.RingEffectEntity
import svga.SVGAEffectEntity as SvgaEffectEntity
import tceffectsource.TcEffectSource
import app.video.effect.VideoEffectEntity

class GiftComp(
    lifecycleOwner: LifecycleOwner,
    private val staticGiftEffectView: StaticGiftEffectLayout,
    private val giftEffectView: EffectView,
    private val sendGiftNoticeView: SendGiftNoticeLayout,
    private val fromView: View,
    private var toView: View
) : ViewComponent(lifecycleOwner) {

    // 礼物 ViewModel
    private val giftViewModel: IGiftViewModel? by LazyUtils.createLazy {
        // The view model is nullable, and every use goes through a safe call, so a null result
        // silently skips that observation instead of failing.
        GiftModule.observeGiftState(requireHostActivity())
    }

    // 个人信息 ViewModel
    private val profileViewModel: UserRepository? by LazyUtils.createLazy {
        ProfileModule.observeUserState(requireHostActivity())
    }

    // 房间成员 ViewModel
    val memberViewModel: UserInfoQuery? by LazyUtils.createLazy {
        RoomModule.getUserInfoQuery(requireHostActivity())
    }

    // 当前用户 uid
    private val selfUid: Long by LazyUtils.createLazy {
        ProfileModule.getCurrentUid()
    }

    public override fun onCreate() {
        super.onCreate()
        observeViewModels()
    }

    public override fun onStart() {
        super.onStart()
        giftEffectView.play()
    }

    public override fun onStop() {
        super.onStop()
        giftEffectView.stop()
    }

    /**
     * Stopping and then playing resets the effect view for the new intent, and clearing drops
     * static effects that are still showing from the previous one.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        giftEffectView.stop()
        giftEffectView.play()
        staticGiftEffectView.clearEffects()
    }

    private fun observeViewModels() {
        // 发礼物
        giftViewModel?.sendGiftNotifyLiveData()?.observe(this) {
            // Only a successful send produces notices and effects; a Failure result is ignored
            // without any feedback.
            when (val res = it.res) {
                is Resource2.Success -> {
                    val gift = it.gift
                    val toUidSet = it.toUidSet
                    val count = it.count
                    val combo = it.combo
                    val comboFlag = it.comboFlag
                    // 通知
                    handleSendGiftNotify(gift, toUidSet, count, combo, comboFlag)
                }

                is Resource2.Failure -> {
                }
            }
        }
        // 背包礼物
        giftViewModel?.sendBackItemNotifyLiveData()?.observe(viewLifecycleOwner) {
            handleSendBackItemNotify(it)
        }
    }

    /**
     * Each converted item shows one notice once both its sender and receiver resolve, and each
     * item starts its own lookup. After that, ring goods get a single ring effect built from the
     * first item only, while every other good type gets one flying icon from notify.fromUid to all
     * of toUidList.
     */
    private fun handleSendBackItemNotify(notify: BackpackItemNotify) {
        val giftItemList = notify.toGiftItems()
        for (tmp in giftItemList) {
            getMembersInfo(setOf(tmp.fromUid, tmp.toUid)) { map ->
                val from = map[tmp.fromUid] ?: return@getMembersInfo
                val to = map[tmp.toUid] ?: return@getMembersInfo
                sendGiftNoticeView.showNotice(tmp.iconUrl, tmp.count, from, to)
            }
        }
        if (StoreGoodType.fromType(notify.goodsType) == StoreGoodType.RING) {
            val item = giftItemList.firstOrNull() ?: return
            getMembersInfo(setOf(item.fromUid, item.toUid)) { map ->
                val from = map[item.fromUid] ?: return@getMembersInfo
                val to = map[item.toUid] ?: return@getMembersInfo
                val ringUrl = notify.ringName
                // An empty ring name means no ring animation is shown, although the per-item
                // notices above are still displayed.
                if (ringUrl.isEmpty()) return@getMembersInfo
                val entity = RingEffectEntity(
                    from,
                    to,
                    ringUrl,
                    notify.roomId
                )
                giftEffectView.addEffect(entity)
            }
            return
        } else {
            // The 80 dp icon size is converted with the screen density, so a density of 3 gives
            // 240 px.
            val iconSize = QMUIDisplayHelper.dpToPx(80)
            giftEffectView.addEffect(
                GiftIconEffect(
                    notify.previewUrl,
                    iconSize,
                    notify.fromUid,
                    notify.toUidList.toSet(),
                    { fromView },
                    { setOf(toView) },
                    { ViewClickUtils.getCenterLocation(giftEffectView) },
                    { ViewClickUtils.getLocation(giftEffectView) }
                )
            )
        }
    }


    private fun handleSendGiftNotify(gift: GiftInfo?, toUidSet: Set<Long>, count: Int, combo: Int, comboFlag: String?) {
        // A null gift, or one whose isVisibleToUser is false or null, produces neither a notice
        // nor an effect.
        if (gift?.isVisibleToUser != true) return
        // 送礼通知
        profileViewModel?.getUsersInfoByUid(toUidSet, true)?.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource2.Success -> {
                    // The sender is always the current user, so nothing is shown when the self
                    // info is unavailable. The copy gives the notice its own instance.
                    val self = ProfileModule.getSelfUserInfo()?.copy() ?: return@observe
                    showSendGiftNotice(gift, count, self, res.data.values.toList())
                }

                is Resource2.Failure -> {
                }
            }
        }
        // 礼物动效
        giftViewModel?.getGiftEffectResource(gift)?.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource2.Success -> {
                    val entity = res.data
                    playGiftEffect(gift, entity)
                }

                is Resource2.Failure -> {
                }
            }
        }
    }

    private fun showSendGiftNotice(gift: GiftInfo?, count: Int, from: UserInfo, toList: List<UserInfo>) {
        if (toList.isEmpty()) return
        for (to in toList) {
            // A null iconUrl breaks out of the loop entirely, so a gift with no icon shows no
            // notice for any receiver.
            sendGiftNoticeView.showNotice(gift?.iconUrl ?: break, count, from, to)
        }
    }

    /**
     * Effects built after this call use the new view, as do pending GiftIconEffect lambdas. A
     * StaticGiftEffect that was already built keeps the old view.
     */
    fun setToView(toView: View) {
        this.toView = toView
    }

    /**
     * The effect's animType chooses the renderer. SVGA, MP4 and TC each need a saved file path and
     * get a 15-second timeout. Any other value, including one fromType does not recognize, falls
     * back to a static icon flying from fromView to toView.
     */
    private fun playGiftEffect(gift: GiftInfo?, entity: EffectSaveResource?) {
        gift ?: return
        entity ?: return
        val path = entity.savePath
        val animType = entity.animType
        val dynamicEntities = gift.dynamicEntities
        when (EffectAnimType.fromType(animType)) {
            EffectAnimType.SVGA -> {
                // An empty path plays nothing at all here, and it does not fall back to the static
                // icon.
                if (path.isEmpty()) return
                giftEffectView.addEffect(
                    SvgaEffectEntity(
                        path = path,
                        pathType = PathType.FILE,
                        dynamicEntity = buildSvgaDynamicEntity(dynamicEntities),
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                        timeoutMS = 15000L
                    )
                )
            }

            EffectAnimType.MP4 -> {
                if (path.isEmpty()) return
                val fetch = createAnimPlayerFetchResource(dynamicEntities)
                giftEffectView.addEffect(
                    VideoEffectEntity(
                        path = path,
                        fetchResource = fetch,
                        timeoutMS = 15000L
                    )
                )
            }

            EffectAnimType.TC -> {
                if (path.isEmpty()) return
                // The gift's newResourceUrl is passed alongside the local path as the effect's
                // newUrl.
                val tagId = gift.newResourceUrl
                // When the gift has no dynamicEntities, the fetch resource is null and the effect
                // is added without it.
                val fetchResource = dynamicEntities?.createEffectFetchResource()
                giftEffectView.addEffect(
                    TcEffectSource(
                        path = path,
                        newUrl = tagId,
                        fetchResource = fetchResource,
                        timeout = 15000L
                    )
                )
            }

            else -> {
                // 静态图
                val size = QMUIDisplayHelper.dpToPx(80)
                staticGiftEffectView.showEffect(
                    StaticGiftEffect(
                        gift.iconUrl,
                        size,
                        fromView,
                        toView
                    )
                )
            }
        }
    }

    /**
     * 获取成员信息
     */
    fun getMembersInfo(uidSet: Set<Long>, callback: (Map<Long, UserInfo>) -> Unit) {
        // Each call registers a new observer for its own lookup. On failure the callback is never
        // invoked, so callers get no signal and simply show nothing.
        memberViewModel?.getUserInfos(uidSet)?.observe(viewLifecycleOwner) { res ->
            when (res) {
                is Resource2.Success -> {
                    callback(res.data)
                }

                is Resource2.Failure -> {
                }
            }
        }
    }
}
