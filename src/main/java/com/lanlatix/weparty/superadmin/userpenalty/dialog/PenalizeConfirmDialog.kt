/*
 * Builds its whole view in code: a white padded column holding the message and a right-aligned row
 * of two text buttons. The message template depends on whether the operations list is empty, and
 * is filled with the uid, the reason and the operations joined by commas. Confirm passes only the
 * uid back to the activity, which reads the reason and operations from its own lists.
 */
package com.lanlatix.weparty.superadmin.userpenalty.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.superadmin.R
import com.lanlatix.weparty.superadmin.userpenalty.UserPenaltyActivity

/**
 * "/super_admin/user_penalty/confirm_dialog": asks the super admin to confirm the penalty of the user
 * ("extra_uid") for the reason ("extra_reason") with the penalties ("extra_operations", none for a
 * report); confirming hands it to [UserPenaltyActivity].
 */
class PenalizeConfirmDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the dialog is shown without arguments. askToConfirm sets them
        // before it calls show.
        val args = requireArguments()
        val uid = args.getLong("extra_uid")
        // A missing list counts as empty, which selects the report message.
        val operations = args.getStringArrayList("extra_operations").orEmpty()
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(ScreenUtils.dp(20f), ScreenUtils.dp(20f), ScreenUtils.dp(20f), ScreenUtils.dp(16f))
        }
        root.addView(TextView(context).apply {
            text = ResourceUtils.getString(
                if (operations.isEmpty()) R.string.super_admin_report_confirm else R.string.super_admin_penalty_confirm,
                uid.toString(), args.getString("extra_reason").orEmpty(), operations.joinToString(", ")
            )
            setTextColor(Color.BLACK)
        })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(button(context, R.string.super_admin_penalty_cancel) { dismissAllowingStateLoss() })
        buttons.addView(button(context, R.string.super_admin_penalty_ok) {
            // The dialog is dismissed first, allowing state loss. The call to penalize is skipped
            // if the host is not UserPenaltyActivity.
            dismissAllowingStateLoss()
            (activity as? UserPenaltyActivity)?.penalize(uid)
        })
        root.addView(buttons)
        return root
    }

    /**
     * Shared builder for both buttons: a padded text in one accent color that runs onClick when
     * tapped.
     */
    private fun button(context: android.content.Context, text: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(text)
        setTextColor(Color.rgb(0xE9, 0x1E, 0x63))
        setPadding(ScreenUtils.dp(16f), ScreenUtils.dp(12f), ScreenUtils.dp(16f), ScreenUtils.dp(4f))
        setOnClickListener { onClick() }
    }

    override fun resetWindowAttributes(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is four fifths of the screen width, for example 864 px on a 1080 px wide
        // screen, and as tall as its content.
        window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
