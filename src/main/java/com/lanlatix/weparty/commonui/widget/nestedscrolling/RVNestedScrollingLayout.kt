package com.lanlatix.weparty.commonui.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.factory.ChatViewModelFactory
import viewmodel.recycler.RecyclerViewModel

/**
 * Holds a list whose last item (the divide view, a pager of lists) fills the height below the
 * sticky top bar ([topPadding]): once the parent list can scroll down no more, its further
 * scrolling goes on in the child list that the [target] activity's [RecyclerViewModel] names.
 */
class RVNestedScrollingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** A list item that holds the child lists: it takes the height below the top bar. */
    fun interface NestedScrollingHelper {
        fun setDivideView(view: View)
    }

    /** [NestedScrollingHelper] under the name the family square's pager takes it by. */
    fun interface ScrollLayoutListener {
        fun setDivideView(view: View)
    }

    private var childRecyclerView: RecyclerView? = null

    /** The height of the sticky top bar above the lists. */
    var topPadding: Int = 0

    /** The activity whose pages bind their lists to its [RecyclerViewModel]. */
    var target: FragmentActivity? = null
        set(value) {
            field = value
            value ?: return
            ViewModelProvider(value, ChatViewModelFactory())[RecyclerViewModel::class.java].recyclerView
                .observe(value) { childRecyclerView = it }
        }

    fun setParentRecyclerView(parent: RecyclerView) {
        parent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) childRecyclerView?.scrollBy(0, dy)
            }
        })
    }

    /** Sizes the divide view to the height below the top bar (a pager's helper or listener hands it here). */
    fun setDivideView(view: View) {
        post {
            if (height > topPadding) view.layoutParams = view.layoutParams?.apply { height = this@RVNestedScrollingLayout.height - topPadding }
        }
    }
}
