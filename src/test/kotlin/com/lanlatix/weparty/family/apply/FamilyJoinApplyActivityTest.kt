/*
 * Drives a review-mode family through one join request against TestBackend. The owner creates the
 * family, the guest's join fails with FamilyJoinNeedReviewError and leaves membership unchanged,
 * the owner's request screen passes the request, and the member list then shows both users. Rows
 * are read by binding adapter items off-screen with bind. Asynchronous results are awaited with
 * waitFor, which runs the main looper. Each signIn switches which account the following calls and
 * screens act as, so it must come before the work it serves.
 */
package com.lanlatix.weparty.family.apply

import android.os.Looper
import android.view.View
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.family.constant.FamilyJoinNeedReviewError
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.family.memberlist.FamilyMemberListActivity
import com.lanlatix.weparty.module.family.data.FamilyApplyStatus
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import com.lanlatix.weparty.module.profile.data.UserInfo
import family.FamilyApplyRecord
import family.FamilyLevelIcons
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ApiResult
import standin.TestBackend

/**
 * A family whose owner reviews its members: another user's join waits as a request, the owner
 * passes it on "/family/join_apply", and the member list then shows both, the owner under the
 * badge of the family's level.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyJoinApplyActivityTest {
    /**
     * A getter rather than a stored value, so each access reads TestBackend.backend afresh.
     */
    private val backend get() = TestBackend.backend

    @Test
    fun anotherUsersRequestIsPassedAndTheMemberListShowsBoth() {
        // The nanoTime suffix gives every run a new login name, so the owner starts as a fresh
        // account.
        val owner = backend.state.login("family-review-owner-${System.nanoTime()}")
        TestBackend.signIn(owner)
        // Created while the owner is signed in. REVIEW makes other users' joins wait for approval,
        // as the guest's attempt below shows.
        val created = runBlocking { familyManager.createFamily("", "Herons ${owner.uid}", "", "", FamilyJoinMode.REVIEW, 0) }
        // The cast fails the test unless creation returned Success, and the !! fails it on a null
        // value.
        val familyId = (created as ApiResult.Success).value!!.id
        val family = backend.state.families.getValue(familyId)
        // Set directly on the backend's record, so the member list later draws the badge for level
        // 3, which is checked against FamilyLevelIcons at the end.
        family.level = 3

        val guest = backend.state.login("family-review-guest-${System.nanoTime()}")
        TestBackend.signIn(guest)
        // In review mode the join must come back as a Failure carrying FamilyJoinNeedReviewError,
        // and the next assertion shows the guest is not yet a member.
        assertTrue((runBlocking { familyManager.joinFamily(familyId, null) } as ApiResult.Failure).error is FamilyJoinNeedReviewError)
        assertEquals(setOf(owner.uid), family.members)

        // Back to the owner, so the request screen and the agree action run as the family's owner.
        TestBackend.signIn(owner)
        val requests = Robolectric.buildActivity(FamilyJoinApplyActivity::class.java).setup().get()
        waitFor { requests.adapter.itemCount == 1 }
        // single() also fails on more than one item. The record object is kept because its status
        // is watched after the click.
        val record = requests.adapter.items.single() as FamilyApplyRecord
        assertEquals(guest.uid, record.uid)
        val row = bind(requests.adapter, 0)
        assertEquals(backend.state.profiles.getValue(guest.uid).name, row.findViewById<TextView>(R.id.name_tv).text.toString())
        // The agree button shows its image at a tappable size.
        val agree = row.findViewById<ImageView>(R.id.agree_btn)
        // The row is never attached to a window, so it is measured by hand: exactly 720 px wide,
        // height unbounded. This gives the button real measured sizes to check.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertTrue((agree.parent as View).visibility == View.VISIBLE && agree.drawable != null && agree.measuredWidth > 0 && agree.measuredHeight > 0)
        agree.performClick()
        // The pass updates this same record object asynchronously, so polling its status marks
        // when the call has returned.
        waitFor { record.status == FamilyApplyStatus.PASSED.value }
        assertEquals(setOf(owner.uid, guest.uid), family.members)

        val members = Robolectric.buildActivity(FamilyMemberListActivity::class.java,
            Intent().putExtra("family_id", familyId)).setup().get()
        waitFor { members.adapter.itemCount == 2 }
        // Rows are found by uid because the order of the two members is not asserted. A missing
        // uid gives -1, which makes bind fail.
        val ownerRow = bind(members.adapter, members.adapter.items.indexOfFirst { (it as UserInfo).uid == owner.uid })
        assertEquals(backend.state.profiles.getValue(owner.uid).name, ownerRow.findViewById<TextView>(R.id.name_text).text.toString())
        val badge = ownerRow.findViewById<View>(R.id.iv_owner)
        assertEquals(View.VISIBLE, badge.visibility)
        // The badge of the family's level 3.
        val levelBadge = members.getDrawable(FamilyLevelIcons.levelIcons()[3]) as GradientDrawable
        assertEquals(levelBadge.color, ((badge as ImageView).drawable as GradientDrawable).color)
        val guestRow = bind(members.adapter, members.adapter.items.indexOfFirst { (it as UserInfo).uid == guest.uid })
        // Only the owner's row shows the owner badge.
        assertEquals(View.GONE, guestRow.findViewById<View>(R.id.iv_owner).visibility)
    }

    /**
     * Creates and binds one view holder inside a throwaway RecyclerView, giving the adapter a real
     * parent to inflate against. The row is never laid out, so callers measure it themselves when
     * sizes matter.
     */
    private fun bind(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int): View {
        val parent = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /**
     * Polls the condition and runs pending main-looper tasks between checks, sleeping 20 ms so
     * background work can progress. It fails with "timed out" after 30 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
