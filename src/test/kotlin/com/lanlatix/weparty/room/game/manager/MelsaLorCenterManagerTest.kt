/*
 * Checks that fetching a room's play-center data makes melsaLorCenter give its listener, as the
 * second list it delivers, a "Casual games" title followed by six game entrances in a fixed order.
 * The listener collects each list under a lock while the test polls until that list exists.
 */
package com.lanlatix.weparty.room.game.manager

import app.room.playcenter.GamePanelMelsaLorTitle
import app.room.playcenter.MelsaLorCenterEntrance
import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType
import com.lanlatix.weparty.wallet.MoneyServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game entrances of a room's play center, as the entrance manager gives them to its listeners. */
@RunWith(RobolectricTestRunner::class)
class MelsaLorCenterManagerTest {

    @Test
    fun aRoomListsItsCasualGamesUnderTheirTitle() {
        val roomId = MoneyServer.signIn("entrance-owner-${System.nanoTime()}") // the id of the user's own room
        val lists = ArrayList<List<RoomDiffItem>>()
        melsaLorCenter.addListener(object : MelsaLorListener {
            override fun onMembersUpdated(members: List<RoomDiffItem>) {
                // The same lock guards the read inside await, so the list is never read while an
                // append is under way.
                synchronized(lists) { lists += members }
            }
        })

        melsaLorCenter.getMelsaLorData(roomId, true)
        // Index 1 is the second delivery; getOrNull keeps the block null until that delivery
        // exists.
        val entrances = MoneyServer.await { synchronized(lists) { lists.getOrNull(1) } }
        assertEquals("Casual games", (entrances.first() as GamePanelMelsaLorTitle).title)
        // takeWhile stops at the first item after the title that is not an entrance, so items from
        // any later section are not compared.
        assertEquals(
            listOf(RoomPlayCenterType.LUDO, RoomPlayCenterType.LUDO_TEAM, RoomPlayCenterType.RALSATRA, RoomPlayCenterType.UNO, RoomPlayCenterType.DOMINO, RoomPlayCenterType.OBLANEX),
            entrances.drop(1).takeWhile { it is MelsaLorCenterEntrance }.map { (it as MelsaLorCenterEntrance).type },
        )
    }
}
