/*
 * Shows nameplate items as child views of a ConstraintLayout, and a Flow helper wraps them into
 * aligned rows. In edit mode the user can reorder worn nameplates by drag and drop.
 * refreshNameplateView rebuilds every child after the Flow and reuses one cached binding per
 * medalId, while setEditMode switches the delete icons on those cached bindings. A long press
 * drags the view itself, and a drop on another nameplate animates the two views trading places.
 * The views then snap back and the swap goes to callback, so the new order appears only when the
 * caller refreshes with reordered data. The shared mode field controls refresh, long-click and
 * delete-icon behaviour.
 */
package com.lanlatix.weparty.nameplate.widget

import com.lanlatix.weparty.nameplate.viewbinder.NameplateItem
import com.lanlatix.weparty.nameplate.viewbinder.PlaceHolderItem as EmptyNameplateItem
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate
import com.lanlatix.weparty.nameplate.viewbinder.SvipLevelItem as Svip
import app.level.log.ToastHelper
import app.ui.utils.viewLayoutInflater
import app.ui.utils.dpToPx
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import nameplate.binding2.EmptyNameplateViewBinding
import nameplate.binding2.LockNameplateBinding
import nameplate.binding2.NameplateViewBinding
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.ui.viewbinder.NameplateActionListener

class NameplateDragFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val logTag = "NamplateFlowLayout"
    /**
     * The Flow is created on first access and inserted at child index 0, which is why
     * refreshNameplateView removes children only from index 1 onward; on the first refresh there
     * are no children yet, so nothing is removed.
     */
    private val mFlow by lazy {
        val flowLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topToTop = 0
            startToStart = 0
        }
        val flow = Flow(context).apply {
            id = View.generateViewId()
            setWrapMode(Flow.WRAP_ALIGNED)
            setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
            setVerticalGap(10.dpToPx)
        }
        addView(flow, 0, flowLayoutParams)
        flow
    }

    /**
     * Keyed by medalId, so a nameplate keeps the same binding and generated view id across
     * refreshes; setTitle runs only when the binding is first inflated.
     */
    private val viewCache = mutableMapOf<Long, NameplateViewBinding>()

    private var mode = Mode.MODE_NORMAL

    var callback: NameplateActionListener? = null

    @SuppressLint("ClickableViewAccessibility")
    fun refreshNameplateView(data: List<NameplateItem>) {
        // Child 0 is the Flow helper, keep it
        if (childCount > 1) removeViews(1, childCount - 1)
        // Ids are collected in data order, and Flow places the referenced views in that order, so
        // the list order decides the on-screen order.
        val referencedIds = arrayListOf<Int>()
        data.forEach { item ->
            val view = when (item) {
                is ShowNamePlate -> {
                    getNameplateView(item.nameplate).apply {
                        ivDel.setVisibleIf(mode.isEdit())
                        ivDel.throttleClick {
                            callback?.onNameplateTakeOff((item as ShowNamePlate).nameplate)
                        }
                        root.apply {
                            // The item is stored as the tag so sort can read the nameplate back
                            // from the dragged and target views.
                            tag = item
                            setOnLongClickListener(longClickListener)
                            setOnDragListener(dragListener)
                        }
                    }.root
                }
                is EmptyNameplateItem -> {
                    EmptyNameplateViewBinding.inflate(viewLayoutInflater).root.apply {
                        id = View.generateViewId()
                    }
                }
                is Svip -> {
                    LockNameplateBinding.inflate(viewLayoutInflater).apply {
                        svipLevelText.text = "SVIP ${item.level}"
                        root.id = View.generateViewId()
                        root.setOnDragListener(dragListener)
                        // An Int tag marks a locked slot: sort checks for it to refuse drops here
                        // and show the unlock toast instead.
                        root.tag = item.level
                        root.throttleClick {
                            ToastHelper.showToastText(ResourceUtils.getString(R.string.nameplate_svip_unlock))
                        }
                    }.root
                }
                else -> null
            }
            // Item types not matched above yield null and are left out of both the layout and the
            // Flow.
            if (view != null) {
                addView(view, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                referencedIds.add(view.id)
            }
        }
        mFlow.referencedIds = referencedIds.toIntArray()
    }

    fun getNameplateView(nameplate: Nameplate) = viewCache.getOrPut(nameplate.medalId) {
        NameplateViewBinding.inflate(viewLayoutInflater).apply {
            this.nameplate.setTitle(nameplate)
            root.id = View.generateViewId()
        }
    }

    fun setEditMode(mode: Mode) {
        this.mode = mode
        viewCache.values.forEach {
            it.ivDel.setVisibleIf(mode.isEdit())
        }
    }

    enum class Mode {
        MODE_EDIT, MODE_NORMAL;

        fun isEdit() = this == MODE_EDIT
    }

    private val longClickListener = OnLongClickListener {
        if (mode.isEdit()) {
            // The view is passed as local state so each drag listener can tell which view is being
            // dragged; outside edit mode the long press is not consumed.
            ViewCompat.startDragAndDrop(it, null, DragShadowBuilder(it), it, 0)
        } else {
            false
        }
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving the
     * later drop and end events.
     */
    private val dragListener = OnDragListener { v, event ->
        when(event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Only the source view hides, leaving an empty slot while the drag shadow moves.
                if(event.localState == v) v.setInvisible()
            }

            DragEvent.ACTION_DROP -> {
                val localState = event.localState
                // Dropping a view onto itself is ignored.
                if(localState is View && localState != v) {
                    sort(localState, v)
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                if(event.localState == v) v.setVisible()
            }
        }
        true
    }

    /**
     * Only nameplate-to-nameplate drops swap; a target of any other type is ignored without
     * feedback. For example, A at (0, 0) dropped on B at (120, 0) moves A to (120, 0) and B to (0,
     * 0).
     */
    fun sort(view1: View?, view2: View?) {
        if (view2 == null) return
        if (view1 == null) return
        val nameplate = (view1.tag as? ShowNamePlate)?.nameplate ?: return
        if(view2.tag is Int) {
            ToastHelper.showToastText(ResourceUtils.getString(R.string.nameplate_svip_unlock))
            return
        }
        val nameplate2 = (view2.tag as? ShowNamePlate)?.nameplate ?: return

        animateTo(view1, view2.x to view2.y)
        // Only the second animation reports the swap, so the callback fires once per drop.
        animateTo(view2, view1.x to view1.y) {
            callback?.onNameplateSwap(nameplate, nameplate2)
        }
    }

    private fun animateTo(view: View, pair: Pair<Float, Float>, onEnd: (() -> Unit)? = null) {
        val sourceX = view.x
        val sourceY = view.y
        val targetX = pair.first
        val targetY = pair.second

        // Cancelling first stops an earlier animation on this view from running its end action
        // over the new one.
        view.animate().cancel()
        view.animate()
            .x(targetX)
            .y(targetY)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                // Snap back; the relayout after the callback places the views
                view.x = sourceX
                view.y = sourceY
                onEnd?.invoke()
            }
    }
}
