/*
 * Reads its mode from its arguments and reports outcomes only through emailCodeCallback, which the
 * host must set for anything to leave the fragment. Requests go through an EmailViewModel scoped
 * to the activity and are observed against the view's lifecycle. The fragment type from the
 * arguments is passed unchanged to both sendCode and verifyCode.
 */
package com.lanlatix.weparty.account.login.email.fragment

import android.os.Bundle
import android.text.InputType
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import app.login.viewmodel.ViewModelFactory
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.databinding.FragmentEmailFirstStepBinding
import com.lanlatix.weparty.account.login.component.LoginActionListener
import com.lanlatix.weparty.account.login.data.EmailClickType
import com.lanlatix.weparty.account.login.viewmodel.EmailViewModel
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.setting.SettingPref
import app.ui.utils.setGone
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * The first step of binding a mail or resetting its password: the mail and the code sent to it.
 * A code the server accepts hands the mail on through the callback (NEXT_CLICK). Given the mail
 * that is bound, it shows that mail and unbinds it instead, then closes (CALLBACK_CLICK).
 */
class EmailFirstStepFragment : BaseFragment(R.layout.fragment_email_first_step), LoginActionListener {

    private val binding by viewBinding(FragmentEmailFirstStepBinding::bind)

    /**
     * activityViewModels shares this instance with any fragment of the same activity that asks for
     * EmailViewModel the same way.
     */
    private val emailViewModel by activityViewModels<EmailViewModel> { ViewModelFactory() }

    /**
     * Null until setEmailCodeCallback is called. Back, unbind and a verified code all invoke it,
     * and while it is null they do nothing.
     */
    private var emailCodeCallback: ((type: Int, email: String) -> Unit)? = null

    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    private val fragmentType: Int get() = arguments?.getInt(KEY_FRAGMENT_TYPE) ?: 0
    /**
     * Null unless newInstance was given a mail. A non-null value switches initViews to the unbind
     * layout.
     */
    private val boundEmail: String? get() = arguments?.getString(KEY_BOUND_EMAIL)

    fun setEmailCodeCallback(callback: (type: Int, email: String) -> Unit) {
        emailCodeCallback = callback
    }

    override fun initViews() {
        super.initViews()
        binding.titleBar.setBackCallback { emailCodeCallback?.invoke(EmailClickType.CALLBACK_CLICK.type, "") }
        binding.emailInput.setCodeEnable(false)
        binding.emailInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        binding.codeInput.setHint(ResourceUtils.getString(R.string.account_email_verify_code_hint))
        binding.codeInput.setCodeEnable(true)
        binding.codeInput.setInputLength(6)
        binding.codeInput.setInputType(InputType.TYPE_CLASS_NUMBER)
        // Makes this fragment the listener of codeInput; onCodeClick below overrides
        // LoginActionListener's send-code hook.
        binding.codeInput.accountListener = this
        binding.nextButton.setOnClickListener { verifyCode() }
        boundEmail?.let {
            binding.emailInput.binding.etAccount.setText(it)
            binding.emailInput.binding.etAccount.isEnabled = false
            binding.codeInput.setGone()
            binding.nextButton.setText(R.string.account_email_unbind)
            // Replaces the verifyCode listener set above, since a view keeps one click listener,
            // so in this mode no code is checked.
            binding.nextButton.setOnClickListener { unbind() }
        }
    }

    private fun unbind() {
        showLoading()
        emailViewModel.unbindEmail().observe(viewLifecycleOwner) {
            dismissLoading()
            // A Success whose value is not true is shown as a failure too, and the fragment stays
            // open.
            if (it is ApiResult.Success && it.value == true) {
                // Settings fetches the mail state again instead of showing the cached one.
                SettingPref.emailStr = ""
                emailCodeCallback?.invoke(EmailClickType.CALLBACK_CLICK.type, "")
            } else {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    /** Sends a code to a valid mail and counts a minute down before the next one. */
    override fun onCodeClick() {
        if (!binding.emailInput.isEmailValid()) {
            ToastHelper.showToastRes(R.string.account_email_invalid)
            return
        }
        emailViewModel.sendCode(binding.emailInput.accountContent, fragmentType).observe(viewLifecycleOwner) {
            if (it is ApiResult.Failure) {
                ToastHelper.showFailureResult(it)
                return@observe
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Counts 60, 59, … 0: 61 updates about a second apart, with no wait after the
                // last. It runs in the view's lifecycle scope, so it stops if the view is
                // destroyed.
                for (left in 60 downTo 0) {
                    binding.codeInput.updateCountDown(left)
                    if (left > 0) delay(1000)
                }
            }
        }
    }

    private fun verifyCode() {
        // Read once before the request, so the callback gets the mail that was verified even if
        // the field changes while loading.
        val email = binding.emailInput.accountContent
        // A bad mail and an empty code show the same toast.
        if (!binding.emailInput.isEmailValid() || binding.codeInput.accountContent.isEmpty()) {
            ToastHelper.showToastRes(R.string.account_email_invalid)
            return
        }
        showLoading()
        emailViewModel.verifyCode(email, binding.codeInput.accountContent, fragmentType).observe(viewLifecycleOwner) {
            dismissLoading()
            when (it) {
                is ApiResult.Success -> emailCodeCallback?.invoke(EmailClickType.NEXT_CLICK.type, email)
                is ApiResult.Failure -> ToastHelper.showFailureResult(it)
            }
        }
    }

    companion object {
        private const val KEY_FRAGMENT_TYPE = "email_fragment_type"
        private const val KEY_BOUND_EMAIL = "email_bind_email"

        fun newInstance(fragmentType: Int, boundEmail: String? = null) = EmailFirstStepFragment().apply {
            // putString with a null mail stores null, which boundEmail reads back as null, so the
            // default call gives verify mode.
            arguments = Bundle().apply { putInt(KEY_FRAGMENT_TYPE, fragmentType); putString(KEY_BOUND_EMAIL, boundEmail) }
        }
    }
}
