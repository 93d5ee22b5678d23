/*
 * Shows a user's nameplates as a wrapping row of NamePlateView items inside clNameplate. onCreate
 * subscribes to the nameplate list of a NameplateInfoSource. onResume asks it to load data for
 * uid, and each emitted list is passed to showNameplates. A Flow helper, inserted lazily as child
 * 0, arranges every other child. Item views are cached by position and reused on every update.
 */
package com.lanlatix.weparty.module.nameplate.viewcomponent

import nameplateinfo.NameplateInfoSource
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import app.ui.utils.dpToPxInt
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.module.nameplate.NameplateModule
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.module.nameplate.view.NamePlateView
import com.lanlatix.frame.base.LazyUtils

class NameplateComp(
    lifecycleOwner: LifecycleOwner,
    private val clNameplate: ConstraintLayout,
    private val uid: Long?,
    private val centered: Boolean = false,
    private val onItemClick: (Nameplate) -> Unit
) : ViewComponent(lifecycleOwner) {

    private val TAG = "NameplateComp"

    /**
     * This can be null, and when it is, no observation or loading happens. It resolves against the
     * host fragment when there is one, else the host activity.
     */
    private val nameplateViewModel: NameplateInfoSource? by LazyUtils.createLazy {
        NameplateModule.getNameplateInfo(hostFragment ?: requireHostActivity())
    }
    /**
     * Keyed by list position, so a shorter list leaves its extra cached views unused but still
     * cached.
     */
    private val itemViews = mutableMapOf<Int, NamePlateView>()

    private val flowHelper: Flow by lazy {
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = 0
            startToStart = 0
        }
        val flow = Flow(context)
        flow.id = View.generateViewId()
        // Index 0 keeps the Flow in front of the items, which is what lets showNameplates clear
        // everything from index 1 on.
        clNameplate.addView(flow, 0, params)
        flow
    }

    private fun observeData() {
        nameplateViewModel?.getNameplateList()?.observe(lifecycleOwner) { data ->
            showNameplates(data!!)
        }
    }

    fun showNameplates(data: List<Nameplate>) {
        // An empty list only hides the container, and the previous item views stay attached.
        if (data.isEmpty()) {
            clNameplate.setGone()
            return
        }
        clNameplate.setVisible()
        // This removes the previous items before re-adding them. On the first call the Flow
        // doesn't exist yet, so any children past index 0 are removed as well.
        if (clNameplate.childCount > 1) {
            clNameplate.removeViews(1, clNameplate.childCount - 1)
        }
        data.forEachIndexed { index, nameplate ->
            val view = getItemView(index)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(22))
            clNameplate.addView(view, params)
            view.setTitle(nameplate)
            view.setClickListener {
                onItemClick(nameplate)
            }
        }
        // The Flow is created here on first use, after the items are added. It then references
        // every child except itself by id, and each id is unique because generateViewId assigned
        // it.
        flowHelper.referencedIds = clNameplate.children.toList().filter { it != flowHelper }.map { it.id }.toIntArray()
        flowHelper.setWrapMode(Flow.WRAP_CHAIN)
        flowHelper.setHorizontalStyle(Flow.CHAIN_PACKED)
        flowHelper.setHorizontalBias(0.5f)
        // The 7dp gap is the default. The bias set above is replaced by the branch below, and the
        // gap becomes 38dp on low-density screens.
        flowHelper.setHorizontalGap(dpToPx(7))
        if (centered) {
            flowHelper.setHorizontalBias(0.5f)
        } else {
            flowHelper.setHorizontalBias(0f)
        }
        if (isLowDensity(context)) {
            flowHelper.setHorizontalGap(dpToPxInt(38))

        }
    }

    fun isLowDensity(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // 240 dpi is the hdpi bucket, so hdpi and lower densities count as low.
        return context.resources.displayMetrics.densityDpi <= 240
    }

    override fun onCreate() {
        super.onCreate()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // This reloads on every resume, and the results arrive through the observer registered in
        // onCreate.
        loadNameplates()
    }

    private fun getItemView(index: Int): NamePlateView {
        // Each position gets a view and an id once, and both are kept for later calls.
        return itemViews[index] ?: NamePlateView(context!!).also {
            it.id = View.generateViewId()
            itemViews[index] = it
        }
    }

    fun loadNameplates() {
        nameplateViewModel?.getNamePlateInfo(uid)
    }
}
