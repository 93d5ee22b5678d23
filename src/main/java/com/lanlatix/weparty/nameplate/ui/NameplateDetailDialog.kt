/*
 * A bottom dialog shows one nameplate's detail for the viewed uid and nameplate id. loadData asks
 * the activity-scoped NameplateViewModel for the detail, and updateView fills the title, level
 * animation, name, description, owner count and avatars. For the viewer's own uid it also fills
 * the expiry and obtain time, or a locked state. initViews builds a wear or take-off button from
 * the nameplate field. After a tap shows loading, the next nameplate list emission closes both the
 * loading state and the dialog.
 */
package com.lanlatix.weparty.nameplate.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.aab.util.toText
import com.lanlatix.frame.aab.util.withParam
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.throttleClick as clickThrottled
import com.lanlatix.weparty.commonui.imageview.AvatarData
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.medal.data.formatDate
import com.lanlatix.weparty.module.medal.data.formatDays
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.nameplate.model.Nameplate
import com.lanlatix.weparty.nameplate.R
import com.lanlatix.weparty.nameplate.databinding.DialogNameplateDetailBinding
import com.lanlatix.weparty.nameplate.manager.nameplateManager
import com.lanlatix.weparty.nameplate.viewmodel.NameplateViewModel
import com.lanlatix.weparty.util.openUrl
import app.level.log.ToastHelper.showToastText
import app.ui.utils.setInvisible
import app.ui.utils.setVisible

/**
 * 铭牌详情弹框
 */
class NameplateDetailDialog : BottomDialogFragment(R.layout.dialog_nameplate_detail) {

    private val binding by viewBinding(DialogNameplateDetailBinding::bind)
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of that
     * activity.
     */
    private val viewModel: NameplateViewModel by activityViewModels()

    /**
     * isObtain and wearing read this field, not the detail loaded in loadData, so the caller must
     * set it before the views are initialised.
     */
    var nameplate: Nameplate? = null

    // 查看的用户 uid
    var uid: Long? = 0

    // 铭牌 id
    var id: Long? = 0

    /**
     * Own-user sections appear only when uid equals the logged-in account's uid.
     */
    private val isSelf get() = uid == AccountModule.getUid()

    private fun updateView(d: Nameplate?) {
        // A null detail leaves every view as it was.
        d ?: return
        binding.namePlate.setTitle(d)

        // 设置svga
        binding.ivTag.apply {
            setAsset(getLevelSvgaPath(d.level))
        }

        // 名称
        binding.titleText.text = d.name

        // 描述
        binding.descText.text = d.desc

        // 自己的要显示时间
        if (isSelf) {
            binding.llTime.setVisible()

            if (isObtain) {
                // 显示到期时间/有效期时间，315360000 秒即 3650 天
                if (d.expireTime in 0L..<315360000L) {
                    binding.vDivider.setVisible()
                    binding.ivExpire.setVisible()
                    binding.tvExpire.setVisible()
                    binding.tvExpire.text = formatDays(d.expireTime)
                    binding.tvExpire.clickThrottled {
                        showToastText(R.string.nameplate_obtained_left_tip.withParam(formatDays(d.expireTime)))
                    }
                }

                // 显示获取时间
                binding.tvObtainTime.setVisible()
                binding.tvObtainTime.text = R.string.nameplate_awarded_time.toText().format(formatDate(d.createTime))
            } else {
                // For a nameplate not yet obtained, the expiry icon is reused to show a lock next
                // to a not-obtained label.
                binding.ivExpire.setVisible()
                binding.ivExpire.setImageResource(R.drawable.nameplate_lock)

                binding.tvExpire.setVisible()
                binding.tvExpire.text = R.string.nameplate_not_obtained.toText()
            }
        }

        // A zero or negative count hides the avatars with setInvisible, which keeps their layout
        // space.
        if (d.ownerCount <= 0) {
            binding.ownNumText.text = R.string.nameplate_no_one_obtain.toText()
            binding.avatars.setInvisible()
        } else {
            // 拥有人数
            binding.ownNumText.text = R.string.nameplate_own_count.toText().format(d.ownerCount)

            binding.avatars.setVisible()
            // A null owner list becomes empty. Tapping an avatar opens that user's profile with
            // the tapped uid.
            binding.avatars.setAvatarUrls(d.ownerUserInfoList?.map { AvatarData(it.uid, it.url) } ?: emptyList()) {
                Router.navigate(requireContext(), "/userProfile")
                    .withLong("extra_uid", it)
                    .start()
            }
        }

        // 去获得，自己已获得的不需要
        val jumpUrl = d.jumpUrl
        val msg = d.msg

        // This never shows for the viewer's own obtained nameplate, so it does not clash with the
        // wear button set in initViews. It also needs a jump URL or a message, and is skipped when
        // nameplateManager already holds this id.
        if ((!isSelf || !isObtain) && (!jumpUrl.isNullOrEmpty() || !msg.isNullOrEmpty()) && !nameplateManager.containsId(id)) {
            binding.tvWear.setVisible()
            binding.tvWear.text = R.string.nameplate_go_obtained.toText()

            binding.tvWear.clickThrottled {
                // The jump URL takes precedence over the message, and the dialog is dismissed
                // before the URL opens.
                if (!jumpUrl.isNullOrEmpty()) {
                    dismiss()
                    openUrl(context, jumpUrl)
                } else if (!msg.isNullOrEmpty()) {
                    // Shows the message in a dialog that can't be cancelled, with an empty confirm
                    // action.
                    CommonDialog
                        .CommonDialogBuilder()
                        .message(msg)
                        .onConfirm {
                        }
                        .cancelable(false)
                        .showDivider(true)
                        .show(childFragmentManager)
                }
            }
        }
    }

    val wearing get() = nameplate?.isWearing() ?: false

    override fun initViews() {
        super.initViews()

        // Only an obtained nameplate viewed by its owner gets the wear toggle.
        if (isSelf && isObtain) {
            binding.tvWear.setVisible()
            binding.tvWear.text = (if (wearing) R.string.nameplate_take_off else R.string.nameplate_wear).toText()

            binding.tvWear.clickThrottled {
                // A null id makes the tap do nothing. showLoading sets the flag that
                // observeViewModel checks.
                id?.let {
                    showLoading()
                    if (wearing) {
                        viewModel.unwearNameplate(it, true)
                    } else {
                        viewModel.wearNameplate(it, true)
                    }
                }
            }
        }
    }

    val isObtain get() = nameplate?.isObtain ?: false

    override fun loadData() {
        // Each emission runs updateView again while this dialog's lifecycle is active.
        viewModel.getNameplateDetail(uid, id).observe(this) { d -> updateView(d) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.getNameplateList().observe(this) {
            // The loading check ignores list emissions that don't follow a wear tap, such as a
            // value delivered on first observe.
            if (isShowingLoading) {
                dismissLoading()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }
}
