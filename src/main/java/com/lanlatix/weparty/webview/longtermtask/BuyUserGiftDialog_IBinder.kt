/*
 * Router injection for BuyUserGiftDialog: when arguments exist, notify becomes the
 * "extra_buy_user_gift_notify" Parcelable, or null if that is missing or another type. Without
 * arguments, notify is left unchanged.
 */
package com.lanlatix.weparty.webview.longtermtask

import android.os.Parcelable

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.webview.data.BuyUserGiftNotify

/**
 * 从 arguments 中注入 BuyUserGiftDialog 的参数
 */
class BuyUserGiftDialog_IBinder : TargetBinder {
    override fun inject(target: Any) {
        target as BuyUserGiftDialog
        target.notify = if (target.arguments == null) {
            target.notify
        } else {
            target.arguments?.getParcelable<Parcelable>("extra_buy_user_gift_notify") as? BuyUserGiftNotify
        }
    }
}
