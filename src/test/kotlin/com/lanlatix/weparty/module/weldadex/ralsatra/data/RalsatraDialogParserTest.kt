/*
 * Parses a server dialog JSON into a CarromDialog through the registered Gson adapters. Type code
 * 3 must yield game-result data with the outer id copied into it. That data is round-tripped
 * through a parceled Bundle under the result dialog's argument key, and an unknown type code must
 * still parse.
 */
package com.lanlatix.weparty.module.weldadex.ralsatra.data

import android.os.Bundle
import android.os.Parcel
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.registerGsonAdapter
import dialog.CarromDialog
import dialogdata.UnknownDialogData
import gsonconfig.GsonAdapterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RalsatraDialogParserTest {

    @Test
    fun serverDialogIsReadByItsTypeCodeAndCarriesItsId() {
        // Registers the adapters from GsonAdapterConfig; this must run before the first fromJson
        // call below.
        registerGsonAdapter(GsonAdapterConfig())
        // The inner data has no id of its own, yet the parsed data is expected to hold the outer
        // id 7. The players map is keyed by the string "11" and read back under the Long key 11L.
        val json = """{"type":3,"id":7,"data":{"plays":[{"id":11,"isWin":true}],""" +
            """"players":{"11":{"player_id":11,"player_name":"Ann","avatar_url":"a.png"}}}}"""
        val dialog = json.fromJson<CarromDialog>()!!
        assertEquals(RalsatraDialogType.GAME_RESULT, dialog.type)
        assertEquals(7L, dialog.id)
        val data = dialog.data as GameResultDialogData
        assertEquals(7L, data.id)
        assertEquals(listOf(GamePlayerResult(11, true)), data.plays)

        // the result dialog reads it back from its arguments
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("extra_result_data", data) }.writeToParcel(parcel, 0)
        // Rewinds the parcel to its start, because reading begins at the current position, which
        // is the end of the written data.
        parcel.setDataPosition(0)
        val read = parcel.readBundle(javaClass.classLoader)!!.getParcelable<GameResultDialogData>("extra_result_data")!!
        assertEquals(7L, read.id)
        assertEquals(data.plays, read.plays)
        assertEquals("Ann", read.players[11L]?.playerName)

        // Type 99 maps to UNKNOWN with UnknownDialogData, and the outer id 3 still reaches that
        // data.
        val unknown = """{"type":99,"id":3,"data":{}}""".fromJson<CarromDialog>()!!
        assertEquals(RalsatraDialogType.UNKNOWN, unknown.type)
        assertTrue(unknown.data is UnknownDialogData)
        assertEquals(3L, unknown.data?.id)
    }
}
