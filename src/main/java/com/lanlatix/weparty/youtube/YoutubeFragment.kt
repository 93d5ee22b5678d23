/*
 * Builds the video page's player. initViews creates a player web view inside the container, wires
 * it to the controls and loads it, and observeViewModel keeps the controls in step with the shared
 * video. The controls take input only from the room owner, and a video picked from the list is put
 * on through YoutubeViewModel. onDestroyView destroys the player.
 */
package com.lanlatix.weparty.youtube

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.api.marker.ApiMarker
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.widget.CommonBottomListDialog
import com.lanlatix.weparty.commonui.widget.CommonBottomListItem
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.youtube.YoutubeModule
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoData
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.youtube.view.YouTubePlayerWebView
import com.lanlatix.weparty.youtube.view.YoutubePlayControlsView
import com.lanlatix.weparty.youtube.viewmodel.YoutubeVideoListViewModel
import com.lanlatix.weparty.youtube.viewmodel.YoutubeViewModel
import youtube.ui.binding.PlayerContainerBinding

/**
 * A video room's video page: the YouTube player with the app's own controls. It plays the room's
 * video of [YoutubeViewModel]; the room owner controls it and picks the video from the video list.
 */
class YoutubeFragment : BaseFragment(R.layout.fragment_youtube), ApiMarker {

    private val binding by viewBinding(PlayerContainerBinding::bind)

    /**
     * This is lazy because requireActivity needs the fragment attached. The instance comes from
     * YoutubeModule for the activity, so it is shared across that activity.
     */
    private val youtubeViewModel by lazy { YoutubeModule.getYoutubeViewModel(requireActivity()) as YoutubeViewModel }

    private val videoListViewModel by viewModels<YoutubeVideoListViewModel>()

    private var player: YouTubePlayerWebView? = null

    /** Whether the video list was asked for and shows once it has loaded. */
    private var videoListRequested = false

    override fun initViews() {
        super.initViews()
        // The local val shadows the field, and storing it in the field too lets onDestroyView
        // destroy it.
        val player = YouTubePlayerWebView(requireContext()).also { player = it }
        binding.playerContainer.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.playerControls.run {
            setPlayer(player)
            // This is read once when the views are built, so a later change of owner does not
            // update it here.
            canControl = roomService.memberController.isRoomOwner(ProfileModule.getCurrentUid())
            setOnEventListener(object : YoutubePlayControlsView.PlayControlsListener {
                override fun onPlayerReady() {
                    // The video may be set before the player page is ready, so it is started again
                    // once the player can take it.
                    youtubeViewModel.videoInfo.value?.let { playVideo(it) }
                }

                override fun onSelectVideoClick() {
                    // Marks the next list result as asked for, so that result opens the dialog.
                    videoListRequested = true
                    videoListViewModel.loadVideoList()
                }

                override fun onProgressSeek(video: YoutubeVideoData?, progress: Int, max: Int) {
                    // Only the second is kept; video and max are not used.
                    youtubeViewModel.updateProgress(progress)
                }
            })
        }
        // The player is loaded last, after the listener is set, so the ready callback reaches it.
        player.loadWithConfig()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        youtubeViewModel.videoInfo.observe(viewLifecycleOwner) { video ->
            if (video == null) binding.playerControls.showSelectVideo() else binding.playerControls.playVideo(video)
        }
        videoListViewModel.resultLiveData.observe(viewLifecycleOwner) { (_, items) ->
            if (!videoListRequested) return@observe
            videoListRequested = false
            CommonBottomListDialog.Builder<YoutubeVideoData>()
                .setDialogTitle(ResourceUtils.getString(R.string.youtube_select_a_video))
                .setData(items.map { CommonBottomListItem(it.data.title, it.isSelected, it.data) })
                .setSingleCheckedListener { _, item, dialog ->
                    videoListViewModel.selectVideo(item.data)
                    // The picked video is marked in the list and put on as the room's next entry.
                    youtubeViewModel.playVideo(item.data)
                    dialog?.dismiss()
                }
                .build()?.show(childFragmentManager, "youtube_video_list")
        }
    }

    override fun onDestroyView() {
        // Destroys the web view and drops it, so a new view builds a new player.
        player?.destroy()
        player = null
        super.onDestroyView()
    }
}
