/*
 * Keeps the gift view handed over by the static gift effect layout clear of the gift panel. That
 * stored view is shared by a list scroll listener and a panel height observer, which onCreate sets
 * up in that order. On each panel height change, the view's screen position decides whether the
 * list and app bar scroll up by the overlap plus scrollOffset. Otherwise, and whenever a fling
 * settles, the move callback gets a zero offset.
 */
package com.lanlatix.weparty.moment.comp

import viewmodel.IGiftViewModel
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.moment.effect.StaticGiftEffectLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class MomentGiftPanelComp(
    lifecycleOwner: LifecycleOwner,
    private val scrollOffset: Int,
    private val recyclerView: RecyclerView? = null,
    private val staticGiftEffectView: StaticGiftEffectLayout,
    private val appBarLayout: AppBarLayout? = null
) : ViewComponent(lifecycleOwner) {
    /**
     * Resolved on first access, which happens in observeModel during onCreate, so the host
     * activity must be reachable by then.
     */
    private val giftViewModel: IGiftViewModel? by lazy {
        GiftModule.getGiftViewModel(requireHostActivity())
    }
    private var giftView: View? = null

    private fun initView() {
        staticGiftEffectView.onGiftViewCallback = { rootView ->
            giftView = rootView
        }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the settling state reports a zero move; drag and idle changes do nothing.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    giftView?.let {
                        staticGiftEffectView.onGiftViewMoveCallback?.invoke(it, 0)
                    }
                }
            }
        })
    }

    /**
     * Scrolls the list and the app bar up when the gift panel would cover the gift view.
     */
    private fun observeModel() {
        giftViewModel?.getPanelHeight()?.observe(viewLifecycleOwner) { panelHeight: Int ->
            val giftLocation = giftView?.let { view -> IntArray(2).also { view.getLocationOnScreen(it) } }
            val viewX = giftLocation?.get(0) ?: 0
            val viewY = giftLocation?.get(1) ?: 0
            val screenHeight = ScreenUtils.getScreenHeight()
            // Negative when the panel's top edge lies above the view's top. For example, screen
            // 2000, panel 800 and viewY 1500 give -300, so both scrolls use 300 plus scrollOffset.
            val remainerHeight = screenHeight - panelHeight - viewY
            // With no stored view both coordinates are 0, so the zero-move branch runs.
            if (viewX != 0 && viewY != 0 && remainerHeight < 0) {
                recyclerView?.smoothScrollBy(0, abs(remainerHeight) + scrollOffset)
                offsetAppBar(abs(remainerHeight) + scrollOffset)
            } else {
                giftView?.let {
                    staticGiftEffectView.onGiftViewMoveCallback?.invoke(it, 0)
                }
            }
        }
    }

    private fun offsetAppBar(offset: Int) {
        appBarLayout?.let {
            // The cast throws if the app bar is not laid out in a CoordinatorLayout.
            val lp = it.layoutParams as CoordinatorLayout.LayoutParams
            val behaviour= lp.behavior
            if (behaviour is AppBarLayout.Behavior) {
                // Lowering the offset moves the app bar up by the amount then passed to the move
                // callback.
                behaviour.topAndBottomOffset -= offset
                giftView?.let {
                    staticGiftEffectView.onGiftViewMoveCallback?.invoke(it, offset)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        observeModel()
    }
}
