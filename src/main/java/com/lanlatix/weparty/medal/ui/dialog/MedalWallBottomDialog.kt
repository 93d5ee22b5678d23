/*
 * Shows a user's medal wall as a bottom sheet dialog. Router.bind fills userInfo, intentDismiss
 * and withCache from the launch arguments. initComponents and loadData then read those fields, so
 * they must be set first. Three components are attached to the layout's header, wall and all-medal
 * sections. loadData asks the view model for the wall of the given uid.
 */
package com.lanlatix.weparty.medal.ui.dialog

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.utils.dpToPx
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.medal.R
import medal.binding.DialogMedalWallBottomBinding
import com.lanlatix.weparty.medal.ui.activity.MedalActivity
import com.lanlatix.weparty.medal.ui.comp.MedalWallAllMedalComp
import com.lanlatix.weparty.medal.ui.comp.MedalWallComp
import com.lanlatix.weparty.medal.ui.comp.MedalWallHeaderComp
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo

class MedalWallBottomDialog : BottomDialogFragment(R.layout.dialog_medal_wall_bottom) {

    private val binding by viewBinding<DialogMedalWallBottomBinding>(DialogMedalWallBottomBinding::bind)

    private val medalWallViewModel by viewModels<MedalWallViewModel>()

    var userInfo: UserInfo? = null

    var intentDismiss = false

    var withCache = true

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override val height: Int get() {
        // Smaller of 64% of screen height and 540.dpToPx(); e.g. a 2000 px screen gives 1280
        // before the cap.
        return minOf((ScreenUtils.getScreenHeight() * .64f).toInt(), 540.dpToPx())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Router.bind copies the arguments into the public fields; it runs in onCreate because
        // initComponents and loadData read them later.
        Router.bind(this)
    }

    override fun initComponents() {
        super.initComponents()
        val isMedalPage = activity is MedalActivity
        // isSelf is false when userInfo is null or its uid differs from the current user's, and
        // the header receives the negation.
        val isSelf = userInfo != null && userInfo?.uid == ProfileModule.getCurrentUid()
        MedalWallHeaderComp(this@MedalWallBottomDialog, binding.layoutHeader, userInfo, !isSelf) {
            // The header callback closes the dialog only when intentDismiss is set or the host is
            // MedalActivity; otherwise it stays open.
            if (intentDismiss || isMedalPage) dismiss()
        }.observeLifecycle()
        MedalWallComp(this@MedalWallBottomDialog, binding.layoutMedalsWall, userInfo).observeLifecycle()
        MedalWallAllMedalComp(this@MedalWallBottomDialog, binding.layoutAllMedal).observeLifecycle()
    }

    override fun loadData() {
        super.loadData()
        val uid = userInfo?.uid
        // With no uid there is nothing to request, so the dialog closes rather than calling the
        // view model.
        if (uid == null) {
            dismiss()
            return
        }
        medalWallViewModel.getMedalsWall(uid, withCache)
    }
}
