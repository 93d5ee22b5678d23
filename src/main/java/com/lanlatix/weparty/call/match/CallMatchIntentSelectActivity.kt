/*
 * Lets the user choose a gender for call matching, then hands off to the matching screen.
 * initListeners seeds the selection from the view model's gender and requests the remaining free
 * match count; the gender buttons only change the local gender field and the two icons. Start
 * either goes straight to matching or, when matchType is not positive and matchMode is positive,
 * first asks to confirm spending coins. startMatching writes the chosen gender back to the view
 * model, routes to "/call/match/matching" with extra_paid_match, and finishes this activity. A
 * positive free-match count can also show a new-user tip.
 */
package com.lanlatix.weparty.call.match

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.call.match.viewmodel.CallMatchViewModel
import com.lanlatix.weparty.call.viewmodel.CallViewModelFactory
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.ActivityCallMatchIntentSelectBinding
import kotlin.LazyThreadSafetyMode

class CallMatchIntentSelectActivity : BaseActivity() {
    /**
     * Lazy without locking; it is first read by setContentView in initViews.
     */
    private val binding: ActivityCallMatchIntentSelectBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCallMatchIntentSelectBinding.inflate(layoutInflater)
    }
    private val viewModel: CallMatchViewModel by viewModels { CallViewModelFactory() }

    /**
     * Set by initListeners and by the gender buttons; startMatching reads it, so it must be set
     * before Start is pressed.
     */
    private lateinit var gender: Gender

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setNavigationBarColorRes(R.color.black)
        setContentView(binding.root)

        val layoutParam = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        // Offsets the content by the status bar height so it starts below the bar.
        layoutParam.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this)
        val pageBg = App.instance.ossService.getUrl("/big_img/call/call_match_bg.jpg")
        binding.bg.setImageUrl(pageBg)
        binding.titleBar.setBackCallback { finish() }
        binding.genderPanel.backButton.setOnClickListener { finish() }
        binding.genderPanel.femaleButton.setOnClickListener {
            selectFemale()
        }
        binding.genderPanel.maleButton.setOnClickListener {
            selectMale()
        }
        binding.genderPanel.startButton.setOnClickListener {
            // Ask for confirmation before a match that costs coins
            if (viewModel.matchType <= 0 && viewModel.matchMode > 0) {
                // For example, matchType 0 with matchMode 10 asks first, while matchMode 0 or
                // matchType 1 starts an unpaid match.
                showSpendCoinToMatchDialog()
            } else {
                startMatching(false)
            }
        }

        binding.svgaIv.visibility = View.VISIBLE
        binding.svgaIv.setUrl(App.instance.ossService.getUrl("/big_img/call/prepare_match.svga"))
    }

    /**
     * matchMode is the format argument of the tip text; only Confirm starts a paid match, and
     * cancelling leaves the user on this screen.
     */
    private fun showSpendCoinToMatchDialog() {
        CommonDialog.CommonDialogBuilder()
            .setContent(ResourceUtils.getString(com.lanlatix.weparty.call.R.string.call_match_spend_coins_tip, viewModel.matchMode))
            .setOnConfirm {
                startMatching(true)
            }.setCancelable(true)
            .build().show(supportFragmentManager, "SpendCoinToMatchDialog")
    }

    override fun initListeners() {
        // Any gender other than FEMALE is shown as male.
        gender = viewModel.gender
        if (gender == Gender.FEMALE) {
            selectFemale()
        } else {
            selectMale()
        }
        // The result arrives through remainFreeMatchTimesLiveData, which observeViewModel handles.
        viewModel.fetchRemainFreeMatchTimes()
    }

    private fun selectFemale() {
        gender = Gender.FEMALE
        binding.genderPanel.femaleButton.setImageResource(R.drawable.match_female_selected_ic)
        binding.genderPanel.maleButton.setImageResource(R.drawable.match_male_normal_ic)
    }

    private fun selectMale() {
        gender = Gender.MALE
        binding.genderPanel.femaleButton.setImageResource(R.drawable.match_female_normal_ic)
        binding.genderPanel.maleButton.setImageResource(R.drawable.match_male_selected_ic)
    }

    private fun startMatching(paidMatch: Boolean) {
        // Saves the chosen gender before leaving; the paid flag travels under the same extra key
        // that CallMatchActivity_IBinder reads.
        viewModel.updateGender(gender)
        Router.build(this, "/call/match/matching").putBoolean("extra_paid_match", paidMatch).start()
        // Finishing removes this screen, so Back from matching does not return here.
        finish()
    }

    override fun observeViewModel() {
        viewModel.remainFreeMatchTimesLiveData.observe(this) {
            val selfInfo = ProfileModule.getSelfUserInfo()
            if (selfInfo != null) {
                // The tip needs free matches left, isMatching set and showNewTag on the self
                // profile; with no self profile no tip appears.
                if (it > 0 && viewModel.isMatching && selfInfo.showNewTag) {
                    // Cleared first, so later emissions do not reopen the tip unless isMatching is
                    // set again.
                    viewModel.isMatching = false
                    showNewUserFreeTipDialog()
                }
            }
        }
    }

    private fun showNewUserFreeTipDialog() {
        CommonDialog.CommonDialogBuilder()
            .setImageUrl(App.instance.ossService.getUrl("/big_img/call/call_get_reward_header_ic.png"))
            .setContent(ResourceUtils.getString(com.lanlatix.weparty.call.R.string.call_match_new_user_tip))
            .setOnConfirm { }
            .build().show(supportFragmentManager, "NewUserFreeTipDialog")
    }
}
