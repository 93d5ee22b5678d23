/*
 * Wraps a single account text field in a custom layout that works in two modes: email entry, and a
 * code mode that shows a throttled send-code button. Typing flows through a text watcher to an
 * optional content callback and toggles the clear icon. Clicks on the clear, send and expand icons
 * go to the LoginActionListener. The host pushes state in through setters: setCodeEnable switches
 * modes, updateCountDown drives the send button, and setGoogleAccountOpen sets the arrow icon that
 * the next expand click reads.
 */
package com.lanlatix.weparty.account.login.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.account.R
import databinding.AccountInputLayoutBinding
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

class AccountInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val binding = AccountInputLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Gets each trimmed text change. setContentCallback also calls it once right away, and
     * detaching from the window drops it.
     */
    private var contentCallback: ((String) -> Unit)? = null

    /**
     * Set by setCodeEnable. When true, clicking clear empties the field without notifying
     * accountListener.
     */
    var codeEnabled = false
    var accountListener: LoginActionListener? = null

    private var emailGoogleAccount = false // 记录邮箱输入框,右侧是否显示google账号 选择

    private var googleAccountOpen = false // 是否执行邮箱 展开箭头展示false， 收起箭头展示true

    val accountContent: String
        get() = binding.etAccount.text.toString().trim()

    init {
        initViews()
    }

    /**
     * The clear icon shows only while the field is focused and non-empty. Here it becomes gone,
     * which frees its space; the text watcher hides it as invisible, which keeps the space.
     */
    private fun onAccountFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && accountContent.isNotEmpty()) {
            binding.ivClear.setVisible()
        } else {
            binding.ivClear.setGone()
        }
    }

    private fun initViews() {
        // The 64-character limit applies in both modes, because setCodeEnable changes only maxEms
        // and never this filter.
        setInputLength(MAX_EMAIL_LENGTH)

        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                contentCallback?.invoke(accountContent)
                if (s.toString().trim().isEmpty()) {
                    binding.ivClear.setInvisible()
                } else {
                    binding.ivClear.setVisible()
                }
            }
        })

        binding.ivClear.setOnClickListener(::onClearClick)

        binding.tvSend.throttleClick(1000) {
            accountListener?.onCodeClick()
        }
        binding.ivEmailCloseExpand.setOnClickListener(::onEmailExpandClick)
        binding.etAccount.setOnFocusChangeListener(::onAccountFocusChange)
        // Starts in email mode: the text is forced left-to-right, even in right-to-left locales.
        setInputLocal(false)
        binding.etAccount.setMaxEms(MAX_EMAIL_LENGTH)
    }

    private fun onClearClick(v: View?) {
        binding.etAccount.text?.clear()
        if (!codeEnabled) {
            accountListener?.onClearClick()
        }
    }

    private fun onEmailExpandClick(v: View?) {
        // Asks the listener for the opposite of the last state set through setGoogleAccountOpen.
        // This view does not flip googleAccountOpen itself, so the host must call the setter back.
        accountListener?.onEmailAccountExpand(!googleAccountOpen)
    }

    private fun setInputLocal(isPhone: Boolean) {
        if (!isPhone) {
            binding.etAccount.textDirection = TEXT_DIRECTION_LTR
            binding.etAccount.textAlignment = TEXT_ALIGNMENT_VIEW_START
        } else {
            binding.etAccount.textDirection = TEXT_DIRECTION_LOCALE
            binding.etAccount.textAlignment = TEXT_ALIGNMENT_GRAVITY
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        contentCallback = null
    }

    /**
     * Called once per tick. Any non-zero count shows the count text and disables the button. At 0
     * the count text is replaced by the resend label and the button is re-enabled in the dark
     * colour; the grey tick colour comes only from setCodeCountDownColor(true).
     */
    fun updateCountDown(countDown: Int) {
        binding.tvSend.text =
            ResourceUtils.getString(R.string.account_login_email_code_count, countDown)
        if (countDown == 0) {
            binding.tvSend.isEnabled = true
            binding.tvSend.text = ResourceUtils.getString(R.string.account_resend)
            setCodeCountDownColor(false)
        } else {
            binding.tvSend.isEnabled = false
        }
    }

    fun setContentCallback(callback: (content: String) -> Unit) {
        contentCallback = callback
        callback.invoke(accountContent)
    }

    fun isEmailValid(): Boolean {
        val pattern: Pattern = Pattern.compile(emailRegex)
        val matcher: Matcher = pattern.matcher(accountContent)
        return matcher.matches()
    }

    fun setCodeCountDownColor(isTick: Boolean = false) {
        if (!isTick) {
            binding.tvSend.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF333333))
        } else {
            binding.tvSend.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_CCCCCC))
        }
    }

    /**
     * Code mode narrows the field to 6 ems, shows the send button and uses locale text direction.
     * Email mode restores 64 ems, hides the button and forces left-to-right.
     */
    fun setCodeEnable(isEnable: Boolean = false) {
        codeEnabled = isEnable
        if (isEnable) {
            binding.etAccount.setMaxEms(MAX_PHONE_LENGTH)
            binding.tvSend.setVisible()
        } else {
            binding.etAccount.setMaxEms(MAX_EMAIL_LENGTH)
            binding.tvSend.setGone()
        }
        setInputLocal(isEnable)
    }

    fun setCodeTextColor(isEnable: Boolean = false) {
        binding.tvSend.isEnabled = isEnable
        if (isEnable) {
            binding.tvSend.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF333333))
        } else {
            binding.tvSend.setTextColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_CCCCCC))
        }
    }

    fun setEmailGoogleAccount(isShow: Boolean) {
        this.emailGoogleAccount = isShow
        if (isShow) {
            binding.ivEmailCloseExpand.setVisible()
        } else {
            binding.ivEmailCloseExpand.setGone()
        }
    }

    fun setGoogleAccountOpen(isOpen: Boolean) {
        this.googleAccountOpen = isOpen
        if (isOpen) {
            binding.ivEmailCloseExpand.setImageResource(R.drawable.account_email_list_close_ic)
        } else {
            binding.ivEmailCloseExpand.setImageResource(R.drawable.account_email_list_open_ic)
        }
    }

    fun setHint(hintStr: String) {
        binding.etAccount.hint = hintStr
    }

    fun setInputLength(maxLength: Int) {
        binding.etAccount.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun setInputType(inputType: Int = InputType.TYPE_CLASS_NUMBER) {
        binding.etAccount.inputType = inputType
    }

    fun isLengthValid(): Boolean {
        // Uses the raw, untrimmed length, so it may disagree with accountContent. A null text
        // gives false; 5 chars gives false; 6 to 64 chars gives true.
        return binding.etAccount.text?.length in MAX_PWD_LENGTH..MAX_EMAIL_LENGTH
    }

    companion object {
        private const val MAX_EMAIL_LENGTH = 64
        private const val MAX_PWD_LENGTH = 6
        private const val MAX_PHONE_LENGTH = 6


        @JvmField
        var emailRegex = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                "[a-zA-Z0-9_+&*-]+)*@" +
                "[a-zA-Z0-9-]+(?:\\." +
                "[a-zA-Z0-9-]+)*\\." +
                "[a-zA-Z]{2,7}$"
    }
}
