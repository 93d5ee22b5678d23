/*
 * Tests the backpack view model and its item binder under Robolectric. Each view-model test signs
 * in a user with a name unique to the run and seeds that user's package list on the backend. It
 * then builds a view model for a bare FragmentActivity, drives it by calling its methods, and
 * waits on their result values through MoneyServer.await. Using an item returns its own result
 * value, which is awaited before the test checks the view model's refreshed list or the backend's
 * stored items. The binder test binds a holder directly and reads which drawable resource its tag
 * icon came from.
 */
package com.lanlatix.weparty.backpack

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.backpack.listener.BackpackItemListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.adapter.BackpackItemViewBinder
import com.lanlatix.weparty.backpack.viewmodel.BackpackViewModel
import com.lanlatix.weparty.module.backpack.BackpackModule
import com.lanlatix.weparty.module.backpack.UserPackageInfo
import com.lanlatix.weparty.module.store.data.PrivilegeActivityType
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.BackpackApi

/** The backpack's list and using an item of it, through the backpack module's view model, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackpackTest {

    @Test
    fun usingAGoodsItemOfTheBackpackTakesOneAndWearsTheGood() {
        // The nanoTime suffix gives each run its own uid, so the package entry set below belongs
        // only to this test.
        val uid = MoneyServer.signIn("backpack-user-${System.nanoTime()}")
        // first throws if the backend state holds no good named frame, so the test fails early if
        // that good is missing.
        val frame = MoneyServer.backend.state.goods.values.first { it.name == "frame" }
        // Replaces the user's whole package list with one GOODS item of count 2 whose value is the
        // frame's goods id, so one use should leave 1.
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.GOODS, frame.id, "frame", 2))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = BackpackModule.getPackageViewModel(activity) as BackpackViewModel

        viewModel.getMyBackpack(null)
        // single fails the test unless the loaded list holds exactly one item.
        val item = MoneyServer.await { (viewModel.getBackpackList().value as? ApiResult.Success)?.value }.single()
        assertEquals(Pair(frame.id, 2), Pair(item.value, item.num))
        val used = viewModel.usePackageGood(item)
        assertEquals(ApiResult.Success(true), MoneyServer.await { used.value })

        viewModel.getMyBackpack(null)
        // The list is reloaded and awaited until its only item has num 1, which shows the use took
        // one of the two and kept the entry.
        MoneyServer.await { (viewModel.getBackpackList().value as? ApiResult.Success)?.value?.singleOrNull()?.takeIf { it.num == 1 } }
        viewModel.getMyUsingBackpack()
        // Only selected entries count as worn, so the frame must be the single selected good.
        val using = MoneyServer.await { viewModel.usingBackpackItems.value }.filter { it.selected }
        assertEquals(listOf(frame.id), using.map { it.goodsInfo.goodsId })
    }

    @Test
    fun aLetterIdThatIsNotLettersOrDigitsIsRefusedAndTheItemKept() {
        val uid = MoneyServer.signIn("letter-id-user-${System.nanoTime()}")
        // One LETTER_ID item with count 1; its count is read back from the backend map rather than
        // from the view model.
        MoneyServer.backend.http.backpack.packages[uid] = mutableListOf(BackpackApi.Item(1, BackpackApi.LETTER_ID, 0, "Letter ID", 1))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = BackpackModule.getPackageViewModel(activity) as BackpackViewModel

        viewModel.getMyBackpack(null)
        val item = MoneyServer.await { (viewModel.getBackpackList().value as? ApiResult.Success)?.value }.single()
        // The proposed id contains '#' and '!', so the result must become a Failure; await returns
        // once that cast is non-null.
        val refused = viewModel.usePackageLetterId(item, "Rohan#7!")
        MoneyServer.await { refused.value as? ApiResult.Failure }
        // After the refusal the backend still holds the item with its count of 1.
        assertEquals(1, MoneyServer.backend.http.backpack.packages[uid]?.single()?.num)
        // An id of only letters and digits is accepted.
        val used = viewModel.usePackageLetterId(item, "ROHAN7")
        assertEquals(ApiResult.Success(true), MoneyServer.await { used.value })
        // Using the single unit leaves an empty list under the uid; a removed key would give null
        // and fail this check.
        assertEquals(emptyList<BackpackApi.Item>(), MoneyServer.backend.http.backpack.packages[uid])
    }

    @Test
    fun aVipItemShowsTheVipMedalAndAnSvipItemTheSvipLabel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both callbacks do nothing because the test only reads what bind renders.
        val binder = BackpackItemViewBinder(object : BackpackItemListener {
            override fun onSendClick(packageInfo: UserPackageInfo) = Unit
            override fun onUseClick(packageInfo: UserPackageInfo) = Unit
        }, null, activity)
        fun badge(activityType: PrivilegeActivityType): Int {
            // A new holder is made for each call, so the VIP and SVIP checks do not share view
            // state.
            val holder = binder.onCreateViewHolder(activity.layoutInflater, FrameLayout(activity))
            // Only activityType differs between the two calls; every other field is fixed.
            holder.bind(UserPackageInfo(1, 2, 11, 7, 1, "", null, extraConfigInfo = null, resourceEffect = null, extraConfig = null,
                dynamicResourceUrl = "", scaleRatio = 1f, activityType = activityType.type, activityLevel = 1))
            // createdFromResId names the resource the tag icon's drawable was loaded from, so the
            // check compares resource ids, not pixels.
            return shadowOf(holder.binding.tagIc.drawable).createdFromResId
        }
        assertEquals(R.drawable.vip_medal_vip1, badge(PrivilegeActivityType.VIP))
        assertEquals(R.drawable.svip1_label_ic, badge(PrivilegeActivityType.SVIP))
    }
}
