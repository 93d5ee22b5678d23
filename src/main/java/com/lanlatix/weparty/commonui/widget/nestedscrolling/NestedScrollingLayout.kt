package com.lanlatix.weparty.commonui.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.factory.ChatViewModelFactory
import viewmodel.recycler.RecyclerViewModel

/**
 * Holds a list whose last item is a pager of lists: once the parent list can scroll down no more,
 * its further scrolling goes on in the child list that the target fragment's [RecyclerViewModel]
 * names (the page on screen binds itself there).
 */
class NestedScrollingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var childRecyclerView: RecyclerView? = null

    /** The fragment whose pages bind their lists to its [RecyclerViewModel]. */
    fun setTarget(fragment: Fragment) {
        ViewModelProvider(fragment, ChatViewModelFactory())[RecyclerViewModel::class.java].recyclerView
            .observe(fragment) { childRecyclerView = it }
    }

    fun setParentRecyclerView(parent: RecyclerView, refreshLayout: View) {
        parent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) childRecyclerView?.scrollBy(0, dy)
            }
        })
    }
}
