package com.lanlatix.weparty.roomtask.help

import android.view.View
import android.widget.TextView
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.roomtask.R

/** How the room tasks are played: the rules' text. */
class HowToPlayFragment : BaseFragment(R.layout.fragment_how_to_play) {
    override fun initViews() {
        view?.findViewById<TextView>(R.id.tv_how_to_play)?.setText(R.string.task_help_how_to_play_content)
    }
}
