/*
 * Two Robolectric tests against the AccountBackend. The first seats two players in the owner's
 * room directly in the backend state and joins the room channel. It then drives EldeViaViewModel
 * through prepare, start and three grab-and-sing rounds. The signed-in account is switched before
 * each call because every request acts as whoever is signed in at that moment. The second test
 * puts one result into the activity-scoped view model, shows the result dialog, and toggles a
 * follow from that row's button, checking both the backend and the button's drawable.
 */
package com.lanlatix.weparty.eldevia

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.account.AccountBackend
import com.lanlatix.weparty.account.waitFor
import com.lanlatix.weparty.eldevia.result.EldeViaResultDialog
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModel
import com.lanlatix.weparty.eldevia.viewmodel.EldeViaViewModelFactory
import com.lanlatix.weparty.module.eldevia.data.EldeViaPlayerResult
import com.lanlatix.weparty.module.eldevia.data.EldeViaResultNotify
import com.lanlatix.weparty.module.eldevia.data.EldeViaGameStatus
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.room.data.LeaveRoomReason
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import room.protocol.JoinRoomReq
import standin.TestBackend

/** The room's mic-grab game through its view model and game client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EldeViaGameTest {
    /**
     * Each test signs in and switches between accounts through this one backend helper.
     */
    private val backend = AccountBackend()

    @Test
    fun readyPlayersGrabTheMicRoundByRoundAndAreRankedBySongsSung() {
        val first = backend.signIn("grab-first").uid
        val second = backend.signIn("grab-second").uid
        val owner = backend.signIn("grab-owner").uid
        // The owner's room is the one keyed by the owner's uid; the !! requires that the join
        // returns it.
        val room = backend.standIn.state.join(owner, owner)!!
        backend.standIn.state.join(first, owner)
        backend.standIn.state.join(second, owner)
        // The seats are set directly in the backend state, so both players are seated without
        // going through the app.
        room.seats[1] = first
        room.seats[2] = second
        TestBackend.reconnect()
        runBlocking { roomService.channelHost.joinChannelAsync(JoinRoomReq(owner, "test")) }
        // joinChannelAsync can return before the room id is set, so the test waits until
        // RoomModule reports the owner's uid as the room id.
        waitFor { RoomModule.getRoomId() == owner.toString() }

        val viewModel = EldeViaViewModel()
        viewModel.syncGameInfo()
        // syncGameInfo loads the game state asynchronously, so the status is polled until it
        // reaches PREPARE.
        waitFor { viewModel.getGameStatus() == EldeViaGameStatus.PREPARE }
        backend.signIn("grab-first")
        assertTrue(TestBackend.await(viewModel.prepare()) is ApiResult.Success)
        // one ready player is not enough to start
        backend.signIn("grab-owner")
        // Only one player is prepared, so the start fails even though the owner, who is the host,
        // asks for it.
        assertTrue(TestBackend.await(viewModel.startGame()) is ApiResult.Failure)
        backend.signIn("grab-second")
        assertTrue(TestBackend.await(viewModel.prepare()) is ApiResult.Success)
        // The prepared count updates asynchronously, so the test waits for both players before
        // trying to start.
        waitFor { viewModel.preparedCount() == 2 }
        // only the host starts it
        assertTrue(TestBackend.await(viewModel.startGame()) is ApiResult.Failure)
        backend.signIn("grab-owner")
        assertTrue(TestBackend.await(viewModel.startGame()) is ApiResult.Success)

        // The first player grabs in rounds 1 and 3 and the second in round 2, which gives the
        // 2-to-1 tally checked after the loop.
        for (round in 1..3) {
            waitFor { viewModel.getGameStatus() == EldeViaGameStatus.GRAB_MIC && viewModel.getCurrentGameInfo()?.currentRound == round }
            backend.signIn(if (round == 2) "grab-second" else "grab-first")
            assertTrue(TestBackend.await(viewModel.grabMic()) is ApiResult.Success)
            waitFor { viewModel.getGameStatus() == EldeViaGameStatus.SINGER_SING }
            // the mic is taken until its singer finishes
            backend.signIn(if (round == 2) "grab-first" else "grab-second")
            // While the status is SINGER_SING, the other player can neither grab the mic nor
            // finish the singer's song.
            assertTrue(TestBackend.await(viewModel.grabMic()) is ApiResult.Failure)
            assertTrue(TestBackend.await(viewModel.singFinish()) is ApiResult.Failure)
            backend.signIn(if (round == 2) "grab-second" else "grab-first")
            // Only the player who holds the mic can finish, and that moves the game on to the next
            // round, or to the result after round 3.
            assertTrue(TestBackend.await(viewModel.singFinish()) is ApiResult.Success)
        }
        val result = TestBackend.await(viewModel.getGameResultLiveData())
        // The result ranks the first player (2 grabs) ahead of the second player (1 grab).
        assertEquals(listOf(first to 2, second to 1), result.resultList.map { it.playerId to it.grabSuccessNum })
        // After the result the game status returns to NONE, and the owner then leaves the room
        // channel.
        waitFor { viewModel.getGameStatus() == EldeViaGameStatus.NONE }
        runBlocking { roomService.channelHost.tryLeaveRoom(LeaveRoomReason.INITIATIVE) }
    }

    @Test
    fun theRankingsFollowButtonFollowsAPlayerAndATapOnItAgainUnfollowsHim() {
        val other = backend.signIn("rank-other").uid
        // rank-me signs in last, so the follow requests are made as this user.
        val me = backend.signIn("rank-me").uid
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view model is taken from the activity with EldeViaViewModelFactory, and the result
        // is put into its live data before the dialog is shown, so the dialog has a single row for
        // the other player.
        ViewModelProvider(activity, EldeViaViewModelFactory())[EldeViaViewModel::class.java].getGameResultLiveData()
            .emit(EldeViaResultNotify(0, "rank-game", listOf(EldeViaPlayerResult(1, other, "Other", "", 2, 100, 1))))
        EldeViaResultDialog().show(activity.supportFragmentManager)
        waitFor { activity.supportFragmentManager.fragments.any { it is EldeViaResultDialog && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<EldeViaResultDialog>().single()
            .requireView().findViewById<RecyclerView>(R.id.rv_rank)
        // The list is measured and laid out again on each call, so the first row exists and
        // reflects its latest binding before its follow button is read.
        fun followButton(): ImageView {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 320, 400)
            return list.getChildAt(0).findViewById(R.id.iv_follow)
        }

        followButton().performClick()
        waitFor { backend.standIn.state.isFollowing(me, other) }
        // the row then shows him followed, and its button unfollows him
        waitFor { shadowOf(followButton().drawable).createdFromResId == R.drawable.mic_grab_followed_ic }
        followButton().performClick()
        waitFor { !backend.standIn.state.isFollowing(me, other) }
    }
}
