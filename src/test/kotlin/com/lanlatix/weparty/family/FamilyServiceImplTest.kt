package com.lanlatix.weparty.family

import com.lanlatix.weparty.account.login.manager.loginManager
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.Result2
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FamilyServiceImplTest {
    private val backend get() = TestBackend.backend

    @Test
    fun aCreatedFamilyIsTheUsersFamilyThroughTheFamilyModule() {
        val me = backend.state.login("family-creator")
        loginManager().apply { setUserId(me.uid); setToken(me.token); setLoggedIn(true) }
        TestBackend.pointAppAtIt()
        val name = "Owls ${me.uid}"

        val created = runBlocking { familyManager.createFamily("", name, "", "we sing", FamilyJoinMode.FREE, 0) }
        val family = (created as Result2.Success).value!!

        assertTrue(FamilyModule.getService() is FamilyServiceImpl)
        assertEquals(family.id, FamilyModule.getFamilyId())
        assertEquals(name, FamilyModule.getFamilyInfo()?.name)
        assertEquals(me.uid, backend.state.families.getValue(family.id).ownerUid)
        val again = runBlocking { familyManager.createFamily("", "$name 2", "", "", FamilyJoinMode.FREE, 0) }
        assertTrue(again is Result2.Failure)
    }
}
