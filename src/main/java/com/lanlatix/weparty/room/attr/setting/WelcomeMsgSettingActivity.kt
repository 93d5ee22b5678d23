package com.lanlatix.weparty.room.attr.setting

import android.app.Activity
import android.content.Intent
import app.room.binding.WelcomeMsgSettingBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.data.WelcomeMsgSettingContract

/**
 * The room's welcome message editor that the settings panel opens through
 * [WelcomeMsgSettingContract]: it shows the message handed in and hands the edited one back with
 * RESULT_OK on save; the panel saves it to the room.
 */
class WelcomeMsgSettingActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WelcomeMsgSettingBinding.inflate(layoutInflater) }

    override fun onPreInit() {
        setContentView(binding.root)
        binding.topBar.setTitle(R.string.room_welcome_msg)
        binding.editText.setText(intent.getStringExtra(WelcomeMsgSettingContract.EXTRA_WELCOME_MSG))
        binding.saveBtn.setOnClickListener {
            val msg = binding.editText.text.toString().trim()
            setResult(Activity.RESULT_OK, Intent().putExtra(WelcomeMsgSettingContract.EXTRA_WELCOME_MSG, msg))
            finish()
        }
    }
}
