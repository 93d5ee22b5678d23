/*
 * Lets the user choose a PK length from buttons built at runtime, start or end the PK through the
 * view model, and watch the time left. initViews builds the duration row and wires both buttons.
 * observeViewModel tracks the countdown, and loadData reacts to status changes. Every path ends in
 * refresh, which reads the view model's active flag to decide what shows.
 */
package com.lanlatix.weparty.game.miccharmpk

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.game.R
import com.lanlatix.weparty.game.databinding.DialogMicCharmPkBinding
import com.lanlatix.weparty.game.miccharmpk.viewmodel.MicCharmPKViewModel
import com.lanlatix.weparty.game.viewmodel.GameViewModelFactory
import platform.ApiResult

/**
 * "/game/mic_charm_pk/setting": the room's mic charm PK. When "extra_can_start" (the room's owner)
 * a length is picked and the PK started, or the running one ended; the time left counts down.
 */
class MicCharmPKFragment : BaseDialogFragment(R.layout.dialog_mic_charm_pk) {

    private val binding by viewBinding(DialogMicCharmPkBinding::bind)

    private val viewModel by viewModels<MicCharmPKViewModel> { GameViewModelFactory() }

    private val canStart get() = arguments?.getBoolean("extra_can_start") ?: false

    /**
     * Starts at the first length, 5, and changes only through pick.
     */
    private var minutes = DURATIONS.first()

    override fun initViews() {
        super.initViews()
        DURATIONS.forEach { length ->
            binding.llDurations.addView(TextView(requireContext()).apply {
                text = getString(R.string.game_mic_charm_pk_minutes, length)
                // setPadding takes pixels, so this padding does not scale with screen density.
                setPadding(24, 16, 24, 16)
                setOnClickListener { pick(length) }
            })
        }
        pick(minutes)
        binding.btnStart.setOnClickListener {
            // Minutes become seconds for the request: picking 10 sends 600L.
            viewModel.startMicCharmPK(minutes * 60L).observe(viewLifecycleOwner) {
                if (it is ApiResult.Failure) ToastHelper.showRequestFailure(it) else refresh()
            }
        }
        binding.btnEnd.setOnClickListener {
            viewModel.closeMicCharmPK().observe(viewLifecycleOwner) {
                if (it is ApiResult.Failure) ToastHelper.showRequestFailure(it) else dismissAllowingStateLoss()
            }
        }
        refresh()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.observeCharmPkTime().observe(viewLifecycleOwner) {
            binding.tvRemaining.text = getString(R.string.game_mic_charm_pk_remaining, it.toInt())
            // A count of zero or less triggers refresh so the visible controls follow the view
            // model's active state.
            if (it <= 0) refresh()
        }
    }

    override fun loadData() {
        super.loadData()
        viewModel.observeCharmPkStatus().observe(viewLifecycleOwner) { refresh() }
    }

    private fun pick(length: Int) {
        minutes = length
        for (i in 0 until binding.llDurations.childCount) {
            // Child i is matched to DURATIONS[i], which holds as long as the children are the
            // views added in initViews, in list order.
            binding.llDurations.getChildAt(i).isSelected = DURATIONS[i] == length
        }
    }

    private fun refresh() {
        val active = viewModel.isCharmPkActive()
        // canStart true with no PK running shows the choices and start; true while running shows
        // end and the countdown; false shows only the countdown while a PK runs.
        binding.llDurations.isVisible = canStart && !active
        binding.btnStart.isVisible = canStart && !active
        binding.btnEnd.isVisible = canStart && active
        binding.tvRemaining.isVisible = active
    }

    companion object {
        /** The PK lengths offered, in minutes. */
        private val DURATIONS = listOf(5, 10, 15)
    }
}
