/*
 * Provides a password field with a visibility toggle, configured from XML attributes at
 * construction. Property initializers set the defaults first, and init then overrides them from
 * the styled attributes. initViews applies the values to the inner EditText and wires the toggle.
 * Each text change goes to an optional InputListener. The raw text can be read through password
 * and checked with isPasswordLengthValid.
 */
package com.lanlatix.weparty.account.login.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.account.R
import databinding.AccountInputPasswordBinding
import listener.InputListener
import app.ui.utils.spToPx

class PasswordInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = AccountInputPasswordBinding.inflate(LayoutInflater.from(context), this, true)
    private var passwordVisible = false

    private var backgroundRes = R.drawable.account_email_input_bg
    /**
     * Stored in pixels, so it is applied with COMPLEX_UNIT_PX. getDimension also returns pixels,
     * which keeps an XML override in the same unit.
     */
    private var textSize: Float = 16.spToPx()
    private var hintTextColor: Int = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_CCCCCC)
    private var passwordHint: String? = null
    private var showKeyboard: Boolean = false
    /**
     * The value -1 means no font attribute was given, and the EditText keeps its own typeface.
     */
    private var fontFamilyRes: Int = -1

    var inputListener: InputListener? = null

    /**
     * Not trimmed, unlike the account field, so leading and trailing spaces are part of the
     * password.
     */
    val password: String
        get() = binding.passwordEdit.text.toString()

    init {
        setBackgroundResource(R.drawable.account_email_input_bg)
        val array = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputLayout)
        // When the attribute is absent, this defaults to true, so the keyboard opens unless the
        // XML turns it off.
        showKeyboard = array.getBoolean(R.styleable.PasswordInputLayout_showKeyBoard, true)
        passwordHint = array.getString(R.styleable.PasswordInputLayout_passwordHint)
        backgroundRes = array.getResourceId(R.styleable.PasswordInputLayout_background, backgroundRes)
        textSize = array.getDimension(R.styleable.PasswordInputLayout_textSize, textSize)
        hintTextColor = array.getInt(R.styleable.PasswordInputLayout_hintTextColor, hintTextColor)
        fontFamilyRes = array.getResourceId(R.styleable.PasswordInputLayout_fontFamily, -1)
        // The attributes are read and the array recycled before initViews, because initViews uses
        // the values loaded here.
        array.recycle()
        initViews()
    }

    private fun initViews() {
        binding.ivPasswordToggle.setOnClickListener(::onVisibilityToggle)
        // A zero id leaves the background set at the start of init in place.
        if (backgroundRes != 0) {
            setBackgroundResource(backgroundRes)
        }
        // 设置提示文本颜色
        binding.passwordEdit.setHintTextColor(hintTextColor)

        binding.passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // Without a passwordHint attribute, this falls back to the account_password string
        // resource.
        binding.passwordEdit.hint = passwordHint ?: ResourceUtils.getString(com.lanlatix.weparty.account.R.string.account_password)

        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is never forwarded, so listeners always get non-null text.
                s?.let {
                    inputListener?.onInputChanged(s)
                }
            }
        })
        if (showKeyboard) {
            com.qmuiteam.qmui.util.QMUIKeyboardHelper.showKeyboard(binding.passwordEdit, 200)
        }

        if (fontFamilyRes != -1) {
            val typeface = ResourcesCompat.getFont(context, fontFamilyRes)
            binding.passwordEdit.typeface = typeface
        }
    }

    /**
     * Each click flips between plain text and masked dots, and swaps the eye icon to match. The
     * field starts masked with passwordVisible false.
     */
    private fun onVisibilityToggle(v: View?) {
        passwordVisible = !passwordVisible
        if (passwordVisible) {
            binding.passwordEdit.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.ivPasswordToggle.setImageResource(R.drawable.account_email_pwd_see)
        } else {
            binding.passwordEdit.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.ivPasswordToggle.setImageResource(R.drawable.account_email_pwd_see_no)
        }
        // 移动光标到文本末尾
        binding.passwordEdit.setSelection(binding.passwordEdit.text.toString().length)
    }

    fun isPasswordLengthValid(): Boolean {
        // The bounds are inclusive: 5 chars gives false, 6 or 12 gives true, 13 gives false. A
        // null text gives false.
        return binding.passwordEdit.text?.length in 6..12
    }

    companion object
}
