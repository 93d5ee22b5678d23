/*
 * Drives a password field: a toggle swaps masking and the eye icon, a text watcher enables the
 * optional submit button by length, and the keyboard opens on creation. The visibility flag lives
 * on the component and is flipped on each toggle, starting hidden.
 */
package com.lanlatix.weparty.account.login.component

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.weparty.account.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import databinding.PasswordInputLayout

class PasswordInputComponent(
    lifecycleOwner: LifecycleOwner,
    val binding: PasswordInputLayout,
    val submitButton: View? = null
) : ViewComponent(lifecycleOwner) {

    companion object

    private var passwordVisible = false

    // 添加密码输入验证
    class PasswordTextWatcher(private val component: PasswordInputComponent) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Only a minimum is checked: 5 characters disables the button, 6 or more enables it,
            // and a null submitButton means nothing happens.
            component.submitButton?.isEnabled = s.length >= 6
        }
    }

    // 验证密码长度
    fun isPasswordLengthValid(password: String): Boolean {
        val length = password.length
        // The range is inclusive, so 6 and 12 pass while 5 and 13 fail.
        return length in 6..12
    }

    override fun onCreate() {
        super.onCreate()

        // 设置密码可见性切换
        binding.visibilityToggle.setOnClickListener {
            togglePasswordVisibility()
        }

        // 添加密码输入验证监听
        binding.passwordEditText.addTextChangedListener(PasswordTextWatcher(this))

        // The 200 is the delay QMUIKeyboardHelper waits before showing the keyboard.
        QMUIKeyboardHelper.showKeyboard(binding.passwordEditText, 200)
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.passwordEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.visibilityToggle.setImageResource(R.drawable.account_eye_open_ic)
        } else {
            binding.passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.visibilityToggle.setImageResource(R.drawable.account_eye_close_ic)
        }
        // Puts the cursor back at the end of the text after the transformation method is replaced.
        binding.passwordEditText.setSelection(binding.passwordEditText.text.toString().length)
    }

    // 获取密码
    fun getPassword(): String {
        return binding.passwordEditText.text.toString()
    }
}
