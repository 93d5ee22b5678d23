/*
 * Takes the mail accepted in the first step from its arguments, shows it, and sends it with the
 * typed password through the activity-scoped EmailViewModel. It has no callback: back and a
 * successful save both finish the whole activity.
 */
package com.lanlatix.weparty.account.login.email.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.databinding.FragmentEmailPasswordBinding
import com.lanlatix.weparty.account.login.viewmodel.EmailViewModel
import com.lanlatix.weparty.commonui.BaseFragment
import platform.ApiResult

/**
 * The second step: the password of the mail whose code was accepted. Logged in, the mail is bound
 * to the account with it; logged out, it becomes the mail account's new password.
 */
class EmailPasswordFragment : BaseFragment(R.layout.fragment_email_password) {

    private val binding by viewBinding(FragmentEmailPasswordBinding::bind)

    private val emailViewModel by activityViewModels<EmailViewModel> { ViewModelFactory() }

    /**
     * Empty when no mail was passed, and that empty string is then what setPassword receives.
     */
    private val email: String get() = arguments?.getString(KEY_EMAIL).orEmpty()

    override fun initViews() {
        super.initViews()
        binding.titleBar.setBackCallback { requireActivity().finish() }
        binding.emailText.text = email
        binding.submitButton.setOnClickListener { submit() }
    }

    private fun submit() {
        // Only the length is checked here. A failing check shows a toast and sends nothing.
        if (!binding.passwordInput.isPasswordLengthValid()) {
            ToastHelper.showToastRes(R.string.account_password_invalid)
            return
        }
        showLoading()
        emailViewModel.setPassword(email, binding.passwordInput.password).observe(viewLifecycleOwner) {
            dismissLoading()
            when (it) {
                is ApiResult.Success -> {
                    // The success text comes from the app module's R, not the account R imported
                    // above.
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                    requireActivity().finish()
                }
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    companion object {
        private const val KEY_EMAIL = "email"

        fun newInstance(fragmentType: Int, email: String) = EmailPasswordFragment().apply {
            arguments = Bundle().apply {
                // Stored under the same key the first step reads its type from; this fragment
                // reads back only the mail.
                putInt("email_fragment_type", fragmentType)
                putString(KEY_EMAIL, email)
            }
        }
    }
}
