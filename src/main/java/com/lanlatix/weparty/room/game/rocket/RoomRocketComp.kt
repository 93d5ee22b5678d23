/*
 * Plays a rocket launch effect in the room each time the game bridge posts a rocket notification,
 * and shows a reward dialog once no effects are still playing. Each notification picks a level and
 * an avatar, then fetches the rocket info for the current room again. The effect path for that
 * level comes from a second live data, and the path and avatar bitmap are then handed to the
 * lazily created effect view. rocketNum is shared state: it goes up when an effect starts and down
 * in the player callbacks, which gate the dialog.
 */
package com.lanlatix.weparty.room.game.rocket

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.image.getImageService as imageService
import com.lanlatix.frame.image.loadBitmap
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.module.game.rocket.RocketLevel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.device.viewmodel.RoomDeviceViewModel
import com.lanlatix.weparty.room.sdk.service.getRoomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.player.PlayerListener
import bridge.GameBridge
import app.ui.utils.dpToPx

class RoomRocketComp(lifecycleOwner: LifecycleOwner, dynamicLayers: DynamicLayers<*, *>) : BaseRoomComp(lifecycleOwner) {
    companion object {
        private const val REWARD_DIALOG_TAG = "RocketUserRewardDialog"
        private const val AVATAR_SIZE = 100
    }

    /**
     * The bridge can be null, and every use goes through a safe call, so without it nothing is
     * observed, fetched or played.
     */
    private val rocketViewModel: GameBridge? by fastLazy {
        GameModule.getGameBridge(viewModelStoreOwner)
    }

    private val deviceViewModel: RoomDeviceViewModel by viewModels { RoomAttrViewModelFactory() }

    private val giftEffectView: IDynamicView<EffectView> by fastLazy {
        GiftEffectDynamicView(dynamicLayers, R.id.id_chat_room_gift_effect_view)
    }

    /**
     * Number of effects that have started playing but have not yet completed or failed.
     */
    private var rocketNum = 0

    override fun observeViewModel() {
        rocketViewModel?.notifyLiveData?.observe(viewLifecycleOwner) { info ->
            showRocketEffect(RocketLevel.fromLevel(info.level), info.picUrl)
            // 重新拉取房间游戏信息
            onRoomEnter()
        }
    }

    override fun onRoomEnter() {
        getRoomService().channelHost.roomId?.let { roomId ->
            rocketViewModel?.getRocketInfo(roomId, false)
        }
    }

    /**
     * Any dialog already showing under the tag is dismissed first, even when the new one is then
     * suppressed because effects are still running.
     */
    private fun showRewardDialog(level: RocketLevel) {
        (fragmentManager.findFragmentByTag(REWARD_DIALOG_TAG) as? BaseDialogFragment)?.dismissAllowingStateLoss()
        // 仍有动画在播放时，不显示中奖信息弹框
        if (rocketNum > 0) return
        (Router.getFragment("/game/rocket/user_reward") as BaseDialogFragment?)?.apply {
            arguments = Bundle().apply {
                putInt("extra_reward_level", level.level)
                putInt("extra_rocket_num", rocketNum)
            }
            show(this@RoomRocketComp.fragmentManager, REWARD_DIALOG_TAG)
        }
    }

    private fun showRocketLaunchEffect(rocketLevel: RocketLevel, topUserAvatarBitmap: Bitmap) {
        // Playback starts only on a Success carrying a non-empty path; errors and empty paths
        // leave rocketNum unchanged.
        rocketViewModel?.getRocketLaunchEffectPath(rocketLevel)?.observe(viewLifecycleOwner) { result ->
            val avatarUrl = (result as? ApiResult.Success)?.data
            if (avatarUrl.isNullOrEmpty()) return@observe
            // Incremented before play so that the decrement in EffectPlayCallback balances it.
            rocketNum += 1
            giftEffectView.withView {
                it.play(avatarUrl, topUserAvatarBitmap, EffectPlayCallback(rocketLevel))
            }
        }
    }

    private fun showRocketEffect(level: RocketLevel, topUserAvatarUrl: String?) {
        // With no avatar URL, the default avatar drawable is rendered at AVATAR_SIZE converted by
        // dpToPx.
        if (topUserAvatarUrl.isNullOrEmpty()) {
            val defaultBitmap = ResourceUtils.getDrawable(com.lanlatix.weparty.R.drawable.common_default_avatar_ic)!!.toBitmap(AVATAR_SIZE.dpToPx(), AVATAR_SIZE.dpToPx())
            showRocketLaunchEffect(level, defaultBitmap)
            return
        }
        // If the avatar bitmap fails to load (null), this notification plays no effect at all.
        viewLifecycleOwner.lifecycleScope.launch(Dispatcher.main()) {
            val bitmap = imageService().loadBitmap(topUserAvatarUrl, AVATAR_SIZE.dpToPx(), true) ?: return@launch
            showRocketLaunchEffect(level, bitmap)
        }
    }

    /**
     * Both outcomes decrement the count. With two rockets in flight, the first completion brings
     * it from 2 to 1 and the dialog is skipped; the second brings it to 0 and shows the dialog for
     * the second rocket's level, provided the host is attached and the activity is not finishing.
     */
    private inner class EffectPlayCallback(private val level: RocketLevel) : PlayerListener {
        override fun onComplete() {
            rocketNum -= 1
            if (isHostAttached() && !isActivityFinishing) {
                showRewardDialog(level)
            }
        }

        override fun onError(code: Int) {
            rocketNum -= 1
        }
    }

    private class GiftEffectDynamicView(layers: DynamicLayers<*, *>, id: Int) : IDynamicView<EffectView>(layers, id)
}
