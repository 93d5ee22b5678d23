/*
 * Drives the nameplate screens through their routes against the shared TestBackend. Before signing
 * in, each test seeds the profile API's receivedNameplates and wornNameplates maps for a freshly
 * logged-in account, whose nanoTime suffix gives it a new uid. A route started from a plain
 * activity only records the intent on that activity's shadow, and the test then builds that intent
 * as a real activity. Dialogs are found in the fragment manager that holds them. Loading and
 * server round trips are asynchronous, so waitFor pumps the main looper until a view or a backend
 * map reaches the expected value, within 30 seconds.
 */
package com.lanlatix.weparty.nameplate

import android.os.Looper
import android.view.View
import androidx.core.view.children
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.nameplate.manager.NameplateManager
import com.lanlatix.weparty.nameplate.ui.NameplateArchiveDialog
import com.lanlatix.weparty.nameplate.ui.NameplateDetailDialog
import com.lanlatix.weparty.nameplate.ui.NameplateFragment
import com.lanlatix.weparty.nameplate.ui.NameplateProfileWallActivity
import com.lanlatix.weparty.nameplate.ui.NameplateRoomWallDialog
import com.lanlatix.weparty.nameplate.widget.NameplateDragFlowLayout
import com.lanlatix.weparty.util.showRouteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.TestBackend

/** The nameplate route table: the wall opens by its path, a tapped nameplate opens its detail, an edited wall is saved, the room wall takes one off, and a nameplate push shows the achieved dialog. */
@RunWith(RobolectricTestRunner::class)
class NameplateRoutesTest {

    private val backend get() = TestBackend.backend

    @Test
    fun theProfileWallShowsTheUsersNameplatesAndATapOpensTheDetail() {
        val me = backend.state.login("nameplate-wall-${System.nanoTime()}")
        backend.state.profiles.getValue(me.uid).name = "Wall Owner"
        // The user has received plates 11 and 12; the titles checked below are the ones the test
        // backend gives these ids.
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L)
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        Router.build(from, "/nameplate_profile_wall").withLong("extra_uid", me.uid).start()
        // Building the recorded intent as an activity is what actually shows the wall.
        val wall = Robolectric.buildActivity(NameplateProfileWallActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        waitFor { wall.findViewById<TextView>(R.id.tv_username).text.toString() == "Wall Owner" }
        // A lambda rather than a value, because the fragment and its RecyclerView may not exist
        // yet and are looked up again on every call.
        val obtained = { wall.supportFragmentManager.fragments.filterIsInstance<NameplateFragment>().firstOrNull()?.view as RecyclerView? }
        waitFor { obtained()?.childCount == 2 }
        // Each owned plate draws its title.
        val titles = (0..1).map { obtained()!!.getChildAt(it).findViewById<TextView>(R.id.tv_title) }
        // Only shown titles count, and comparing them as a set ignores the order of the two rows.
        assertEquals(setOf("Singer", "Host"), titles.filter { it.isShown }.map { it.text.toString() }.toSet())

        // The second row is tapped and the detail is expected to show "Host", so the wall must
        // list the Host plate second.
        obtained()!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = wall.supportFragmentManager.fragments.filterIsInstance<NameplateDetailDialog>().single()
        waitFor { detail.view?.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Host" }
        // The dialog carries the wall owner's uid, which the route received as extra_uid.
        assertEquals(me.uid, detail.uid)
        // Awarded today.
        val today = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(java.util.Date())
        waitFor { detail.view?.findViewById<TextView>(R.id.tv_obtain_time)?.text?.toString()?.endsWith(today) == true }
    }

    @Test
    fun onTheEditedWallSaveSendsTheWornNameplatesLeft() {
        val me = backend.state.login("nameplate-editor-${System.nanoTime()}")
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L)
        // Both plates are worn in the order 11, 12, so the first deletable view is plate 11, which
        // leaves 12 after the save.
        backend.http.profileApi.wornNameplates[me.uid] = listOf(11L, 12L)
        TestBackend.signIn(me)
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the profile's "edit title" opens the user's own wall
        Router.build(from, "/editTitle").withLong("extra_uid", me.uid).start()
        val wall = Robolectric.buildActivity(NameplateProfileWallActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // The worn plates are the drag layout's children that have a delete icon; any child
        // without iv_del is left out.
        val worn = { wall.findViewById<NameplateDragFlowLayout>(R.id.drag_view).children.filter { it.findViewById<View>(R.id.iv_del) != null }.toList() }
        waitFor { worn().size == 2 }

        // Edit mode is entered before the delete icon is tapped.
        wall.findViewById<View>(R.id.iv_edit).performClick()
        worn().first().findViewById<View>(R.id.iv_del).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Deleting changes only the screen: the server still holds both plates until save is
        // tapped.
        assertEquals(listOf(11L, 12L), backend.http.profileApi.wornNameplates[me.uid])
        wall.findViewById<View>(R.id.tv_save).performClick()
        waitFor { backend.http.profileApi.wornNameplates[me.uid] == listOf(12L) }
        // After the save, the wall shows the one plate that is still worn.
        waitFor { worn().size == 1 }
    }

    @Test
    fun theRoomWallListsTheWornNameplatesAndTakesOneOffOnTheUsersOwnWall() {
        val me = backend.state.login("nameplate-room-wall-${System.nanoTime()}")
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L)
        backend.http.profileApi.wornNameplates[me.uid] = listOf(11L, 12L)
        TestBackend.signIn(me)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // The room wall dialog is opened on the signed-in user's own uid and added to the host's
        // fragment manager with these arguments.
        Router.showRouteDialog(host.supportFragmentManager, "/nameplate_room_wall") {
            putLong("extra_uid", me.uid)
            putLong("extra_id", 11L)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val wall = host.supportFragmentManager.fragments.filterIsInstance<NameplateRoomWallDialog>().single()
        val rows = { wall.view!!.findViewById<RecyclerView>(R.id.rv_list) }
        waitFor { rows().childCount == 2 }

        // The wear button on the first row takes plate 11 off at once, with no save step: the row
        // goes away and the server keeps only 12.
        rows().getChildAt(0).findViewById<TextView>(R.id.tv_wear).performClick()
        waitFor { rows().childCount == 1 }
        assertEquals(listOf(12L), backend.http.profileApi.wornNameplates[me.uid])
    }

    @Test
    fun aNameplatePushShowsTheAchievedDialogWhichLeadsToTheWall() {
        val me = backend.state.login("nameplate-achiever-${System.nanoTime()}")
        TestBackend.signIn(me)
        // Reconnecting gives the app a socket to the test backend, and the push below travels on
        // it.
        TestBackend.reconnect()
        // A manager of this test's app: the app's own one listens to the socket of the first test's app.
        NameplateManager()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Router.build(from, "/nameplate_profile_wall").withLong("extra_uid", me.uid).start()
        val page = Robolectric.buildActivity(NameplateProfileWallActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // The push is addressed to the user's uid with the nameplate-notify URI, and it carries
        // plate 13, which this user was never given here.
        backend.socket.push(me.uid, "URI_USER_NAMEPLATE_NOTIFY", JsonObject().apply {
            addProperty("medalId", 13L); addProperty("name", "Gamer"); addProperty("level", 1)
        })
        val achieved = { page.supportFragmentManager.fragments.filterIsInstance<NameplateArchiveDialog>().firstOrNull() }
        waitFor { achieved()?.view?.findViewById<TextView>(R.id.medal_name)?.text?.toString() == "Gamer" }
        // The dialog's link must start the wall activity for the same user, with extra_uid set to
        // me.uid.
        achieved()!!.view!!.findViewById<TextView>(R.id.view_profile_wall).performClick()
        val wall = shadowOf(page).nextStartedActivity
        assertEquals(NameplateProfileWallActivity::class.java.name, wall.component?.className)
        assertEquals(me.uid, wall.getLongExtra("extra_uid", 0L))
    }

    /**
     * The same polling loop the other tests use: it runs the main looper's queued work, sleeps 20
     * ms and fails after 30 seconds.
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
