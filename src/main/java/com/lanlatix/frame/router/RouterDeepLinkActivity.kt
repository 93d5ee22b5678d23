package com.lanlatix.frame.router

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanlatix.frame.router.manager.deeplinkRouterManager

/**
 * Receives the app's deeplinks ("exampleapp://app.example/<path>", shared and push links) and hands
 * each to the main route, which opens it: an open main screen gets it through onNewIntent, else
 * the app starts anew with it.
 */
class RouterDeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = deeplinkRouterManager()
        manager.handlePushIntent(intent)
        manager.handleShare(intent) { uri ->
            val link = uri?.toString()
            if (!link.isNullOrEmpty()) {
                val flags = if (manager.isEnabled()) {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                } else {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                Router.build(this, manager.mainRoute())
                    .withString(manager.deeplinkKey(), link)
                    .addFlags(flags)
                    .start()
            }
            finish()
        }
    }
}
