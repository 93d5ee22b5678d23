/*
 * Shows the betting PK headline with both sides' avatars, the winner's name, a looping VS video
 * and an SVGA background. `bind` accepts only the betting PK uri and passes the nested notify to
 * `bindNotify`. `bindNotify` fills the views, sets the button listener, and then configures and
 * starts the animation.
 */
package com.lanlatix.weparty.headline.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.room.notify.GlobalRoomBroadcastNotify
import app.ui.utils.gone
import app.ui.utils.visible
import com.lanlatix.weparty.module.norvovo.data.NorvoVoResult
import com.lanlatix.weparty.module.headline.view.BaseHeadlineView
import com.lanlatix.weparty.module.room.data.NorvoVoNotify
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.tencent.qgame.animplayer.util.ScaleType
import headline.binding.NorvoVoHeadlineBinding

class NorvoVoGlobalHeadline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHeadlineView(context, attrs, defStyleAttr) {

    @JvmField
    val binding = NorvoVoHeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindNotify(notify: NorvoVoNotify?) {
        notify ?: return

        binding.ivAvatar1.setImageUrl(notify.ownerImg)
        binding.ivAvatar2.setImageUrl(notify.otherImg)
        // An OWNER or OTHER result shows the title and description, with that side's name as the
        // title. DRAW hides both. Any other result leaves their visibility and text unchanged from
        // the last bind.
        when (notify.pkResult) {
            NorvoVoResult.OWNER -> {
                binding.tvTitle.visible()
                binding.tvDesc.visible()
                binding.tvTitle.text = notify.ownerName
            }

            NorvoVoResult.OTHER -> {
                binding.tvTitle.visible()
                binding.tvDesc.visible()
                binding.tvTitle.text = notify.otherName
            }

            NorvoVoResult.DRAW -> {
                binding.tvTitle.gone()
                binding.tvDesc.gone()
            }

            else -> {}
        }

        // The click carries only the notify type, with no data from this notify.
        binding.btnGo.setOnClickListener {
            headlineOpListener?.onHeadlineRightBtnClick(RoomNotifyType.BETTING_PK_NOTIFY, null)
        }

        // The player options are all set before `startPlay`. The video is muted, loops
        // `Int.MAX_VALUE` times, stays on screen after finishing and is fit-centred.
        binding.animVs.setMute(true)
        binding.animVs.setLoop(Int.MAX_VALUE)
        binding.animVs.autoDismiss(false)
        binding.animVs.setScaleType(ScaleType.FIT_CENTER)
        // The video is read from the app's bundled assets.
        binding.animVs.startPlay(binding.animVs.context.assets, "betting_pk_vs.mp4")

        // The background is made visible again each bind before its asset is loaded.
        binding.svgaBg.visibility = View.VISIBLE
        binding.svgaBg.setAsset("headline_betting_pk_bg.svga")
    }

    /**
     * Other broadcast uris are ignored, so the view keeps its previous content.
     */
    override fun bind(notify: GlobalRoomBroadcastNotify) {
        if (notify.broadcastUri == RoomNotifyType.BETTING_PK_NOTIFY.uri) {
            bindNotify(notify.norvoVoNotify)
        }
    }
}
