/*
 * Lays out a party room's mic seats: an owner seat, a super mic and twelve numbered seats, each
 * bound to a MicIndex. Seats 9 to 12 are shown or hidden to suit the room layout. Seat on/off
 * events pass through handleCpOnMic and handleCpOffMic, and couple and friend events from the
 * activity-shared RoomSeatViewModel pass through playCpOnMicEffect and playFriendOnMicEffect.
 * Those methods resolve each uid to a seat, mark both seats, and play a CpMicEffectPlayer
 * animation only when the two seats are neighbours in ADJACENT_CP_MIC_INDEX. cpMicEffectPlayer is
 * created in initViews and hasHandleCpOnMic is reset in onDestroyView.
 */
package com.lanlatix.weparty.room.micseat.defaults

import android.util.Size
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.data.RoomMicMode
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import app.room.binding.FragmentSeatsTemplateDefaultBinding
import com.lanlatix.weparty.room.micseat.BaseSeatsTemplate
import com.lanlatix.weparty.room.micseat.MicSeatFragment
import com.lanlatix.weparty.room.micseat.decor.IDeluxeMicDecorApi
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import cpeffect.CpMicEffectPlayer
import platform.ApiResult as DataResult
import app.room.stats.RoomTimer
import validation.isValid as isValidUid
import app.ui.utils.dpToPx
import app.ui.utils.setVisibleIf

class DefaultSeatsTemplate : BaseSeatsTemplate<DefaultSeatView, RoomSeatViewModel>(R.layout.fragment_seats_template_default) {

    private val binding by viewBinding(FragmentSeatsTemplateDefaultBinding::bind)

    /**
     * Scoped to the activity, so other fragments of the same activity get this same
     * RoomSeatViewModel instance.
     */
    override val viewModel: RoomSeatViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The adjacency groups seats into rows of four that never link across rows: MIC_4 and MIC_5
     * are not neighbours. The owner seat and the super mic form their own pair.
     */
    companion object {
        private const val TAG = "DefaultSeatsTemplate"

        /**
         * 相邻麦位 mapping：每个麦位最多有两个相邻麦位
         */
        private val ADJACENT_CP_MIC_INDEX = mapOf(
            MicIndex.OWNER to setOf(MicIndex.SUPER_MIC),
            MicIndex.SUPER_MIC to setOf(MicIndex.OWNER),
            MicIndex.MIC_1 to setOf(MicIndex.MIC_2),
            MicIndex.MIC_2 to setOf(MicIndex.MIC_1, MicIndex.MIC_3),
            MicIndex.MIC_3 to setOf(MicIndex.MIC_2, MicIndex.MIC_4),
            MicIndex.MIC_4 to setOf(MicIndex.MIC_3),

            MicIndex.MIC_5 to setOf(MicIndex.MIC_6),
            MicIndex.MIC_6 to setOf(MicIndex.MIC_5, MicIndex.MIC_7),
            MicIndex.MIC_7 to setOf(MicIndex.MIC_6, MicIndex.MIC_8),
            MicIndex.MIC_8 to setOf(MicIndex.MIC_7),

            MicIndex.MIC_9 to setOf(MicIndex.MIC_10),
            MicIndex.MIC_10 to setOf(MicIndex.MIC_9, MicIndex.MIC_11),
            MicIndex.MIC_11 to setOf(MicIndex.MIC_10, MicIndex.MIC_12),
            MicIndex.MIC_12 to setOf(MicIndex.MIC_11),
        )
    }

    /**
     * Assigned in initViews; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cpMicEffectPlayer: CpMicEffectPlayer

    /**
     * Lets handleCpOnMic query couples only once per view; onDestroyView clears it.
     */
    private var hasHandleCpOnMic = false

    /**
     * Four columns, the same width as the four-seat rows in the adjacency map.
     */
    override val numberOfColumn: Int
        get() = 4

    /**
     * The owner plus MIC_1 to MIC_12 makes 13 seats; the super mic's visibility is set separately
     * in openSuperMic.
     */
    private fun switchTo13MicMode() {
        binding.run {
            mic9.isVisible = true
            mic10.isVisible = true
            mic11.isVisible = true
            mic12.isVisible = true
        }
    }

    /**
     * Leaves the owner plus MIC_1 to MIC_8, nine seats; hidden seats are then skipped by
     * findFirstUnlockEmptyMicSeat.
     */
    private fun switchTo9MicMode() {
        binding.run {
            mic9.isVisible = false
            mic10.isVisible = false
            mic11.isVisible = false
            mic12.isVisible = false
        }
    }

    /**
     * Registers all 14 views by MicIndex; getSeatView finds a seat only through these entries.
     */
    override fun bindSeatViews() {
        binding.run {
            setSeatView(MicIndex.OWNER, micOwner)
            setSeatView(MicIndex.MIC_1, mic1)
            setSeatView(MicIndex.MIC_2, mic2)
            setSeatView(MicIndex.MIC_3, mic3)
            setSeatView(MicIndex.MIC_4, mic4)
            setSeatView(MicIndex.MIC_5, mic5)
            setSeatView(MicIndex.MIC_6, mic6)
            setSeatView(MicIndex.MIC_7, mic7)
            setSeatView(MicIndex.MIC_8, mic8)
            setSeatView(MicIndex.SUPER_MIC, superMic)
            setSeatView(MicIndex.MIC_9, mic9)
            setSeatView(MicIndex.MIC_10, mic10)
            setSeatView(MicIndex.MIC_11, mic11)
            setSeatView(MicIndex.MIC_12, mic12)
        }
    }

    /**
     * 获取相邻麦位
     * @param micIndex MicIndex
     * @return Set<MicIndex>?
     */
    fun findAdjacentCpMicIndex(micIndex: MicIndex): Set<MicIndex>? {
        // An index with no entry, such as MIC_OFF, gives null.
        return ADJACENT_CP_MIC_INDEX[micIndex]
    }

    /**
     * 查找首个可以上麦的麦位
     * true：无人 && 未锁麦
     */
    override fun findFirstUnlockEmptyMicSeat(): Pair<MicIndex, DefaultSeatView>? {
        // Scans integer indices upward from MIC_1, so the lowest free seat wins. The super mic,
        // hidden seats, seats without a view and seats without info are all passed over.
        for (micIndex in MicIndex.MIC_1.index..MicIndex.MIC_12.index) {
            if (micIndex == MicIndex.SUPER_MIC.index) {
                continue
            }
            val seatView = getSeatView(micIndex) ?: continue
            if (!seatView.isVisible) {
                continue
            }
            val micSeatInfo = seatView.micSeatInfo ?: continue
            if (micSeatInfo.isSeatEmpty && !micSeatInfo.isLock) {
                return Pair(MicIndex.fromIndex(micIndex), seatView)
            }
        }
        return null
    }

    /**
     * 处理cp能量值
     * @param micIndexList MutableList<Int>
     */
    fun handleCpOffMic(micIndexList: MutableList<Int>) {
        // Pairs each vacated seat with every neighbour before stopping: MIC_2 leaving stops
        // (MIC_2, MIC_1) and (MIC_2, MIC_3). A seat with no entry passes null.
        for (microIndex in micIndexList) {
            val micIndex = MicIndex.fromIndex(microIndex)
            val adjacentMicIndex = ADJACENT_CP_MIC_INDEX[micIndex]?.map { micIndex to it }
            cpMicEffectPlayer.stopEffects(adjacentMicIndex)
        }
    }

    /**
     *
     * 处理cp上的效果
     * @param seatInfoMap Map<Int, MicSeatInfo>
     */
    fun handleCpOnMic(seatInfoMap: Map<Int, MicSeatInfo>) {
        // Later on-mic events are ignored here; new couple data arrives only through the LiveData
        // observed below.
        if (hasHandleCpOnMic) {
            return
        }
        hasHandleCpOnMic = true
        // Collects every valid uid in the given seats, whatever their index.
        val map = mutableListOf<Long>()
        seatInfoMap.forEach { (_, seat) ->
            if (seat.micUid.isValidUid()) {
                map.add(seat.micUid)
            }
        }

        // Only the first call adds an observer for this view lifecycle. For every returned entry, the
        // partner is found from the uid it is keyed by.
        coupleViewModel?.getCp(map)?.observe(viewLifecycleOwner) {
            it.forEach { (uid, info) ->
                val partnerUid = info.getPartnerUid(uid)
                playCpOnMicEffect(uid, partnerUid, info.level)
            }
        }
    }

    override fun initViews() {
        // Created before super.initViews() so it already exists during the base setup. The player
        // finds seat views through getSeatView.
        cpMicEffectPlayer = CpMicEffectPlayer(
            binding.root,
            Size(80.dpToPx(), 80.dpToPx()),
            0.25f
        ) { getSeatView(it) }
        super.initViews()
        RoomTimer.logMessage("DefaultSeatsTemplate initViews")
        // 设置初始房间模式【需要在onStart事件前】
        viewModel.getRoomMicModePair()?.run {
            switchMicMode(this.first, this.second)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Couple events draw level badges and maybe an animation; friend events only mark both
        // seats.
        viewModel.coupleLiveData.observe(viewLifecycleOwner) {
            playCpOnMicEffect(it.uid, it.targetUid, it.level)
        }
        viewModel.friendLiveData.observe(viewLifecycleOwner) {
            playFriendOnMicEffect(it.uid, it.targetUid)
        }
    }

    override fun onDestroyView() {
        // Lets the next view's handleCpOnMic register its observer again.
        hasHandleCpOnMic = false
        super.onDestroyView()
    }

    override fun onUserOffMic(offMicIndexList: MutableList<Int>) {
        super.onUserOffMic(offMicIndexList)
        handleCpOffMic(offMicIndexList)
    }

    override fun onUserOnMic(onMicMap: Map<Int, MicSeatInfo>) {
        super.onUserOnMic(onMicMap)
        handleCpOnMic(onMicMap)
    }

    override fun openSuperMic(isOpen: Boolean, isDecorOn: Boolean) {
        // The super mic's visibility follows isOpen, but the decor state is applied to both the
        // super mic and the owner seat whether or not the super mic is open.
        binding.superMic.setVisibleIf(isOpen)
        (binding.superMic as IDeluxeMicDecorApi).onSeatStateChanged(MicIndex.SUPER_MIC.index, isDecorOn)
        // 房主位
        (binding.micOwner as IDeluxeMicDecorApi).onSeatStateChanged(MicIndex.OWNER.index, isDecorOn)
    }

    fun playCpOnMicEffect(uid: Long, targetUid: Long, level: Int) {
        if (!uid.isValidUid() || !targetUid.isValidUid()) {
            return
        }
        // Both users must hold a seat; no seat or MIC_OFF ends the call.
        val micIndex = viewModel.getMicIndexOfUser(uid)?.takeIf { it != MicIndex.MIC_OFF } ?: return
        val targetMicIndex = viewModel.getMicIndexOfUser(targetUid)?.takeIf { it != MicIndex.MIC_OFF } ?: return
        // 游戏麦位不处理
        if (MicIndex.isGameMicIndex(micIndex.index) || MicIndex.isGameMicIndex(targetMicIndex.index)) {
            return
        }

        // 设置cp能量值
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            getSeatView(micIndex)?.apply {
                setCpLevel(level, Gender.fromValue((it as? DataResult.Success<UserInfo>)?.data?.gender))
            }
        }
        memberViewModel.getRoomMemberInfo(targetUid).observe(viewLifecycleOwner) {
            getSeatView(targetMicIndex)?.apply {
                setCpLevel(level, Gender.fromValue((it as? DataResult.Success<UserInfo>)?.data?.gender))
            }
        }

        // 如果麦位不相邻\必须为cp麦
        if (findAdjacentCpMicIndex(micIndex)?.contains(targetMicIndex) != true) {
            return
        }

        // 播放cp爱情动画
        val level = CoupleModule.getIntimacyLevelName(level).orEmpty().run { this.ifEmpty { null } } ?: return
        cpMicEffectPlayer.playEffect(micIndex, targetMicIndex, level)
    }

    fun playFriendOnMicEffect(uid: Long, friendUid: Long) {
        if (!uid.isValidUid() || !friendUid.isValidUid()) {
            return
        }
        val micIndex = viewModel.getMicIndexOfUser(uid)?.takeIf { it != MicIndex.MIC_OFF } ?: return
        val targetMicIndex = viewModel.getMicIndexOfUser(friendUid)?.takeIf { it != MicIndex.MIC_OFF } ?: return
        // 游戏麦位不处理
        if (MicIndex.isGameMicIndex(micIndex.index) || MicIndex.isGameMicIndex(targetMicIndex.index)) {
            return
        }

        // The fetched member info is not read; each emission just marks the seat as Friend.
        // Friends never get an animation.
        memberViewModel.getRoomMemberInfo(uid).observe(viewLifecycleOwner) {
            getSeatView(micIndex)?.setCoupleType(CoupleType.Friend)
        }

        memberViewModel.getRoomMemberInfo(friendUid).observe(viewLifecycleOwner) {
            getSeatView(targetMicIndex)?.setCoupleType(CoupleType.Friend)
        }
    }

    override fun switchMicMode(mode: RoomMicMode, layout: RoomMicMode) {
        // Modes other than normal go to the parent when it is a MicSeatFragment; under any other
        // parent nothing changes.
        if (mode != RoomMicMode.ROOM_MIC_NORMAL) {
            // 如果非普通房模式，则交由MicSeatFragment来处理
            (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
            return
        }
        // The 12 layout shows all seats, while the 15-seat and wedding layouts go to the parent.
        // Any other layout falls back to nine seats.
        when (layout) {
            RoomMicMode.ROOM_MIC_12_LAYOUT -> {
                switchTo13MicMode()
            }
            RoomMicMode.ROOM_MIC_15_LAYOUT, RoomMicMode.ROOM_MIC_WEDDING_ROOM -> {
                (parentFragment as? MicSeatFragment)?.switchMicMode(mode, layout)
            }
            else -> switchTo9MicMode()
        }
    }
}
