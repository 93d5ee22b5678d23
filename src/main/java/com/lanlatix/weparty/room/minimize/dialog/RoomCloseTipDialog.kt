/*
 * Offers two buttons that each dismiss the tip and then report the user's choice to the listener
 * given through newInstance.
 */
package com.lanlatix.weparty.room.minimize.dialog

import android.view.View
import closetip.RoomCloseTipListener
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.room.R

/**
 * Asked when the room screen is closed: minimize the room or leave it. Each choice closes the tip.
 */
class RoomCloseTipDialog : BaseDialogFragment(R.layout.dialog_room_close_tip) {

    /**
     * Set only by newInstance and held only in memory; while it is null, either button just
     * dismisses the tip.
     */
    private var listener: RoomCloseTipListener? = null

    override fun initViews() {
        super.initViews()
        // Without a view there are no buttons to wire, so no listeners are set.
        val root = view ?: return
        root.findViewById<View>(R.id.btn_minimize).setOnClickListener {
            // dismiss runs before the callback, so the listener acts with the tip already closing.
            dismiss()
            listener?.onRoomMinimizeClick()
        }
        root.findViewById<View>(R.id.btn_exit).setOnClickListener {
            dismiss()
            listener?.onRoomCloseClick()
        }
    }

    companion object {
        fun newInstance(listener: RoomCloseTipListener): RoomCloseTipDialog {
            return RoomCloseTipDialog().apply { this.listener = listener }
        }
    }
}
