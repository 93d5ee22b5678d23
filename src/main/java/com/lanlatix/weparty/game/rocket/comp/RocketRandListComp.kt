/*
 * Draws the panel's top users straight into a vertical LinearLayout, reusing RocketRankAdapter's
 * view holder creation and binding without a RecyclerView. Each time topUsersLiveData changes, the
 * container is emptied and refilled in map-key order. Each user is wrapped in a RocketKingUserInfo
 * so the rank row can bind it. Without a host fragment, nothing is observed.
 */
package com.lanlatix.weparty.game.rocket.comp

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.callback2.UidListener
import app.rocket.data.RocketKingUserInfo
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.game.rocket.adapter.RocketRankAdapter
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import com.lanlatix.weparty.module.profile.data.UserInfo

/** The rocket panel's top senders of the level shown, first rank first, in the rocket king's rows; an avatar opens the profile. */
class RocketRandListComp(
    lifecycleOwner: LifecycleOwner,
    private val container: LinearLayout,
) : ViewComponent(lifecycleOwner), UidListener {

    override fun onCreate() {
        super.onCreate()
        // Without a host fragment no view model can be scoped, and the container stays as it is.
        val fragment = hostFragment ?: return
        container.orientation = LinearLayout.VERTICAL
        // Scoped to the host fragment, so it is the same instance that other views scoped to that
        // fragment get.
        val viewModel = ViewModelProvider(fragment, GameViewModelFactory()).get(RocketViewModel::class.java)
        val binder = RocketRankAdapter(this)
        viewModel.topUsersLiveData.observe(viewLifecycleOwner) { users ->
            container.removeAllViews()
            // toSortedMap orders the entries by ascending key. For example, keys 3, 1, 2 produce
            // rows in the order 1, 2, 3.
            users.toSortedMap().values.forEach { user ->
                val holder = binder.onCreateViewHolder(LayoutInflater.from(container.context), container)
                // Coins are widened to Long. Uid, name and avatar are wrapped in a UserInfo, and
                // the remaining fields get "" and 0L.
                binder.onBindViewHolder(holder, RocketKingUserInfo(user.uid, user.coins.toLong(), "", UserInfo(user.uid, user.name, user.avatar, 0L), user.rank))
                container.addView(holder.itemView)
            }
        }
    }

    override fun onUidSelected(uid: Long) {
        // Routes with the container's context.
        Router.build(container.context, "/userProfile").putExtra("extra_uid", uid).start()
    }
}
