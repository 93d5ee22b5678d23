package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import platform.Result2
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.data.MicSeatInfo
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chatroom.page.BaseChatRoomPageFragment
import com.lanlatix.weparty.room.micseat.viewmodel.RoomSeatViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

/**
 * The chat room's page: the room's name and its mic seats, each showing who sits on it; a tap on
 * a free seat takes it.
 * The first commit's seat templates, message list and tool layers are not in the build, so the
 * page draws the seats as plain cells from the seat controller and the seat view model's pushes.
 * It keeps the mic seat index a room invite points at.
 */
class ChatRoomPageFragment : BaseChatRoomPageFragment(R.layout.fragment_chat_room_page) {

    companion object {
        private const val EXTRA_INVITE_MIC_INDEX = "extra_invite_mic_index"

        fun newInstance(inviteMicIndex: Int): ChatRoomPageFragment {
            return ChatRoomPageFragment().apply {
                arguments = Bundle().apply { putInt(EXTRA_INVITE_MIC_INDEX, inviteMicIndex) }
            }
        }
    }

    private val seatViewModel by activityViewModels<RoomSeatViewModel> { RoomAttrViewModelFactory() }

    private val seatViews = HashMap<Long, View>()

    override fun initViews() {
        super.initViews()
        requireView().findViewById<TextView>(R.id.tv_room_name).text = roomService.channelHost.roomInfo?.roomName
        showSeats(roomService.micController.getMicSeatMap())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        seatViewModel.micSeatsInfo.observe(viewLifecycleOwner) { showSeats(it) }
    }

    private fun showSeats(seats: Map<Int, MicSeatInfo>) {
        val grid = view?.findViewById<GridLayout>(R.id.gl_mic_seats) ?: return
        grid.removeAllViews()
        seatViews.clear()
        seats.toSortedMap().values.forEach { seat ->
            val cell = TextView(grid.context)
            cell.text = if (seat.isSeatEmpty) {
                seat.micIndex.toString()
            } else {
                roomService.memberController.getCachedUser(seat.micUid)?.name ?: seat.micUid.toString()
            }
            cell.setPadding(16, 16, 16, 16)
            cell.setTextColor(Color.WHITE)
            grid.addView(cell)
            if (!seat.isSeatEmpty) {
                seatViews[seat.micUid] = cell
            } else if (!seat.isLock) {
                // A free seat is taken by a tap (the seat controller's MIC_INVITE of oneself).
                cell.setOnClickListener {
                    seatViewModel.seatOperate(MicOperate.MIC_INVITE, MicIndex.fromIndex(seat.micIndex), ProfileModule.getCurrentUid())
                }
            }
        }
        loadSeatNames()
    }

    /** Seated users not yet known to the member controller get their names once it has them. */
    private fun loadSeatNames() {
        val unknown = seatViews.keys.filter { roomService.memberController.getCachedUser(it) == null }.toSet()
        if (unknown.isEmpty()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val users = roomService.memberController.getRoomUsers(unknown)
            if (users is Result2.Success) {
                users.value.forEach { (uid, user) -> (seatViews[uid] as? TextView)?.text = user.name }
            }
        }
    }

    override fun getSeatViewByUid(uid: Long): View? = seatViews[uid]

    override fun getOperateItemById(featureId: Int): View? = null

    override fun handleNewIntent(intent: Intent?) {}

    override fun onRoomClose(onClose: (Boolean) -> Unit) = onClose(true)

    override fun onRoomMinimize(onMinimize: (Boolean) -> Unit) = onMinimize(true)
}
