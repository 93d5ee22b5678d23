package com.lanlatix.weparty.account.login.email

import android.annotation.SuppressLint
import android.os.Bundle
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.login.data.EmailClickType
import com.lanlatix.weparty.account.login.email.fragment.EmailFirstStepFragment
import com.lanlatix.weparty.account.login.email.fragment.EmailPasswordFragment
import com.lanlatix.weparty.commonui.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.ActivityEmailBinding

class EmailActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmailBinding.inflate(layoutInflater)
    }

    // 由 EmailActivity_IBinder 从 intent 的 "email_fragment_type" 注入
    var fragmentType: Int = 0

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)

        // Pressing back (CALLBACK_CLICK) closes the screen. Any other click replaces this step
        // with the password step for the entered email.
        // Settings opens this screen by "/account/email/unbind": with a mail bound, the step shows
        // it and unbinds it.
        val boundEmail = intent.getStringExtra("email_bind_email").takeIf { intent.getBooleanExtra("email_bind_state", false) }
        val fragment = EmailFirstStepFragment.newInstance(fragmentType, boundEmail)
        fragment.setEmailCodeCallback { type, email ->
            if (type == EmailClickType.CALLBACK_CLICK.type) {
                finish()
            } else {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fc_container, EmailPasswordFragment.newInstance(fragmentType, email))
                    .commit()
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fc_container, fragment)
            .commit()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // onCreate reads fragmentType to build the first fragment, so the extra must be injected
        // before that.
        Router.injectTarget(this)
    }
}
