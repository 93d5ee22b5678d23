package com.lanlatix.weparty.backpack

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackpackApi

/** The backpack screen as the router opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackpackScreenTest {

    @Test
    fun theBackpackRouteListsThePackageItemsOfTheSignedInUser() {
        val uid = MoneyServer.signIn("backpack-screen-user")
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 3))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.navigate(from, "/backpack").start()
        val backpack = Robolectric.buildActivity(BackpackActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val texts = { generateSequence(listOf<View>(backpack.window.decorView)) { views -> views.filterIsInstance<ViewGroup>().flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
        MoneyServer.await { texts().takeIf { "x3" in it } }
    }
}
