package com.lanlatix.weparty.setting.blacklist

import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import setting.model.BlackListEmptyErrorData
import setting.model.BlackListItemData
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {
    private val backend = AccountBackend()


    @Test
    fun theBlockListShowsTheBlockedUserAndUnblocksIt() {
        val me = backend.signIn("me")
        val other = backend.standIn.state.login("other-${System.nanoTime()}")
        backend.account.blacklists[me.uid] = linkedSetOf(other.uid)

        val activity = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_blacklist).adapter as MultiTypeAdapter
        waitFor { adapter.items.firstOrNull() is BlackListItemData }
        assertEquals(other.uid, (adapter.items.single() as BlackListItemData).userInfo.uid)

        activity.onDeleteItem(0)
        waitFor { adapter.items.firstOrNull() is BlackListEmptyErrorData }
        assertEquals(emptySet<Long>(), backend.account.blacklists[me.uid])
    }
}
