/*
 * Opens GiftLevelUpgradeDialog through Router with a GiftLevelUpgradeNotify parcelable. It checks
 * through the fragment's view binding that the upgrade's title and gift name are shown, and that
 * the confirm button removes the dialog.
 */
package com.lanlatix.weparty.gift

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import binding.FragmentGiftLevelUpgradeBinding
import com.lanlatix.frame.router.FragmentHostActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An upgraded gift, opened by Router: it shows the upgrade's title and gift, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class GiftLevelUpgradeDialogTest {

    @Test
    fun theUpgradeShowsAndItsButtonClosesIt() {
        // A plain Fragment as EXTRA_FRAGMENT gives an empty host activity whose fragment manager
        // receives the routed dialog.
        val activity = Robolectric.buildActivity(
            FragmentHostActivity::class.java,
            Intent().putExtra(FragmentHostActivity.EXTRA_FRAGMENT, Fragment::class.java.name)
        ).setup().get()
        val notify = GiftLevelUpgradeNotify(levelGroupId = 1, title = "Level 2!", name = "rose", url = "")

        Router.build(activity, GiftLevelUpgradeDialog::class.java.name)
            .withParcelable("extra_gift_level_upgrade_notify", notify).start()
        // Runs the transaction Router started, so the dialog is in the fragment list with its view
        // created before the lookup.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<GiftLevelUpgradeDialog>().single()
        val binding = FragmentGiftLevelUpgradeBinding.bind(dialog.requireView())
        assertEquals("Level 2!", binding.tvCongratulationsTip.text.toString())
        assertEquals("rose", binding.giftName.text.toString())

        binding.confirmButton.performClick()
        // Moves the main looper's clock five seconds ahead so that any delayed work started by the
        // click runs. The next line then commits any removal before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }
}
