/*
 * Plays gift animations and shows "gift sent" notices, but only for gifts the current user sends
 * within this component's scene. When the component is created, it enables gifts and observes gift
 * and backpack notifications, dropping any whose scene or sender does not match. A gift
 * notification fetches the recipients' profiles to show notices and, separately, fetches an effect
 * resource that selects an SVGA, MP4 or static icon animation. A backpack notification shows one
 * notice per item, then adds either a ring effect or a flying icon effect. Playback follows the
 * lifecycle: it starts on resume, stops and resets the static layer on pause, and restarts on a
 * new intent.
 */
package com.lanlatix.weparty.moment.comp

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import platform.ApiResult as Result
import com.lanlatix.frame.base.createLazy
import viewmodel.IGiftViewModel
import app.gift.notify.BackpackItemNotify
import app.gift.notify.SendGiftNotify
import app.gift.notify.toGiftItems
import app.chat.ui.UserInfoQuery
import app.player.PlayerListener
import app.profile.UserRepository as ProfileViewModel
import ring.RingEffect
import svga.SVGAEffectEntity as SvgaEffectEntity
import app.video.effect.VideoEffectEntity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.effect.svga.data.PathType
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.ViewClickUtils
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.data.GiftDynamicEntity
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.buildSvgaDynamicEntity
import com.lanlatix.weparty.module.gift.data.createAnimPlayerFetchResource
import com.lanlatix.weparty.module.gift.effect.GiftIconEffect
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.effect.StaticGiftEffectLayout
import com.lanlatix.weparty.moment.effect.StaticGiftIconEffect
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * 动态聊室内礼物特效播放 View 组件。
 */
class MomentGiftComp(
    lifecycleOwner: LifecycleOwner,
    val staticGiftEffectView: StaticGiftEffectLayout,
    val giftEffectView: EffectView,
    val sendGiftNoticeView: SendGiftNoticeLayout,
    val fromView: View,
    var toView: View,
    val sceneId: Int
) : ViewComponent(lifecycleOwner) {
    /**
     * Declared nullable, so each use below goes through a safe call, and the step that needs it is
     * skipped when it is null.
     */
    private val profileViewModel: ProfileViewModel? by createLazy { ProfileModule.observeUserState(requireHostActivity()) }
    private val memberViewModel: UserInfoQuery? by createLazy { RoomModule.getUserInfoQuery(requireHostActivity()) }
    /**
     * 获取一个GiftViewModel实例
     */
    private val giftViewModel: IGiftViewModel? by createLazy { GiftModule.observeGiftState(requireHostActivity()) }

    override fun onCreate() {
        super.onCreate()
        // Gifts are enabled before observers are registered, so notifications handled afterwards
        // see gifts switched on.
        GiftModule.setGiftEnabled(true)
        // 监听ViewModel数据
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        giftEffectView.play()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Calling stop and then play restarts the effect view for the new intent, and reset clears
        // the static gift layer at the same time.
        giftEffectView.stop()
        giftEffectView.play()
        staticGiftEffectView.reset()
    }
    override fun onPause() {
        super.onPause()
        giftEffectView.stop()
        staticGiftEffectView.reset()
    }
    private fun observeViewModels() {
        // Observing with viewLifecycleOwner ties these observers to the view's lifecycle.
        giftViewModel?.getGiftNotify()?.observe(viewLifecycleOwner) { notify ->
            if (notify.giftScene != sceneId) return@observe
            if (notify.fromUid != ProfileModule.getCurrentUid() ) return@observe
            // 处理礼物通知
            handleSendGiftNotify(notify)
        }
        giftViewModel?.getBackpackNotify()?.observe(viewLifecycleOwner) { notify->
            if(notify.fromScene!=sceneId) return@observe
            if (notify.fromUid !=  ProfileModule.getCurrentUid() ) return@observe
            handleSendBackItemNotify(notify )
        }
    }


    private fun handleSendGiftNotify(notify: SendGiftNotify) {
        // Gifts that are not visible to the user produce neither a notice nor an effect.
        if (!notify.giftInfo.isVisibleToUser) return
        // The notice request and the effect request below are independent, so neither waits for
        // the other and their results can arrive in either order.
        profileViewModel?.getUsersInfoByUid(notify.toUidSet, true)?.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                // 成功时的处理
                val selfUser = ProfileModule.getSelfUserInfo() ?: return@observe
                 // 创建副本
                selfUser.copy()?.let { user ->
                    val toUsers = result.value.values.toList()
                    // The sender shown is a copy of the self user's info, which matches
                    // notify.fromUid because the observer already required it to be the current
                    // uid.
                    showGiftNoticeForUsers(notify.giftInfo, notify.count, user, toUsers,notify)
                }
            }
        }

        // On Failure the effect still plays with a null resource; its path is then null, so the
        // SVGA and MP4 branches return, and only the fallback branch can show anything.
        giftViewModel?.getGiftInfoEffectPath(notify.giftInfo)?.observe(viewLifecycleOwner){ result->
            if (result is Result.Success) {
                // Dynamic entities carried by the notification take priority over those defined on
                // the gift.
                playGiftEffect(notify.giftInfo,notify.dynamicEntities?:notify.giftInfo.dynamicEntities,result.value,notify.notifyUserInfo?.get(notify.fromUid),notify)
            } else if (result is Result.Failure) {
                playGiftEffect(notify.giftInfo,notify.dynamicEntities?:notify.giftInfo.dynamicEntities,null,notify.notifyUserInfo?.get(notify.fromUid),notify)
            }
        }
    }
    fun showGiftNoticeForUsers(
        giftInfo: GiftInfo?,
        count: Int,
        fromUser: UserInfo,
        roomUsers: List<UserInfo>,
        notify: SendGiftNotify
    ) {
        if (roomUsers.isEmpty()) return
        for (toUser in roomUsers) {
            // The return on a null iconUrl leaves the whole method, so no recipient gets a notice;
            // otherwise one notice is shown per recipient.
            sendGiftNoticeView.showNotice(giftInfo?.iconUrl ?: return, count, fromUser, toUser, null, notify)
        }
    }
    private fun handleSendBackItemNotify(notify: BackpackItemNotify){
        val notifyList = notify.toGiftItems()
        for (item in notifyList) {
            // Each item starts its own member lookup, and its notice appears only if both uids
            // resolve.
            getMembersInfo(setOf(item.fromUid,item.toUid)){
                val fromUser = it[item.fromUid] ?: return@getMembersInfo
                val toUser = it[item.toUid] ?: return@getMembersInfo
                sendGiftNoticeView.showNotice(item.iconUrl, item.count, fromUser, toUser)
            }
        }
        // A ring uses only the first item and also needs a non-empty ringName; any other goods
        // type gets a single icon effect, whatever the item count.
        if (StoreGoodType.fromType(notify.goodsType) == StoreGoodType.RING) {
            val first = notifyList.firstOrNull() ?: return
            getMembersInfo(setOf(first.fromUid,first.toUid)){
                val fromUser = it[first.fromUid] ?: return@getMembersInfo
                val toUser = it[first.toUid] ?: return@getMembersInfo
                val ringName = notify.ringName.ifEmpty { return@getMembersInfo }
                giftEffectView.addEffect(RingEffect(fromUser,toUser,ringName,notify.dynamicResourceUrl))
            }
        }else{
            // The icon is 80dp and flies from fromView to toView; the views and window positions
            // are passed as lambdas rather than fixed values.
            giftEffectView.addEffect(GiftIconEffect(notify.previewUrl,QMUIDisplayHelper.dpToPx(80),
                notify.fromUid,notify.toUidList.toList(),
                { fromView}, {setOf(toView)}, { ViewClickUtils.getLocationInWindow(giftEffectView)},{IntArray(2).also { giftEffectView.getLocationOnScreen(it) }} ))
        }
    }
    /**
     * Only a Success result reaches the callback; any other result is dropped without notice.
     */
    private fun getMembersInfo(ids :Set<Long> , callback : (Map<Long, UserInfo>)->Unit){
        memberViewModel?.getUserInfos(ids)?.observe(viewLifecycleOwner){
                members ->
            if (members is Result.Success) {
                callback.invoke(members.value)
            }
        }
    }
    /**
     * 播放礼物特效
     */
    fun playGiftEffect(giftInfo: GiftInfo?, dynamicEntities: List<GiftDynamicEntity>?, resource: EffectSaveResource?, fromUserInfo: UserInfo?, notify: SendGiftNotify) {
        // A null gift plays nothing.
        giftInfo ?: return
        val path = resource?.savePath
        val animType = resource?.animType
        ProfileModule.getSelfUserInfo()
        // On start, the listener writes the gift count into the static layer's text; for example,
        // a count of 3 formats the string resource with "3 ".
        val playListener= object : PlayerListener {
            override fun onPlayStart() {
                super.onPlayStart()
                staticGiftEffectView.showText(ResourceUtils.getString(R.string.moment_topic_gift_count_add,notify.count.toString()+" "))
            }
            override fun onComplete() {
            }
            override fun onError(errorCode: Int) {}
            override fun onInfiniteLoop() { super.onInfiniteLoop() }
        }

        when(EffectAnimType.fromType(animType)){
            EffectAnimType.SVGA->{
                // An SVGA type with no saved path drops the effect instead of falling back to the
                // static icon.
                if (path.isNullOrEmpty()) return
                val dynamicEntity = buildSvgaDynamicEntity(dynamicEntities)
                // The SVGA is read from a local file, center-cropped, and given a 15000 ms
                // timeout.
                giftEffectView.addEffect(SvgaEffectEntity(path,pathType = PathType.FILE,dynamicEntity =dynamicEntity, scaleType =ImageView.ScaleType.CENTER_CROP,playListener=playListener,timeoutMS = 15000L) )

            }
            EffectAnimType.MP4->{
                if (path.isNullOrEmpty()) return
                val fetchResource = createAnimPlayerFetchResource(dynamicEntities)
                giftEffectView.addEffect(VideoEffectEntity(path, fetchResource=fetchResource, playListener=playListener, timeoutMS = 15000L))
            }
            else ->{
                // Any other type, including the null resource after a Failure, plays an 80dp
                // static icon from fromView to toView.
                staticGiftEffectView.play(StaticGiftIconEffect(giftInfo.iconUrl,QMUIDisplayHelper.dpToPx(80),fromView,toView,notify),giftInfo,resource)
            }
        }

    }


}
