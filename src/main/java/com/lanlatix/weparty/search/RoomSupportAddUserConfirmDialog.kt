package com.lanlatix.weparty.search

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.search.view.NeverRemindDialogBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment

/**
 * Asks before a room support user is added; once "don't remind me again" is ticked and confirmed,
 * later adds go on without asking.
 */
class RoomSupportAddUserConfirmDialog : BaseDialogFragment(R.layout.dialog_room_support_add_user_confirm) {

    private var userName: String = ""
    private var onConfirm: () -> Unit = {}
    private var neverRemind = false

    override fun initViews() {
        super.initViews()
        val binding = NeverRemindDialogBinding.bind(requireView())
        binding.tvMessage.text = ResourceUtils.getString(R.string.room_support_add_user_confirm_title, userName)
        val toggle = {
            neverRemind = !neverRemind
            binding.ivNeverRemind.setImageResource(
                if (neverRemind) R.drawable.room_support_never_remind_on else R.drawable.room_support_never_remind_off
            )
        }
        binding.ivNeverRemind.setOnClickListener { toggle() }
        binding.tvNeverRemind.setOnClickListener { toggle() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            if (neverRemind) prefs().edit().putBoolean(KEY_NEVER_REMIND, true).apply()
            dismiss()
            onConfirm()
        }
    }

    companion object {
        private const val KEY_NEVER_REMIND = "key_never_remind_add_user"

        private fun prefs() = AppUtil.getContext().getSharedPreferences("pref_room_support", Context.MODE_PRIVATE)

        /** Runs [onConfirm] once the user confirms adding [userName], or at once if he asked not to be asked. */
        fun confirm(manager: FragmentManager, userName: String, onConfirm: () -> Unit) {
            if (prefs().getBoolean(KEY_NEVER_REMIND, false)) return onConfirm()
            RoomSupportAddUserConfirmDialog().also {
                it.userName = userName
                it.onConfirm = onConfirm
            }.show(manager)
        }
    }
}
