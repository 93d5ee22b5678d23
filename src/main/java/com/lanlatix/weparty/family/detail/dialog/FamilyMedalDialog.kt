/*
 * Dialog that inflates the medal item layout and, during view setup, passes the FamilyMedal
 * parcelable from its arguments to the medal view. Without that argument the view is left unset.
 */
package com.lanlatix.weparty.family.detail.dialog

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.module.family.data.FamilyMedal
import family.binding.FamilyMedalBinding

/** A family's medal (argument "family_medal") shown large. */
class FamilyMedalDialog : BaseDialogFragment(R.layout.item_family_medal) {

    private val binding by viewBinding(FamilyMedalBinding::bind)

    override fun initViews() {
        super.initViews()
        arguments?.getParcelable<FamilyMedal>("family_medal")?.let { binding.medalView.setMedal(it) }
    }
}
