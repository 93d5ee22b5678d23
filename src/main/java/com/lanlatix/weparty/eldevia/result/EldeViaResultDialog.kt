/*
 * Shows the ranking of the last mic-grab game, which is held in the activity-scoped
 * EldeViaViewModel, as a list of LevelConfig rows. initViews registers the row binder, sorts the
 * results by rank and sets each row's follow state. The `actions` listener handles taps on a row.
 * A follow or unfollow request is observed for the dialog's lifetime; on success, the matching
 * rows are swapped for copies with the new state and the list is redrawn. resetWindowAttributes
 * sizes the window, and subclasses override it.
 */
package com.lanlatix.weparty.eldevia.result

import android.view.Gravity
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModelFactory
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import eldevia.ui.EldeViaRankAdapter
import eldevia.ui.LevelConfig
import eldevia.ui.RankActionListener
import platform.ApiResult

/**
 * "/eldevia_result_dialog": the ranking of the room's last mic-grab game (the game page's shared
 * view model keeps it); a row's avatar opens the player's profile, its button follows or unfollows him.
 */
open class EldeViaResultDialog : BaseDialogFragment(R.layout.dialog_eldevia_result) {

    /**
     * activityViewModels shares one instance with the activity's other fragments, so the result
     * read in initViews is whatever the game page stored there. The factory is only used when the
     * activity holds none yet.
     */
    private val viewModel: EldeViaViewModel by activityViewModels { EldeViaViewModelFactory() }

    private val listAdapter = MultiTypeAdapter()

    private val actions = object : RankActionListener {
        override fun onAvatarClick(playerId: Long) {
            Router.build(requireContext(), "/userProfile").putExtra("extra_uid", playerId).navigate()
        }

        // `follow` true calls followUser with the current room id, which is null when the id is
        // missing or not numeric; false calls unFollowUser. Each tap adds a fresh observer.
        override fun onFollowClick(playerId: Long, follow: Boolean) {
            val follows = FollowModule.getFollowViewModel(this@EldeViaResultDialog)
            (if (follow) follows.followUser(playerId, FollowOpFrom.ROOM_PAGE, FromScene.INITIATIVE_FOLLOW, RoomModule.getRoomId()?.toLongOrNull())
                else follows.unFollowUser(playerId, FollowOpFrom.ROOM_PAGE))
                .observe(this@EldeViaResultDialog) { result ->
                    if (result is ApiResult.Success) {
                        // Rows are replaced by copies, not changed in place. Rows of other players
                        // and items that are not LevelConfig pass through as they are.
                        listAdapter.items = listAdapter.items.map {
                            if (it is LevelConfig && it.info.playerId == playerId) it.copy(followed = follow) else it
                        }
                        listAdapter.notifyDataSetChanged()
                    }
                }
        }
    }

    override fun initViews() {
        super.initViews()
        listAdapter.register(LevelConfig::class.java, EldeViaRankAdapter(actions))
        val list = requireView().findViewById<RecyclerView>(R.id.rv_rank)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = listAdapter
        // Every other row starts as not followed (false), whatever the user's real follow state.
        // Only a successful tap in onFollowClick changes it. No stored result gives an empty list.
        val self = ProfileModule.getCurrentUid()
        // The user's own row has no follow button.
        listAdapter.items = viewModel.getGameResultLiveData().value?.resultList.orEmpty()
            .sortedBy { it.rank }
            .map { LevelConfig(it, if (it.playerId == self) null else false) }
        listAdapter.notifyDataSetChanged()
    }

    override fun resetWindowAttributes(window: Window) {
        // For a 1080×2340 screen this gives a 972×1638 window.
        window.setLayout((ScreenUtils.getScreenWidth() * 0.9f).toInt(), (ScreenUtils.getScreenHeight() * 0.7f).toInt())
        window.attributes = window.attributes.apply { gravity = Gravity.CENTER }
    }
}
