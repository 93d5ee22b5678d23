/*
 * Loads the user's family declaration into an edit box, keeps a live character count, and sends
 * the trimmed text through the manage view model. The count runs once after the initial text is
 * set and then after each edit. Saving is blocked past the limit. A successful save closes the
 * screen, and a failure shows the server's message in the tip text.
 */
package com.lanlatix.weparty.family.create

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.viewmodel.manage.FamilyManageViewModel
import family.binding.FamilyEditDialogBinding
import platform.ApiResult

/** "/family/edit": edits the declaration of the user's family (at most [MAX_LENGTH] characters) and saves it. */
class FamilyEditActivity : BaseActivity() {

    companion object {
        const val MAX_LENGTH = 100
    }

    /**
     * The layout is inflated without a parent, so the root gets no container layout params until
     * setContentView attaches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FamilyEditDialogBinding.bind(layoutInflater.inflate(R.layout.activity_family_edit, null))
    }
    private val manageViewModel by viewModels<FamilyManageViewModel>()

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        binding.titleText.setText(R.string.family_edit)
        binding.editText.setText(familyManager.getMyFamilyInfo()?.declaration.orEmpty())
        // This runs before the watcher is added so the count matches the preloaded text; a
        // 40-character declaration shows 40/100.
        showCount()
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showCount()
        })
        binding.editTipLayout.setOnClickListener { save() }
    }

    private fun showCount() {
        val length = binding.editText.text?.length ?: 0
        binding.charLimitText.text = "$length/$MAX_LENGTH"
        // At 101 characters the save area stops taking taps, while exactly 100 is allowed. The
        // count is taken on the untrimmed text.
        binding.editTipLayout.isEnabled = length <= MAX_LENGTH
    }

    private fun save() {
        // Only the declaration argument is filled; the other four are null. Each tap calls
        // updateFamily again and observes its own result. Results that are neither Success nor
        // Failure change nothing.
        manageViewModel.updateFamily(null, null, binding.editText.text.toString().trim(), null, null).observe(this) {
            if (it is ApiResult.Success) finish() else if (it is ApiResult.Failure) binding.editTipText.text = it.error.msg
        }
    }
}
