package com.lanlatix.weparty.music.local

import androidx.lifecycle.LiveData
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.music.MusicTabFragment
import com.lanlatix.weparty.music.R
import music.ui.binding.MusicScanBinding
import musicdata.MusicItem
import platform.ApiResult

/**
 * The music panel's "local" page: the songs on the device; the scan button reads them again. A
 * tapped song joins my music and plays.
 */
class LocalMusicFragment : MusicTabFragment(R.layout.fragment_local_music, false) {

    companion object {
        fun newInstance() = LocalMusicFragment()
    }

    private val binding by viewBinding(MusicScanBinding::bind)

    override val musicList get() = binding.musicList
    override val emptyView get() = binding.emptyView

    override fun searchMusic(keyword: String): LiveData<ApiResult<List<MusicItem>>> = musicViewModel.searchLocalMusic(keyword)

    override fun initViews() {
        super.initViews()
        binding.scanButton.setOnClickListener { scan(true) }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The manager tells the device's list through onLocalMusicChanged, a song's change through
        // onLocalMusicItemChanged.
        musicViewModel.localMusicList.observe(viewLifecycleOwner) { showMusic(it) }
        musicViewModel.myMusicList.observe(viewLifecycleOwner) { refreshItems() }
    }

    override fun loadData() {
        super.loadData()
        scan(false)
    }

    private fun scan(refresh: Boolean) {
        musicViewModel.getLocalMusic(refresh).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) showMusic(it.data)
        }
    }

    override fun onPlayClick(item: MusicItem) {
        musicViewModel.addToMyMusic(item).observe(viewLifecycleOwner) {
            musicViewModel.playMusic(item)
        }
    }
}
