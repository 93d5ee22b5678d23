/*
 * Starts WelcomeMsgSettingActivity with an optional current message and turns its reply into a
 * WelcomeMsgSettingResult. The same extra key carries the message both ways.
 */
package com.lanlatix.weparty.room.attr.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.lanlatix.weparty.room.attr.setting.WelcomeMsgSettingActivity

class WelcomeMsgSettingContract :
    ActivityResultContract<String?, WelcomeMsgSettingResult>() {

    companion object {

        const val EXTRA_WELCOME_MSG = "extra_welcome_msg"
    }

    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(context, WelcomeMsgSettingActivity::class.java).apply {
            putExtra(EXTRA_WELCOME_MSG, input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): WelcomeMsgSettingResult {
        // Only RESULT_OK can yield a message; a cancelled result gives null, though resultCode is
        // still returned.
        val msg = if (resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra also gives null.
            intent?.getStringExtra(EXTRA_WELCOME_MSG)
        } else {
            null
        }
        return WelcomeMsgSettingResult(resultCode, msg)
    }
}
