package com.lanlatix.weparty.pk.view

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import com.lanlatix.weparty.pk.R
import com.lanlatix.weparty.pk.viewmodel.GaldeToViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pk.jalnenor.PkProgressBinding
import platform.ApiResult

/**
 * "/pk/room_pk_panel", the PK bar over the room of "extra_room_id" (the chat page's PK layer):
 * asks for the room's PK each second and shows both teams' scores, their share of the bar and the
 * time left; while the PK is set up a start button starts it. Hidden while the room has no PK; when
 * a PK it showed running ends, it opens the winner dialog.
 */
class GaldeToPanel : BaseFragment(R.layout.pk_progress) {

    private val binding by viewBinding(PkProgressBinding::bind)

    private val viewModel by viewModels<GaldeToViewModel>()

    private val roomId get() = arguments?.getLong("extra_room_id") ?: 0L

    private var lastStatus = 0

    override fun initViews() {
        super.initViews()
        binding.btnStart.setOnClickListener {
            viewModel.start(roomId).observe(viewLifecycleOwner) { if (it is ApiResult.Success) refresh() }
        }
    }

    override fun loadData() {
        super.loadData()
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                refresh()
                delay(1000)
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.info.observe(viewLifecycleOwner) { result -> if (result is ApiResult.Success) show(result.value?.data) }
    }

    private fun refresh() = viewModel.loadInfo(roomId)

    private fun show(info: GaldeToInfo?) {
        val status = info?.status ?: 0
        binding.root.isVisible = status == GaldeToInfo.STATUS_SET_UP || status == GaldeToInfo.STATUS_RUNNING
        if (lastStatus == GaldeToInfo.STATUS_RUNNING && status == GaldeToInfo.STATUS_ENDED) {
            Router.build(activity, "/pk/room_pk_winner_dialog").withLong("extra_room_id", roomId).start()
        }
        lastStatus = status
        info ?: return
        binding.btnStart.isVisible = status == GaldeToInfo.STATUS_SET_UP
        binding.tvRedScore.text = info.redScore.toString()
        binding.tvBlueScore.text = info.blueScore.toString()
        binding.pkProgress.setScores(info.redScore, info.blueScore)
        val left = if (status == GaldeToInfo.STATUS_RUNNING) ((info.endTime - System.currentTimeMillis()) / 1000).coerceAtLeast(0) else info.duration * 60L
        binding.tvRemainTime.text = String.format("%02d:%02d", left / 60, left % 60)
    }
}
