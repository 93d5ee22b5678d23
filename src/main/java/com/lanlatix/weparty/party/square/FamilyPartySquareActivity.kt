/*
 * Shows one family's running and waiting activities through PartyListPage. The source is replaced
 * with the family module's room info for that family.
 */
package com.lanlatix.weparty.party.square

import com.lanlatix.weparty.party.data.PartyTitleType
import androidx.activity.viewModels
import app.party.ui.PartySquareBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.module.family.FamilyModule
import com.lanlatix.weparty.party.viewmodel.PartyViewModel
import com.lanlatix.weparty.party.viewmodel.PartyViewModelFactory
import androidx.lifecycle.MutableLiveData

/** "/party/family_party_square": the running and waiting parties of the family of "family_id". */
class FamilyPartySquareActivity : BaseActivity() {

    private val partyViewModel by viewModels<PartyViewModel> { PartyViewModelFactory() }

    override fun onPreInit() {
        super.onPreInit()
        val binding = PartySquareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A Long extra wins. Without one, the String extra parsed as a number is used, then 0.
        val familyId = intent.getLongExtra("family_id", intent.getStringExtra("family_id")?.toLongOrNull() ?: 0L)
        val familyInfo = FamilyModule.observeMemberList(this)
        PartyListPage(this, partyViewModel, binding.refreshLayout, binding.partyList, {
            // With no member-list observer, source gives a LiveData holding no value, so load's
            // observer is never called.
            familyInfo?.getFamilyRoomInfo(familyId) ?: MutableLiveData()
        }) {
            section(PartyTitleType.Running, it.runningActivities) + section(PartyTitleType.ToStart, it.waitingActivities)
        }.load()
    }
}
