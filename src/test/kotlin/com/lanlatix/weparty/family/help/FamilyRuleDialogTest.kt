/*
 * Opens the "/family/rank_reward" route on a bare FragmentHostActivity. It then polls the
 * FamilyRuleDialog's text, running the main looper, until the text equals family_rule_create
 * formatted with 0 and 0.
 */
package com.lanlatix.weparty.family.help

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** "/family/rank_reward" shows the family rules with what creating a family costs, as the server's rule says. */
@RunWith(RobolectricTestRunner::class)
class FamilyRuleDialogTest {

    @Test
    fun theRulesShowWhatCreatingAFamilyCosts() {
        // A fresh account is signed in so the dialog's request runs as a logged-in user.
        TestBackend.signIn(TestBackend.backend.state.login("family-rule-${System.nanoTime()}"))
        val host = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        Router.build(host, "/family/rank_reward").start()
        // Forces the pending add so the dialog can be found at once.
        host.supportFragmentManager.executePendingTransactions()
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<FamilyRuleDialog>().single()
        val end = System.currentTimeMillis() + 30_000
        // The view is looked up inside the loop because the dialog's view may not exist yet. The
        // expected text comes from the app's own format string.
        while (dialog.view?.findViewById<TextView>(R.id.family_rule_text)?.text?.toString() != host.getString(R.string.family_rule_create, 0, 0)) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
