/*
 * Lets the user choose a gender for matching and confirm it, inside either the full-screen
 * activity or the half-screen dialog chosen by From. onCreate wires the clicks, observes the
 * remaining match count, then loads the stored gender and requests that count. selectMale and
 * selectFemale keep the gender field and both icons in step. Confirm writes the gender back to the
 * view model, opens the match screen (a route in FULL, a GarvaNixFragment dialog in HALF), then
 * closes its host.
 */
package com.lanlatix.weparty.message.match.component

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.viewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.message.databinding.ItemSelectCountryBinding
import com.lanlatix.weparty.message.match.GarvaNixFragment
import com.lanlatix.weparty.message.match.viewmodel.GarvaNixViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.lanlatix.weparty.module.profile.data.Gender

class GarvaNixIntentSelectComp(
    lifecycleOwner: LifecycleOwner,
    val binding: ItemSelectCountryBinding,
    private val from: From
) : ViewComponent(lifecycleOwner) {

    /**
     * The view model is scoped to the host activity, so dialog and activity hosts share its state.
     * The !! throws if no activity is attached when it is first used.
     */
    private val garvaNixViewModel by viewModels<GarvaNixViewModel>(ownerProducer = { hostActivity!! }) {
        MessageViewModelFactory()
    }
    /**
     * Set by initGender during onCreate; onConfirmClick reads it, so it must be set before confirm
     * is tapped.
     */
    private lateinit var gender: Gender

    private fun initGender() {
        gender = garvaNixViewModel.gender
        // Any value other than FEMALE, including unset ones, falls back to the male selection.
        if (gender == Gender.FEMALE) {
            selectFemale()
        } else {
            selectMale()
        }
        // The count arrives through the remainTimes observer registered earlier in onCreate.
        garvaNixViewModel.getRemainMatchTimes()
    }

    private fun observeViewModel() {
        garvaNixViewModel.remainTimes.observe(this) {
            binding.remainTimes.text =
                ResourceUtils.getString(com.lanlatix.weparty.message.R.string.message_remain_times, it)
        }
    }

    private fun onCloseClick(v: View) {
        if (from == From.FULL) {
            // FULL closes the whole activity; HALF dismisses only when the host fragment is a
            // BaseDialogFragment, and otherwise does nothing.
            hostActivity?.finish()
        } else {
            (hostFragment as? BaseDialogFragment)?.dismiss()
        }
    }

    private fun onMaleClick(v: View) {
        selectMale()
    }

    private fun selectMale() {
        gender = Gender.MALE
        binding.femaleIv.setImageResource(R.drawable.match_female_normal_ic)
        binding.maleIv.setImageResource(R.drawable.match_male_selected_ic)
    }

    private fun onFemaleClick(v: View) {
        selectFemale()
    }

    private fun selectFemale() {
        gender = Gender.FEMALE
        binding.femaleIv.setImageResource(R.drawable.match_female_selected_ic)
        binding.maleIv.setImageResource(R.drawable.match_male_normal_ic)
    }

    private fun bindClicks() {
        // The close button is only shown in the half-screen dialog
        if (from == From.HALF) {
            binding.closeBtn.visibility = View.VISIBLE
        }
        binding.closeBtn.setOnClickListener(::onCloseClick)
        binding.femaleIv.setOnClickListener(::onFemaleClick)
        binding.maleIv.setOnClickListener(::onMaleClick)
        binding.confirmBtn.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        // The chosen gender is saved before either host is left.
        garvaNixViewModel.updateGender(gender)
        if (from == From.FULL) {
            hostActivity?.let {
                Router.navigate(it, "/chat_match/match").start()
            }
            hostActivity?.finish()
        } else {
            // Showing the new dialog from the same manager as this one lets it stay open after
            // this dialog is dismissed. With no host fragment, nothing is shown.
            val fragmentManager = hostFragment?.parentFragmentManager
            if (fragmentManager != null) {
                // Reflection needs a public no-argument constructor on GarvaNixFragment.
                val fragment = GarvaNixFragment::class.java.newInstance()
                fragment.arguments = null
                fragment.show(fragmentManager)
            }
            (hostFragment as? BaseDialogFragment)?.dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Clicks and the observer are set up before initGender, so the count request made there is
        // already observed.
        bindClicks()
        observeViewModel()
        initGender()
    }

    /**
     * FULL is the activity host; HALF is the bottom dialog host.
     */
    enum class From {
        FULL,
        HALF
    }
}
