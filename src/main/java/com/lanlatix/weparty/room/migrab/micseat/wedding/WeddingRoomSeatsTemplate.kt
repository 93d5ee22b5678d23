/*
 * Lays out a wedding room's mic seats (groom, bride, MC and twelve partner seats), marks couple
 * and friend links on the seats and plays a shared CP effect between paired neighbouring seats.
 * Seat changes arrive from the base template through onUserOnMic and onUserOffMic. The first
 * on-mic batch asks for CP data on every valid seated uid. Both those results and later
 * coupleLiveData events go through playCpOnMicEffect. cpMicEffectPlayer is built in initViews and
 * is used by every effect handler, so it must exist before any seat event reaches them.
 */
package com.lanlatix.weparty.room.migrab.micseat.wedding

import android.util.Size
import androidx.fragment.app.viewModels
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.WeddingBlessNotifyData
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import cpeffect.CpMicEffectPlayer
import app.room.binding.FragmentSeatsTemplateWeddingRoomBinding
import app.ui.utils.dpToPx
import platform.ApiResult
import userid.UserIdValidator as UidValidator

class WeddingRoomSeatsTemplate : BaseSeatsTemplate<WeddingSeatView, RoomSeatViewModel>(R.layout.fragment_seats_template_wedding_room) {

    companion object {
        const val TAG = "WeddingRoomSeatsTemplate"

        // Neighbouring partner seats that share a CP effect
        private val ADJACENT_CP_MIC_INDEX = mapOf(
            MicIndex.MIC_3 to setOf(MicIndex.MIC_4),
            MicIndex.MIC_4 to setOf(MicIndex.MIC_3),

            MicIndex.MIC_5 to setOf(MicIndex.MIC_6),
            MicIndex.MIC_6 to setOf(MicIndex.MIC_5),

            MicIndex.MIC_7 to setOf(MicIndex.MIC_8),
            MicIndex.MIC_8 to setOf(MicIndex.MIC_7),

            MicIndex.MIC_9 to setOf(MicIndex.MIC_10),
            MicIndex.MIC_10 to setOf(MicIndex.MIC_9),

            MicIndex.MIC_11 to setOf(MicIndex.MIC_12),
            MicIndex.MIC_12 to setOf(MicIndex.MIC_11),

            MicIndex.MIC_13 to setOf(MicIndex.MIC_14),
            MicIndex.MIC_14 to setOf(MicIndex.MIC_13)
        )
    }

    private val binding by viewBinding(FragmentSeatsTemplateWeddingRoomBinding::bind)

    /**
     * ownerProducer is this fragment, so the view model is scoped to this template and not shared
     * with the parent.
     */
    override val viewModel by viewModels<RoomSeatViewModel>(ownerProducer = { this })

    /**
     * Reading it before initViews runs throws UninitializedPropertyAccessException.
     */
    private lateinit var cpMicEffectPlayer: CpMicEffectPlayer

    /**
     * Makes the batch CP lookup run once per view; onDestroyView clears it so a recreated view
     * looks up again.
     */
    private var hasHandleCpOnMic = false

    /**
     * Set through setOnSweetClick; while null, taps on the sweet icon do nothing.
     */
    private var sweetHeartClickBlock: (() -> Unit)? = null

    /**
     * Gives null for OWNER, MIC_1, MIC_2 and any other index outside the map, which turns off the
     * pair effect in playCpOnMicEffect for those seats.
     */
    open fun findAdjacentCpMicIndex(micIndex: MicIndex): Set<MicIndex>? =
        ADJACENT_CP_MIC_INDEX[micIndex]

    open fun handleCpOffMic(micIndexList: List<Int>) {
        micIndexList.forEach { index ->
            val micIndex = MicIndex.fromIndex(index)
            val adjacentCpMicIndex = ADJACENT_CP_MIC_INDEX[micIndex]
            // MIC_3 gives [(MIC_3, MIC_4)]. A seat with no neighbour gives null, and that null is
            // passed on as is.
            val cpMicIndex = adjacentCpMicIndex?.mapTo(ArrayList(adjacentCpMicIndex.size)) { Pair(micIndex, it) }
            cpMicEffectPlayer.stopEffects(cpMicIndex)
        }
    }

    open fun handleCpOnMic(seatInfoMap: Map<Int, MicSeatInfo>) {
        // Later on-mic batches return here.
        if (hasHandleCpOnMic) return
        hasHandleCpOnMic = true
        val uidList = mutableListOf<Long>()
        seatInfoMap.values.forEach { micSeatInfo ->
            val micSeatUid = micSeatInfo.micUid
            // Invalid uids, such as those on empty seats, are left out of the CP query.
            if (UidValidator.isValid(micSeatUid)) {
                uidList.add(micSeatUid)
            }
        }
        // 获取CP信息
        coupleViewModel?.getCp(uidList)?.observe(viewLifecycleOwner) { cpInfo ->
            cpInfo.forEach { (uid, value) ->
                playCpOnMicEffect(uid, value.getPartnerUid(uid), value.level)
            }
        }
    }

    /**
     * Always reports no free unlocked seat, whatever the seats hold.
     */
    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, WeddingSeatView>? {
        return null
    }

    /**
     * Partner seats are bound in order, so each ADJACENT_CP_MIC_INDEX pair (3–4, 5–6 … 13–14) maps
     * to consecutive partner views.
     */
    override fun bindSeatViews() {
        setSeatView(MicIndex.OWNER, binding.seatGroom)
        setSeatView(MicIndex.MIC_1, binding.seatBride)
        setSeatView(MicIndex.MIC_2, binding.seatMc)
        setSeatView(MicIndex.MIC_3, binding.seatPartner01)
        setSeatView(MicIndex.MIC_4, binding.seatPartner02)
        setSeatView(MicIndex.MIC_5, binding.seatPartner03)
        setSeatView(MicIndex.MIC_6, binding.seatPartner04)
        setSeatView(MicIndex.MIC_7, binding.seatPartner05)
        setSeatView(MicIndex.MIC_8, binding.seatPartner06)
        setSeatView(MicIndex.MIC_9, binding.seatPartner07)
        setSeatView(MicIndex.MIC_10, binding.seatPartner08)
        setSeatView(MicIndex.MIC_11, binding.seatPartner09)
        setSeatView(MicIndex.MIC_12, binding.seatPartner10)
        setSeatView(MicIndex.MIC_13, binding.seatPartner11)
        setSeatView(MicIndex.MIC_14, binding.seatPartner12)
    }

    override fun initViews() {
        // Effects are sized 60dp square with seat width ratio 0.25, and the lambda resolves a
        // MicIndex to its seat view.
        cpMicEffectPlayer = CpMicEffectPlayer(binding.root, Size(60.dpToPx(), 60.dpToPx()), seatWidthRatio = 0.25f) {getSeatView(it)}
        super.initViews()
        // Applies the current mode at start; switchMicMode drops the wedding mode itself.
        viewModel.getRoomMicModePair()?.let {
            switchMicMode(it.first, it.second)
        }
        binding.vSweetIc.throttleClick {
            sweetHeartClickBlock?.invoke()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.coupleLiveData.observe(viewLifecycleOwner) {
            playCpOnMicEffect(it.uid, it.targetUid, it.level)
        }
        viewModel.friendLiveData.observe(viewLifecycleOwner) {
            playFriendOnMicEffect(it.uid, it.targetUid)
        }
        // Runs the same mode check a second time, after the observers are registered.
        viewModel.getRoomMicModePair()?.let {
            switchMicMode(it.first, it.second)
        }
    }

    override fun onUserOffMic(offMicIndexList: MutableList<Int>) {
        super.onUserOffMic(offMicIndexList)
        handleCpOffMic(offMicIndexList)
    }

    override fun onUserOnMic(onMicMap: Map<Int, MicSeatInfo>) {
        super.onUserOnMic(onMicMap)
        handleCpOnMic(onMicMap)
    }

    override fun onDestroyView() {
        // Cleared before super so the next view's first on-mic batch queries CP again.
        hasHandleCpOnMic = false
        super.onDestroyView()
    }

    override fun setSeatView(index: MicIndex, seatView: WeddingSeatView) {
        super.setSeatView(index, seatView)
        // Each seat view is also given its numeric index.
        seatView.bindMicIndex(index.index)
    }

    /**
     * Left empty, so super-mic requests have no effect in this template.
     */
    override fun openSuperMic(enabled: Boolean, showSuper: Boolean) {
    }

    /**
     * Both uids must be valid and seated on a non-MIC_OFF, non-game seat, otherwise nothing
     * happens. Both seats then get the CP level with the member's gender, and the shared effect
     * plays only for a listed pair. Example: users on MIC_5 and MIC_6 with a non-empty level name
     * get levels and the effect. Users on MIC_5 and MIC_7 get only the levels.
     */
    open fun playCpOnMicEffect(uid1: Long, uid2: Long, cpLevel: Int) {
        if (!UidValidator.isValid(uid1) || !UidValidator.isValid(uid2)) return
        val micIndex1 = viewModel.getMicIndexOfUser(uid1) ?: return
        if (micIndex1 == MicIndex.MIC_OFF) return
        val micIndex2 = viewModel.getMicIndexOfUser(uid2) ?: return
        if (micIndex2 == MicIndex.MIC_OFF) return
        if (MicIndex.isGameMicIndex(micIndex1.index) || MicIndex.isGameMicIndex(micIndex2.index)) return
        // Each emission of the member lookup sets the level again, looking up the seat view at
        // that time.
        memberViewModel.getRoomMemberInfo(uid1).observe(viewLifecycleOwner) {
            val seatView = getSeatView(micIndex1)
            // A lookup that is not ApiResult.Success passes a null gender to Gender.fromValue.
            seatView?.setCpLevel(cpLevel, Gender.fromValue((it as? ApiResult.Success<UserInfo>)?.data?.gender))
        }
        memberViewModel.getRoomMemberInfo(uid2).observe(viewLifecycleOwner) {
            val seatView = getSeatView(micIndex2)
            seatView?.setCpLevel(cpLevel, Gender.fromValue((it as? ApiResult.Success<UserInfo>)?.data?.gender))
        }

        val adjacentCpMicIndex = findAdjacentCpMicIndex(micIndex1)
        // Seats not listed as neighbours keep their level marks but get no shared effect.
        if (adjacentCpMicIndex?.contains(micIndex2) != true) return
        val cpLevelName =
            CoupleModule.getIntimacyLevelName(cpLevel)?.takeIf { it.isNotEmpty() } ?: return
        cpMicEffectPlayer.playEffect(micIndex1, micIndex2, cpLevelName)
    }

    /**
     * Runs the same seat checks as playCpOnMicEffect. The member info is not read; each emission
     * only marks the seat as Friend.
     */
    open fun playFriendOnMicEffect(uid1: Long, uid2: Long) {
        if (!UidValidator.isValid(uid1) || !UidValidator.isValid(uid2)) return
        val micIndex1 = viewModel.getMicIndexOfUser(uid1) ?: return
        if (micIndex1 == MicIndex.MIC_OFF) return
        val micIndex2 = viewModel.getMicIndexOfUser(uid2) ?: return
        if (micIndex2 == MicIndex.MIC_OFF) return
        if (MicIndex.isGameMicIndex(micIndex1.index) || MicIndex.isGameMicIndex(micIndex2.index)) return
        memberViewModel.getRoomMemberInfo(uid1).observe(viewLifecycleOwner) {
            val seatView = getSeatView(micIndex1)
            seatView?.setCoupleType(CoupleType.Friend)
        }
        memberViewModel.getRoomMemberInfo(uid2).observe(viewLifecycleOwner) {
            val seatView = getSeatView(micIndex2)
            seatView?.setCoupleType(CoupleType.Friend)
        }
    }

    fun setOnSweetClick(block: () -> Unit) {
        sweetHeartClickBlock = block
    }

    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        // The wedding mode is ignored here. Other modes go to the parent only when it is a
        // MicSeatFragment.
        if (mode == RoomMicMode.ROOM_MIC_WEDDING_ROOM) return
        (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
    }

    fun updateBlessValue(data: WeddingBlessNotifyData) {
        // Shows the raw value as text, with no formatting.
        binding.tvBlessValue.text = data.value.toString()
    }
}
