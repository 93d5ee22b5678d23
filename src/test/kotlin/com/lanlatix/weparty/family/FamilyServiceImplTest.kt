/*
 * Three Robolectric tests of the family module against the shared test backend, each using users
 * with unique names. The first creates a family through familyManager and checks that FamilyModule
 * reports it and that a second creation fails. The second has a member start a running party and
 * checks that a non-member sees it in the family's room info and in its activity count. The third
 * joins through the module's actions and checks that the leave event completes when familyManager
 * leaves.
 */
package com.lanlatix.weparty.family

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.party.activity.CreatePartyActivityReq
import com.lanlatix.weparty.App
import com.lanlatix.weparty.family.home.FamilyHomeViewModel
import com.lanlatix.weparty.module.party.data.PartyActivityConfigInfo
import party.square.api.SquareActivityApi
import com.lanlatix.weparty.family.manager.familyManager
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.module.family.data.FamilyJoinMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ApiResult
import standin.TestBackend

@RunWith(RobolectricTestRunner::class)
class FamilyServiceImplTest {
    /**
     * A getter, so each use reads the current TestBackend.backend.
     */
    private val backend get() = TestBackend.backend

    /**
     * Logs the name in on the backend state, makes that user the signed-in one, and returns the
     * user.
     */
    private fun signIn(name: String) = backend.state.login(name).also {
        TestBackend.signIn(it)
    }


    @Test
    fun aCreatedFamilyIsTheUsersFamilyThroughTheFamilyModule() {
        val me = signIn("family-creator-${System.nanoTime()}")
        val name = "Owls ${me.uid}"

        val created = runBlocking { familyManager.createFamily("", name, "", "we sing", FamilyJoinMode.FREE, 0) }
        val family = (created as ApiResult.Success).value!!

        assertTrue(FamilyModule.getService() is FamilyServiceImpl)
        // After creation the module reports the new family as the signed-in user's family.
        assertEquals(family.id, FamilyModule.getFamilyId())
        assertEquals(name, FamilyModule.getFamilyInfo()?.name)
        assertEquals(me.uid, backend.state.families.getValue(family.id).ownerUid)
        // The creator already has a family, so a second creation is refused.
        val again = runBlocking { familyManager.createFamily("", "$name 2", "", "", FamilyJoinMode.FREE, 0) }
        assertTrue(again is ApiResult.Failure)
    }

    @Test
    fun aFamilysPartiesAreThoseItsMembersStarted() {
        val owner = backend.state.login("family-party-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Larks ${owner.uid}", "")!!
        val member = signIn("family-party-member-${System.nanoTime()}")
        backend.state.joinLeaveFamily(member.uid, family.familyId, true)
        // Unix seconds; the party started 60 s before now and lasts 3600 s, so it falls under
        // running and not waiting.
        val now = System.currentTimeMillis() / 1000
        val config = PartyActivityConfigInfo(activityType = 1, activityStartupTime = now - 60, activityDuration = 3600, topic = "choir")
        // The member is signed in at this point, so the member is the party's creator.
        runBlocking { App.instance.networkService.getService(SquareActivityApi::class.java).createActivity(CreatePartyActivityReq(configInfo = config)) }

        // A third user who is not in the family reads the family's parties.
        signIn("family-party-viewer-${System.nanoTime()}")
        // A throwaway owner with its own store, whose only use is to scope the module's view
        // models.
        val viewer = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val parties = (TestBackend.await(FamilyModule.observeMemberList(viewer)!!.getFamilyRoomInfo(family.familyId)) as ApiResult.Success).value
        assertEquals(listOf(member.uid), parties.runningActivities.map { it.creatorUid })
        assertEquals(listOf("choir"), parties.runningActivities.map { it.configInfo.topic })
        assertTrue(parties.waitingActivities.isEmpty())
        // The count is 1, matching the single running party.
        assertEquals(1, TestBackend.await(FamilyHomeViewModel().getFamilyActivityNum(family.familyId)))
    }

    @Test
    fun aMemberJoinsThroughTheFamilyModulesActionsWhichTellOfHisLeave() {
        val owner = backend.state.login("family-leave-owner-${System.nanoTime()}")
        val family = backend.state.createFamily(owner.uid, "Wrens ${owner.uid}", "")!!
        val me = signIn("family-leaver-${System.nanoTime()}")
        val actions = FamilyModule.observeFamilyEvents(object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() })!!

        assertEquals(family.familyId, (TestBackend.await(actions.joinFamily(family.familyId)) as ApiResult.Success).value.id)
        assertEquals(family.familyId, FamilyModule.getFamilyId())
        // leaveFamily() is the event "the user left the family", handed out as the family manager leaves it.
        val left = actions.leaveFamily()
        runBlocking { familyManager.leaveFamily(family.familyId) }
        TestBackend.await(left)
        // Once left, the module reports family id 0, and the backend no longer lists the user as a
        // member.
        assertEquals(0L, FamilyModule.getFamilyId())
        assertTrue(me.uid !in backend.state.families.getValue(family.familyId).members)
    }
}
