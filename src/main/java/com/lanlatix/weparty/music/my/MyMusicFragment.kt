package com.lanlatix.weparty.music.my

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.music.MusicTabFragment
import com.lanlatix.weparty.music.R
import music.ui.binding.MusicListBinding
import musicdata.MusicItem
import platform.ApiResult

/** The music panel's "my music" page: the songs the user added, newest first; a long press removes one. */
class MyMusicFragment : MusicTabFragment(R.layout.fragment_my_music, true) {

    companion object {
        fun newInstance() = MyMusicFragment()
    }

    private val binding by viewBinding(MusicListBinding::bind)

    override val musicList get() = binding.musicList
    override val emptyView get() = binding.emptyView

    override fun searchMusic(keyword: String): LiveData<ApiResult<List<MusicItem>>> = musicViewModel.searchMyMusic(keyword)

    override fun observeViewModel() {
        super.observeViewModel()
        // The manager tells my music's list through onMyMusicChanged, a song's change through
        // onMyMusicItemChanged.
        musicViewModel.localSearchList.observe(viewLifecycleOwner) { showMusic(it) }
        musicViewModel.playlist.observe(viewLifecycleOwner) { refreshItems() }
    }

    override fun loadData() {
        super.loadData()
        musicViewModel.getMyMusic()
    }
}
