package com.lanlatix.weparty.music

import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music.action.MusicActionListener
import app.music.list.MusicItemBinder
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView
import com.lanlatix.weparty.music.viewmodel.MusicViewModel
import musicdata.MusicItem
import platform.ApiResult

/**
 * A page of the music panel: a list of songs (each played on a tap) that [search] narrows to the
 * songs matching a keyword until [finishSearch].
 */
abstract class MusicTabFragment(@LayoutRes layoutId: Int, canRemove: Boolean) : BaseFragment(layoutId),
    MusicActionListener {

    protected val musicViewModel by viewModels<MusicViewModel>(ownerProducer = { requireActivity() })
    protected val adapter = RecyclerAdapter().apply { register(MusicItem::class.java, MusicItemBinder(canRemove, this@MusicTabFragment)) }

    private var allMusic: List<MusicItem> = emptyList()
    private var searching = false

    abstract val musicList: RecyclerView
    abstract val emptyView: CommonEmptyErrorView

    /** The songs matching [keyword], as the page's source answers them. */
    protected abstract fun searchMusic(keyword: String): LiveData<ApiResult<List<MusicItem>>>

    override fun initViews() {
        super.initViews()
        musicList.layoutManager = LinearLayoutManager(context)
        musicList.adapter = adapter
    }

    /** Shows the page's whole list, unless a search is showing. */
    protected fun showMusic(list: List<MusicItem>) {
        allMusic = list
        if (!searching) show(list)
    }

    /** A song changed (it plays, or stopped): the shown rows are drawn again. */
    protected fun refreshItems() {
        adapter.notifyDataSetChanged()
    }

    private fun show(list: List<MusicItem>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) emptyView.showEmptyError(R.drawable.music_local_scan_to_add_bg, R.string.music_empty) else emptyView.hide()
    }

    fun search(keyword: String) {
        searching = true
        searchMusic(keyword).observe(viewLifecycleOwner) {
            if (searching && it is ApiResult.Success) show(it.data)
        }
    }

    fun finishSearch() {
        searching = false
        if (view != null) show(allMusic)
    }

    override fun onPlayClick(item: MusicItem) {
        musicViewModel.playMusic(item)
    }

    override fun onRemoveClick(item: MusicItem) {
        musicViewModel.removeFromMyMusic(item)
    }
}
