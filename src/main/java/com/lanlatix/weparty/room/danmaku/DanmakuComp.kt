/*
 * Draws danmaku into a DanmakuView, fed by the activity-scoped DanmakuViewModel. Local text from
 * messageLiveData is drawn with the current user's profile, and server notifies from
 * notifyLiveData with the sender's info. Both build an entity the same way, picking an SVIP or a
 * common entity by level. The view is emptied whenever the component stops.
 */
package com.lanlatix.weparty.room.danmaku

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.SVIPLevel
import com.lanlatix.weparty.room.danmaku.data.RoomDanmakuChatNotify as DanmakuChatNotify
import com.lanlatix.weparty.room.danmaku.data.DanmakuMode
import com.lanlatix.weparty.room.danmaku.view.DanmakuView
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import app.danmaku2.CommonDanmakuEntity
import app.danmaku2.SVIPDanmakuEntity as SvipDanmakuEntity

class DanmakuComp(
    lifecycleOwner: LifecycleOwner,
    private val danmakuView: DanmakuView
) : ViewComponent(lifecycleOwner) {

    private val danmakuViewModel by activityViewModels<DanmakuViewModel>(factoryProducer = { RoomAttrViewModelFactory() })

    override fun onCreate() {
        super.onCreate()
        danmakuViewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            sendLocalDanmaku(message)
        }
        danmakuViewModel.notifyLiveData.observe(viewLifecycleOwner) { notify ->
            val isSelf = AccountModule.getUid() == notify.sendUid
            // Notifies whose sendUid equals the logged-in uid are dropped, so only other users'
            // danmaku pass this point.
            if (isSelf) return@observe
            // Only SVIP-mode notifies are drawn, and every other mode is ignored.
            when (notify.danmakuMode) {
                DanmakuMode.SVIP -> {
                    showDanmaku(notify)
                }
                else -> Unit

            }
        }
    }

    private fun showDanmaku(notify: DanmakuChatNotify) {
        val svipLevel = notify.svipLevel
        val avatar = notify.userInfo?.url
        // A level at or above SVIPLevel.FIVE's type gets the SVIP entity carrying that level. Any
        // lower level, even one step below, falls back to a common entity.
        val entity = if (svipLevel >= SVIPLevel.FIVE.type) {
            SvipDanmakuEntity(avatar, notify.content, svipLevel)
        } else {
            CommonDanmakuEntity(avatar, notify.content, false)
        }
        danmakuView.addEntity(entity)
    }

    override fun onStop() {
        super.onStop()
        // Removes every entity added so far, so nothing from before the stop remains on screen
        // when the component comes back.
        danmakuView.clearEntities()
    }

    private fun sendLocalDanmaku(text: String) {
        // Without the user's own profile nothing is drawn, and the text is silently dropped.
        val user = ProfileModule.getSelfUserInfo() ?: return
        val svipLevel = user.sVipLevel
        val avatar = user.url
        val entity = if (svipLevel >= SVIPLevel.FIVE.type) {
            SvipDanmakuEntity(avatar, text, svipLevel)

        } else {
            CommonDanmakuEntity(avatar, text, false)
        }
        danmakuView.addEntity(entity)
    }
}
