/*
 * A bottom sheet showing a wheel of every Constellation value, which preselects the constellation
 * whose id was passed in and reports the confirmed choice through ConstellationSelectCallback.
 * newInstance puts the id into the arguments and attaches the callback. onCreate reads the id back
 * before initViews positions the wheel. The wheel listener keeps selectConstellationIndex current.
 */
package com.lanlatix.weparty.profile.userprofile.dialog

import android.os.Bundle
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.data.Constellation
import app.profile.binding.ConstellationPickerBinding as DialogSelectConstellationBinding

class SelectConstellationDialog : BottomDialogFragment(R.layout.dialog_select_constellation) {

    companion object {
        private const val KEY_SELECTED_CONSTELLATION_ID = "key_selected_constellation_id"

        fun newInstance(constellationId: Int, callback: ConstellationSelectCallback): SelectConstellationDialog {
            val args = Bundle()
            args.putInt(KEY_SELECTED_CONSTELLATION_ID, constellationId)
            val fragment = SelectConstellationDialog()
            fragment.arguments = args
            fragment.selectConstellationCallback = callback
            return fragment
        }
    }

    /**
     * This callback is set only through newInstance. When it is null, confirm just dismisses the
     * sheet.
     */
    private var selectConstellationCallback: ConstellationSelectCallback? = null
    private val binding by viewBinding(DialogSelectConstellationBinding::bind)

    private var constellationList: MutableList<Constellation> = ArrayList()
    private var constellationNameList: MutableList<String> = ArrayList()
    private var selectConstellationId: Int = Constellation.Aquarius.id
    private var selectConstellationIndex: Int = 0

    override fun initViews() {
        super.initViews()

        constellationList.addAll(Constellation.values())
        constellationNameList.addAll(constellationList.map { it.displayName })

        binding.constellationWheel.setEntries(constellationNameList)
        binding.constellationWheel.setOnWheelChangedListener { _, _, index ->
            selectConstellationIndex = index
        }
        // An id that matches no constellation leaves the index at 0. For example, an unknown id
        // shows the first enum value.
        val index = constellationList.indexOfFirst { it.id == selectConstellationId }
        if (index != -1) {
            selectConstellationIndex = index
        }
        binding.constellationWheel.setCurrentIndex(selectConstellationIndex)

        binding.confirmButton.setOnClickListener {
            // Uses the last index the wheel reported, or the preselected index if the wheel was
            // never turned.
            selectConstellationCallback?.onConstellationSelected(constellationList[selectConstellationIndex])
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so the Aquarius fallback applies only when
        // there are no arguments at all.
        selectConstellationId = arguments?.getInt(KEY_SELECTED_CONSTELLATION_ID) ?: Constellation.Aquarius.id
    }
}
