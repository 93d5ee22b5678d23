package com.lanlatix.weparty.level.dialog

import app.url.UrlConfig
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.level.R
import level.binding.LevelDescBinding

/** Asks the user to join VIP: its button opens the VIP page (as the me page's VIP entrance does). */
class VipGuideDialog : BaseDialogFragment(R.layout.dialog_vip_guide) {

    private val binding by viewBinding(LevelDescBinding::bind)

    override fun initViews() {
        binding.desc.setText(R.string.level_vip_guide_desc)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.joinVipButton.setOnClickListener {
            Router.build(requireActivity(), "/web/full_screen")
                .withString("extra_url", UrlConfig.vipUrl)
                .navigate()
            dismiss()
        }
    }
}
