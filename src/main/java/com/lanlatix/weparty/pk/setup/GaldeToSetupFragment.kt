/*
 * Builds the set-up page in code inside a vertical root. It loads the room's PK once. When a PK is
 * set up or running, it adds a cancel button. Otherwise it asks for the config and adds the mode
 * label, one select button for each configured length, and a set-up button. Clicks on the select
 * buttons write into duration, which the set-up button sends. A successful cancel or set-up closes
 * the parent dialog; a failure shows the server's message as a toast.
 */
package com.lanlatix.weparty.pk.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import app.pk.labels.modeName
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.pk.data.GaldeToInfo
import com.lanlatix.weparty.module.pk.data.PKMode
import com.lanlatix.weparty.pk.R
import com.lanlatix.weparty.pk.viewmodel.GaldeToViewModel
import pk.jalnenor.PkSelectButtonBinding
import platform.ApiResult

/**
 * "/pk/room_pk_setup", the room PK dialog's first page for the room of "extra_room_id": while the
 * room has a PK set up or running, a button cancels it; else the configured lengths to pick from
 * and a button that sets a PK of the picked length up. Either closes the dialog once it is done.
 */
class GaldeToSetupFragment : BaseFragment() {

    private val viewModel by viewModels<GaldeToViewModel>()

    /**
     * Read again on each use; 0 when the dialog was opened without a room.
     */
    private val roomId get() = arguments?.getLong("extra_room_id") ?: 0L

    /**
     * Minutes picked; 0 means no length is picked yet.
     */
    private var duration = 0

    private lateinit var root: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.color.pk_panel_bg)
            setPadding(32, 32, 32, 32)
        }
        return root
    }

    override fun loadData() {
        super.loadData()
        // Each answer adds views to the root, below whatever it holds.
        viewModel.info.observe(viewLifecycleOwner) { result ->
            val status = (result as? ApiResult.Success)?.value?.data?.status
            if (status == GaldeToInfo.STATUS_SET_UP || status == GaldeToInfo.STATUS_RUNNING) {
                root.addView(button(R.string.pk_cancel) { viewModel.cancel(roomId).observe(viewLifecycleOwner, ::closeOnSuccess) })
            } else {
                // Reached on a failure or a missing status too, so the set-up choices show then.
                showConfig()
            }
        }
        viewModel.loadInfo(roomId)
    }

    private fun showConfig() {
        viewModel.getConfig().observe(viewLifecycleOwner) { result ->
            val durations = (result as? ApiResult.Success)?.value?.data?.durations.orEmpty()
            root.addView(AppCompatTextView(requireContext()).apply {
                text = modeName(PKMode.TEAM)
                setTextColor(0xFFFFFFFF.toInt())
            })
            val row = LinearLayout(requireContext())
            // Each button's tag holds its minutes, for example 10, which the click reads back into
            // duration.
            val buttons = durations.map { minutes ->
                PkSelectButtonBinding.inflate(layoutInflater, row, true).btnSelect.apply {
                    text = getString(R.string.pk_duration_minutes, minutes)
                    tag = minutes
                }
            }
            buttons.forEach { button ->
                button.setOnClickListener {
                    // Single choice: only the clicked button stays selected.
                    buttons.forEach { it.isSelected = it === button }
                    duration = button.tag as Int
                }
            }
            // Picks the first length in advance, so set-up works without a tap.
            buttons.firstOrNull()?.performClick()
            root.addView(row)
            root.addView(button(R.string.pk_set_up) {
                // Sends nothing until a length is picked.
                if (duration > 0) viewModel.setUp(roomId, duration).observe(viewLifecycleOwner, ::closeOnSuccess)
            })
        }
    }

    private fun button(text: Int, onClick: () -> Unit) = AppCompatTextView(requireContext()).apply {
        setText(text)
        setTextColor(0xFFFFFFFF.toInt())
        setBackgroundResource(R.color.pk_red)
        setPadding(24, 16, 24, 16)
        setOnClickListener { onClick() }
    }

    /**
     * Closes the dialog only when the parent fragment is a DialogFragment.
     */
    private fun closeOnSuccess(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            is ApiResult.Failure -> ToastHelper.showToastText(result.error.msg)
        }
    }
}
