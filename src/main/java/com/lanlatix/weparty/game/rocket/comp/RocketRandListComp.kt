package com.lanlatix.weparty.game.rocket.comp

import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.game.rocket.viewmodel.RocketViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory

/** The rocket panel's top senders of the level shown: rank, name and coins, first rank first. */
class RocketRandListComp(
    lifecycleOwner: LifecycleOwner,
    private val container: LinearLayout,
) : ViewComponent(lifecycleOwner) {

    override fun onCreate() {
        super.onCreate()
        val fragment = hostFragment ?: return
        container.orientation = LinearLayout.VERTICAL
        val viewModel = ViewModelProvider(fragment, GameViewModelFactory()).get(RocketViewModel::class.java)
        viewModel.topUsersLiveData.observe(viewLifecycleOwner) { users ->
            container.removeAllViews()
            users.toSortedMap().values.forEach { user ->
                container.addView(TextView(container.context).apply { text = "${user.rank}. ${user.name}  ${user.coins}" })
            }
        }
    }
}
