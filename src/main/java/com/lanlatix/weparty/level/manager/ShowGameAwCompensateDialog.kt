/*
 * Shows the game compensation dialog over the current activity, passing the coin amount to it as a
 * string argument.
 */
package com.lanlatix.weparty.level.manager

import android.os.Bundle
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.level.GameAwCompensateDialog
import com.lanlatix.weparty.module.level.data.GameAwCompensateNotify

internal fun showGameAwCompensateDialog(notify: GameAwCompensateNotify) {
    // Nothing is shown when there is no current activity or it is not a BaseActivity.
    val activity = AppUtil.getCurrentActivity() as? BaseActivity ?: return
    val fm = activity.supportFragmentManager
    val bundle = Bundle()
    // The amount is stored as text, so the dialog has to read it with getString.
    bundle.putString("extra_coin_amount", notify.coinAmount.toString())
    // The dialog is created reflectively through its no-argument constructor.
    val dialog: BaseDialogFragment = GameAwCompensateDialog::class.java.newInstance()
    dialog.arguments = bundle
    dialog.show(fm)
}
