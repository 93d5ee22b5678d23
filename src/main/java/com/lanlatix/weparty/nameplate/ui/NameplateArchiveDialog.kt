/*
 * Shows a full-screen dialog that plays animated light, title and level assets for one nameplate
 * and shows its name and description. Router.inject in onCreate fills nameplateInfo from the
 * dialog's arguments. setMedalEffect reads that field, so with no nameplate only the close, light,
 * title and profile-wall views are set up. onStart reapplies the window layout each time the
 * dialog starts. Both the close view and the profile-wall view end by dismissing the dialog.
 */
package com.lanlatix.weparty.nameplate.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.databinding.DialogNameplateAchieveBinding

/*
* @description 名牌档案弹窗
*/
class NameplateArchiveDialog : BaseDialogFragment(R.layout.dialog_nameplate_achieve) {

    /**
     * Set by this dialog's binder from the extra_nameplate argument. While null, the name,
     * description and level views are left as the layout defines them.
     */
    var nameplateInfo: Nameplate? = null

    private val binding by viewBinding(DialogNameplateAchieveBinding::bind)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
    }

    /**
     * Fills the screen from the top with a transparent background, full dim and no dismissal on
     * outside taps. It returns quietly if the dialog or its window does not exist yet.
     */
    private fun resetDialogAttributes() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.apply {
            val attributes = attributes.apply {
                gravity = Gravity.TOP
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                dimAmount = 1f
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The changed attributes are passed back through setAttributes so the window applies
            // them.
            setAttributes(attributes)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog and its window exist, and it runs again
        // on every restart.
        resetDialogAttributes()
    }

    override fun initViews() {
        binding.viewClose.setOnClickListener { dismiss() }
        binding.viewLight.setAsset("medal/light_medal_get.svga")
        binding.viewTitle.setAsset("medal/title_medal_get.svga")
        setMedalEffect()
        binding.viewProfileWall.setOnClickListener {
            // 跳转个人资料墙
            Router.navigate(requireContext(), "/nameplate_profile_wall")
                .putExtra("extra_uid", AccountModule.getUid())
                .start()
            // The wall screen is started first and the dialog is dismissed afterwards.
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMedalEffect() {
        // Without a nameplate there is nothing to show, so none of the text or level views are
        // touched.
        val nameplateInfo = this.nameplateInfo ?: return
        binding.apply {
            medalEffectView.setTitle(nameplateInfo)
            medalName.text = nameplateInfo.name
            medalSubDesc.text = nameplateInfo.desc
            medalLevelTagView.setAsset(getLevelSvgaPath(nameplateInfo.level))
            medalReputationValueText.text =
                "Lv." + LevelTag.fromLevel(nameplateInfo.level)?.desc
        }
    }
}
