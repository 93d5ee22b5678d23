/*
 * Shows the room PK dialog: a row of three tabs above one container, where only one page is shown
 * at a time. Each tab asks the Router for its page's fragment and puts it into the container in
 * place of the one there. The container's view id is generated at runtime and kept in the saved
 * state, so pages restored after recreation find their container again. The set-up page is shown
 * first, but only when no page is present yet.
 */
package com.lanlatix.weparty.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.pk.R

/**
 * "/pk/room_pk", opened from the room's play center with "extra_room_id": the room PK's set-up,
 * rules and history pages ("/pk/room_pk_setup", "/pk/room_pk_rules", "/pk/room_pk_history"), one
 * at a time under their tabs, each given the dialog's arguments.
 */
class GaldeToDialog : BaseDialogFragment() {

    /**
     * A new instance would generate a different id, so onCreateView puts back the saved one before
     * the container takes it.
     */
    private var containerId = View.generateViewId()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("pk_container_id", containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedInstanceState?.let { containerId = it.getInt("pk_container_id", containerId) }
        val tabs = LinearLayout(inflater.context).apply { setBackgroundResource(R.color.pk_panel_bg) }
        listOf(
            R.string.pk_tab_setup to "/pk/room_pk_setup",
            R.string.pk_tab_rules to "/pk/room_pk_rules",
            R.string.pk_tab_history to "/pk/room_pk_history",
        ).forEach { (title, path) ->
            tabs.addView(AppCompatTextView(inflater.context).apply {
                setText(title)
                setTextColor(0xFFFFFFFF.toInt())
                setPadding(24, 16, 24, 16)
                setOnClickListener { showPage(path) }
            })
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(FrameLayout(inflater.context).apply { id = containerId })
        }
    }

    override fun initViews() {
        super.initViews()
        // After a restore the child manager already holds the page the user was on, so the set-up
        // page is added only when there is none.
        if (childFragmentManager.fragments.isEmpty()) showPage("/pk/room_pk_setup")
    }

    private fun showPage(path: String) {
        // When the Router has no fragment for the path, the current page stays.
        val page = Router.getFragment<Fragment>(path) ?: return
        // Each page reads "extra_room_id" from these arguments.
        page.arguments = arguments
        // Tagged with its path; commitAllowingStateLoss keeps a tap that comes after the state was
        // saved from throwing.
        childFragmentManager.beginTransaction().replace(containerId, page, path).commitAllowingStateLoss()
    }
}
