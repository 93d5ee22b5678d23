/*
 * Drives the charm PK overlay in a room through a lazily created dynamic view that wraps
 * MicCharmPKView, and ties it to a game controller fetched from the host activity. On resume the
 * view is shown if the PK is active. On a new intent it is either shown or invalidated.
 * observeViewModel wires three streams: events show the view, time ticks update its timer, and
 * results invalidate it and open the result dialog. Clicking the view also opens that dialog
 * through the router.
 */
package com.lanlatix.weparty.room.miccharmpk

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView
import com.lanlatix.weparty.module.game.GameModule
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.frame.base.LazyUtils

class RoomMicCharmPKComp(
    lifecycleOwner: LifecycleOwner,
    val dynamicLayers: DynamicLayers<*, *>,
) : BaseRoomComp(lifecycleOwner) {

    val micCharmPkView: IDynamicView<MicCharmPKView> by LazyUtils.createLazy {
        MicCharmPKDynamicView(this, dynamicLayers, R.id.id_chat_room_mic_charm_pk_view)
    }

    /**
     * Callers use ?. on this value. When it is null, no observers are registered and the resume
     * and new-intent checks never show the view.
     */
    private val micCharmPkViewModel by LazyUtils.createLazy {
        GameModule.getGameController(requireHostActivity())
    }

    private class MicCharmPKDynamicView(
        private val comp: RoomMicCharmPKComp,
        dynamicLayers: DynamicLayers<*, *>,
        viewId: Int
    ) : IDynamicView<MicCharmPKView>(dynamicLayers, viewId) {

        override fun onViewCreated(view: MicCharmPKView) {
            // The view starts hidden, so only an active-PK check or a PK event makes it visible.
            view.visibility = View.GONE
            view.setOnClickListener {
                onResultClick(comp, it)
            }
        }

        companion object {
            private fun onResultClick(comp: RoomMicCharmPKComp, view: View) {
                // If the router returns null, nothing is shown.
                val fragment = Router.getFragment("/game/mic_charm_pk/result") as BaseDialogFragment?
                fragment?.show(comp.fragmentManager)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val gameViewModel = micCharmPkViewModel
        // This path only shows the view. An inactive PK leaves the view as it was.
        if (gameViewModel?.isCharmPkActive() == true) {
            micCharmPkView.show()
        }
    }

    private fun updateView() {
        val gameViewModel = micCharmPkViewModel
        if (gameViewModel?.isCharmPkActive() == true) {
            micCharmPkView.show()
        } else {
            micCharmPkView.invalidateView()
        }
    }

    override fun observeViewModel() {
        micCharmPkViewModel?.let { model ->
            model.observeCharmPkEvents().observe(viewLifecycleOwner) {
                micCharmPkView.show()
            }
            model.observeCharmPkTime().observe(viewLifecycleOwner) { time ->
                micCharmPkView.withView {
                    // Each tick passes the received time to setTime, which scales it before
                    // formatting.
                    it.setTime(time)
                }

            }
            // A result arriving means the PK is over, so the view is invalidated, matching
            // updateView's inactive branch, and the result shows (once: the dialog fetches it too).
            model.observeCharmPkResults().observe(viewLifecycleOwner) {
                micCharmPkView.invalidateView()
                // Opening is skipped when a fragment tagged MicCharmPKResultDialog is already
                // present, so repeated results do not stack dialogs.
                if (fragmentManager.findFragmentByTag("MicCharmPKResultDialog") == null) {
                    (Router.getFragment("/game/mic_charm_pk/result") as BaseDialogFragment?)?.show(fragmentManager)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onResume, this path also invalidates the view when the PK is no longer active.
        updateView()
    }
}
