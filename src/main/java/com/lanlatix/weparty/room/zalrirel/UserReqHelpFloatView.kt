package com.lanlatix.weparty.room.zalrirel

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.room.R

/**
 * The room's help window (layout_user_req_help): a member asks the room's managers for help
 * against another user; "Handle" opens the penalty screen for that user. It goes on the tap, or
 * after a while.
 */
class UserReqHelpFloatView(val data: UserReqHelpFloatData) : BaseFloatView() {

    override fun initView() {
        if (childCount > 0) return
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        val root = LayoutInflater.from(context).inflate(R.layout.layout_user_req_help, this, true)
        root.findViewById<TextView>(R.id.tv_who_need_help).text =
            ResourceUtils.getString(R.string.room_user_req_help_who_need_help, data.requesterName, data.reportedName)
        root.findViewById<TextView>(R.id.tv_req_help_scene).apply {
            text = data.reason?.let { ResourceUtils.getString(R.string.room_user_req_help_scene, it) }
            visibility = if (data.reason == null) View.GONE else View.VISIBLE
        }
        root.findViewById<View>(R.id.btn_req_help_action).setOnClickListener {
            Router.build(AppUtil.currentActivity() ?: context, "/super_admin/user_penalty")
                .withLong("extra_uid", data.notify.reportedUid).navigate()
            removeSelf()
        }
        postDelayed({ if (isAttachedToWindow) removeSelf() }, SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 10_000L
    }
}
