/*
 * Tests the nameplate view model that NameplateModule hands out, against the profile API of the
 * shared TestBackend. Each test logs in a new account, seeds its received and worn plates, calls
 * getNamePlateInfo and waits on the view model's LiveData before wearing or unwearing. Wear and
 * unwear are called with remoteUpdate = true, and the results are read back from the backend's
 * wornNameplates map. The first two tests set the session through loginManager and then point the
 * app at the backend, while the third uses TestBackend.signIn.
 */
package com.lanlatix.weparty.nameplate

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.module.nameplate.NameplateModule
import com.lanlatix.weparty.nameplate.viewbinder.PlaceHolderItem
import com.lanlatix.weparty.nameplate.viewbinder.ShowNamePlate
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.TestBackend

/** Wearing a nameplate through the nameplate module: the server keeps it and the wall shows it first; the wall's places are limited. */
@RunWith(RobolectricTestRunner::class)
class NameplateWearTest {

    private val backend get() = TestBackend.backend
    /**
     * A bare owner with its own ViewModelStore; JUnit builds a new test instance for each test, so
     * view models are not shared between tests.
     */
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    @Test
    fun aNameplateTheUserWearsIsKeptAndShownOnTheWall() {
        val me = backend.state.login("nameplate-wearer-${System.nanoTime()}")
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L)
        val wall = NameplateModule.getNameplateInfo(owner) as NameplateViewModel

        wall.getNamePlateInfo(me.uid)
        waitFor { wall.getObtainedItemsLiveData().value?.size == 2 }
        // With nothing worn, the first display slot is the placeholder.
        assertEquals(PlaceHolderItem, wall.getDisplayItemsLiveData().value!!.first())

        // remoteUpdate = true sends the change to the server, which the test then checks in the
        // backend's worn list.
        wall.wearNameplate(12L, remoteUpdate = true)
        waitFor { wall.getNameplateList().value?.isNotEmpty() == true }
        assertEquals(listOf(12L), backend.http.profileApi.wornNameplates[me.uid])
        assertEquals(12L, (wall.getDisplayItemsLiveData().value!!.first() as ShowNamePlate).nameplate.medalId)
        // Plate 13 shows as unobtained even though only 11 and 12 were granted, so the backend's
        // full list of plates includes 13.
        assertEquals(listOf(13L), wall.getUnobtainedItemsLiveData().value!!.map { it.namePlate.medalId })
    }

    @Test
    fun aNinthNameplateWaitsForAHigherSvipLevel() {
        val me = backend.state.login("nameplate-collector-${System.nanoTime()}")
        loginManager().setUserId(me.uid)
        loginManager().setToken(me.token)
        loginManager().setLoggedIn(true)
        TestBackend.pointAppAtIt()
        // Nine received plates with eight of them worn: 101 to 108 fill eight places, and wearing
        // 109 is expected to be refused.
        val ids = (101L..109L).toList()
        backend.http.profileApi.receivedNameplates[me.uid] = ids.toMutableSet()
        backend.http.profileApi.wornNameplates[me.uid] = ids.take(8)
        val wall = NameplateModule.getNameplateInfo(owner) as NameplateViewModel

        wall.getNamePlateInfo(me.uid)
        waitFor { wall.getNameplateList().value?.size == 8 }
        wall.wearNameplate(109L, remoteUpdate = true)
        shadowOf(Looper.getMainLooper()).idle()
        // The refusal is shown as a toast, and the server's list keeps its eight ids unchanged.
        assertEquals("A higher SVIP level opens more places", ShadowToast.getTextOfLatestToast())
        assertEquals(ids.take(8), backend.http.profileApi.wornNameplates[me.uid])
    }

    @Test
    fun takingANameplateOffKeepsTheOthersInTheirWornOrder() {
        val me = backend.state.login("nameplate-arranger-${System.nanoTime()}").also { TestBackend.signIn(it) }
        backend.http.profileApi.receivedNameplates[me.uid] = mutableSetOf(11L, 12L, 13L)
        // The worn order 13, 11, 12 is not id order, so the result 13, 12 shows that the remaining
        // plates keep their worn order rather than being sorted.
        backend.http.profileApi.wornNameplates[me.uid] = listOf(13L, 11L, 12L)
        val wall = NameplateModule.getNameplateInfo(owner) as NameplateViewModel

        wall.getNamePlateInfo(me.uid)
        waitFor { wall.getNameplateList().value?.size == 3 }
        wall.unwearNameplate(11L, remoteUpdate = true)
        // The wait is on the backend's list, because the order is checked on what the server kept.
        waitFor { backend.http.profileApi.wornNameplates[me.uid]?.size == 2 }
        assertEquals(listOf(13L, 12L), backend.http.profileApi.wornNameplates[me.uid])
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
