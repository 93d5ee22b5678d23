/*
 * Shows the family square header row, with a rule button and a looping header animation.
 * onCreateViewHolder only inflates the layout. Each onBindViewHolder call attaches the click that
 * opens the rule page, sets up the player, and asks downloadListener for the animation file. The
 * file is played once its local path comes back.
 */
package com.lanlatix.weparty.family.square.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.clicks
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.tencent.qgame.animplayer.util.ScaleType
import family.FamilyNoneState
import family.binding.FamilyHeaderBinding
import app.url.UrlConfig
import family.FamilyLevelIcons
import java.io.File

/**
 * downloadListener takes a remote URL and a callback; the callback must receive the local path of
 * the saved file.
 */
class FamilyHeaderViewBinder(
    private val downloadListener: (String, (String) -> Unit) -> Unit
) :
    MultiTypeBinder<FamilyNoneState, BaseViewHolder<FamilyHeaderBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FamilyHeaderBinding> {
        val binding = FamilyHeaderBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<FamilyHeaderBinding>,
        item: FamilyNoneState
    ) {
        // The rule page is opened through the router as a full-screen web page, with the rule URL
        // passed as a parameter.
        with(holder.binding.btnReward) {
            clicks {
                Router.build(holder.itemView.context, "/web/full_screen")
                    .params("extra_url", UrlConfig.familyRuleUrl)
                    .open()
            }
        }

        // The player is muted and stretched to fill the view, so only the picture matters and its
        // aspect ratio is not kept.
        with(holder.binding.animView) {
            setMute(true)
            // Integer.MAX_VALUE as the loop count makes the animation repeat with no practical
            // end.
            setLoop(Integer.MAX_VALUE)
            autoDismiss(false)
            setScaleType(ScaleType.FIT_XY)
        }
        // The animation file is downloaded first, then played from its local path
        downloadListener(FamilyLevelIcons.headerAnimUrl()) { savePath ->
            holder.binding.animView.startPlay(File(savePath))
        }
    }
}
