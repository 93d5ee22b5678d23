/*
 * Sends a TopicUserInfo with two configs through a Parcel and back, expecting an equal object.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import game.config.model.CommonConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicUserInfoTest {
    @Test
    fun aMomentAuthorWithItsConfigsSurvivesTheParcel() {
        val user = TopicUserInfo(
            uid = 7, name = "amy", url = "u", birthday = 1L, level = 3, vipLevel = 2, sVipLevel = 1,
            configType2ConfigInfoMap = linkedMapOf("4" to CommonConfigInfo(4, "frame", 99L), "9" to CommonConfigInfo(9, "", 0L))
        )
        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts at the first field written.
        parcel.setDataPosition(0)
        assertEquals(user, TopicUserInfo.createFromParcel(parcel))
        parcel.recycle()
    }
}
