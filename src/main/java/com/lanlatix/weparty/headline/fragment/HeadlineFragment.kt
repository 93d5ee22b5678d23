package com.lanlatix.weparty.headline.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.headline.effect.GlobalHeadlineEffectEntity
import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.headline.HeadlineModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.RoomNotifyType
import com.lanlatix.weparty.util.openUrl
import headline.HeadlineOpListener
import viewmodel.LazyFactory

/**
 * "/headline/fragment": the room's headline layer. It observes the headline module's view model
 * and plays each headline it passes, one after another, as a [GlobalHeadlineEffectEntity] on its
 * effect view (the headline view of the notify's kind); a headline's button opens its room, web
 * page or deeplink, the betting PK's the room's betting PK dialog.
 */
class HeadlineFragment : Fragment(), HeadlineOpListener {
    var headlineViewModel: LazyFactory? = null
        private set

    private var effectView: EffectView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EffectView(inflater.context).also { effectView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headlineViewModel = HeadlineModule.obtainViewModel(this).also { viewModel ->
            viewModel?.notifyLiveData?.observe(viewLifecycleOwner) { notify ->
                effectView?.addEffect(GlobalHeadlineEffectEntity(notify.broadcastUri, headlineNotify = notify, headlineOpListener = this))
            }
        }
    }

    override fun onDestroyView() {
        effectView = null
        super.onDestroyView()
    }

    override fun onHeadlineRightBtnClick(type: RoomNotifyType, extras: Bundle?) {
        if (type == RoomNotifyType.BETTING_PK_NOTIFY) {
            // The betting PK's headline opens the room's betting PK as the play center does.
            (Router.findDialog("/norvoVo") as BaseDialogFragment?)?.let {
                it.arguments = Bundle().apply { putInt("extra_tab", 2) }
                it.show(requireActivity().supportFragmentManager)
            }
            return
        }
        extras ?: return
        val roomId = extras.getLong("extra_room_id")
        when {
            roomId > 0 -> Router.build(requireActivity(), "/room")
                .putExtra("extra_enter_room_info", EnterRoomInfo(roomId, extras.getString("extra_enter_room_from").orEmpty()))
                .start()
            else -> openUrl(requireActivity(), extras.getString("extra_web_url") ?: extras.getString("extra_deeplink"))
        }
    }

    /** The effect view has already ended the headline that asked. */
    override fun dismissHeadline() {}
}
