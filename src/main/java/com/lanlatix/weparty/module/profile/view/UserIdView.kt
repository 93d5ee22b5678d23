/*
 * Shows a user's id in one of three looks and can copy it when tapped. The XML attributes read in
 * init set the size class and the copy options, and setCopyOptions then resizes the id text and
 * the good-id icon to match that size. The setUserID overloads pick a display type and store the
 * id state that copyId reads later. Type 0 is the plain id, type 1 is a good id with an icon, and
 * type 2 is a good id on a size-specific background. copyId opens UserIdCopyDialog when a non-zero
 * good id is stored; otherwise it copies the plain id to the clipboard.
 */
package com.lanlatix.weparty.module.profile.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.UserIdBinding
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.stat.ProfileStatEvent

class UserIdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * copyId tries this id first. setUserID(UserInfo) sets it to the real uid even when a good id
     * is on screen.
     */
    private var uidText: String? = null
    private var fallbackUid: String? = null
    /**
     * Only setUserID(UserInfo) leaves this non-null. Every call to setUserID(type, uid) clears it,
     * so copyId then takes the clipboard path.
     */
    private var goodIdInfo: GoodIdInfo? = null
    private val binding = UserIdBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Zero or a negative value means getCopyDrawable uses the default copy icon.
     */
    private var copyIconRes: Int = 0
    /**
     * Raw size attribute value; Size.map turns any unknown value into SMALL.
     */
    private var sizeType: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserIdView, 0, 0)
        val canCopy = typedArray.getBoolean(R.styleable.UserIdView_copy_can, false)
        val showCopy = typedArray.getBoolean(R.styleable.UserIdView_copy_show, false)
        copyIconRes = typedArray.getResourceId(R.styleable.UserIdView_copy_ic, R.drawable.profile_copy_ic)
        val minWidth = typedArray.getDimension(R.styleable.UserIdView_min_width, 0f)
        sizeType = typedArray.getInt(R.styleable.UserIdView_size, Size.SMALL.type)
        setMinWidth(minWidth.toInt())

        // Runs after sizeType is read, so the resizing in setCopyOptions follows the XML size. All
        // attribute values are read out before recycle.
        setCopyOptions(canCopy, showCopy)
        typedArray.recycle()
    }

    private fun getCopyDrawable(): Drawable? =
        if (copyIconRes <= 0) ResourceUtils.getDrawable(R.drawable.profile_copy_ic)
        else ResourceUtils.getDrawable(copyIconRes)

    /**
     * Also reapplies the size class each time it is called. The text size and the good-id icon
     * edge are 12 and 20dp for SMALL, 24 and 40dp for LARGE, and 32 and 53dp for BIG.
     */
    fun setCopyOptions(canCopy: Boolean, showCopy: Boolean) {
        // 动态改变view 大小
        when (Size.map(sizeType)) {
            Size.SMALL -> {
                binding.shortIdText.setTextSize(12f)
                // 获取 LayoutParams 并强制转换为 ConstraintLayout.LayoutParams
                val layoutParams = binding.goodIdIcon.layoutParams as ConstraintLayout.LayoutParams
                // 修改宽度和高度
                layoutParams.width = 20.dpToPx
                layoutParams.height = 20.dpToPx
                // 设置新的 LayoutParams 到 View 上
                binding.goodIdIcon.layoutParams = layoutParams
            }
            Size.LARGE -> {
                binding.shortIdText.setTextSize(24f)
                val layoutParams =
                    binding.goodIdIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = 40.dpToPx
                layoutParams.height = 40.dpToPx
                binding.goodIdIcon.layoutParams = layoutParams
            }
            Size.BIG -> {
                binding.shortIdText.setTextSize(32f)
                val layoutParams =
                    binding.goodIdIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = 53.dpToPx
                layoutParams.height = 53.dpToPx
                binding.goodIdIcon.layoutParams = layoutParams
            }
        }

        if (showCopy) {
            setVisible(binding.copyView)
            // Applies the configured icon; a later type-2 setUserID replaces it with the white
            // variant.
            binding.copyView.background = getCopyDrawable()
        } else {
            setGone(binding.copyView)
        }

        if (canCopy) {
            // The whole view is the tap target. The tap is reported as a copy-id button event
            // before copyId runs.
            binding.root.setOnClickListener {
                ProfileStatEvent(CommonEventValue.Action.BTN_CLICK).apply {
                    button.set(ProfileStatEvent.Btn.COPY_ID)
                }.reportNow()
                copyId()
            }
        } else {
            // Removes any listener set by an earlier call with canCopy true.
            binding.root.setOnClickListener(null)
        }
    }

    /**
     * iconSize is in dp and is converted to pixels before it is applied to both the width and the
     * height of the copy icon.
     */
    fun setCopyIconSize(iconSize: Int) {
        val layoutParams = binding.copyView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = iconSize.dpToPx
        layoutParams.height = iconSize.dpToPx
        binding.copyView.layoutParams = layoutParams
    }

    /**
     * Example: after setUserID(userInfo) with goodId 8888 and uid 123, a tap opens the dialog with
     * "123". With no good id, "123" is copied to the clipboard, and the copied toast shows only if
     * the copy succeeds.
     */
    fun copyId() {
        val uid = uidText ?: fallbackUid
        val goodIdInfo = goodIdInfo
        if (goodIdInfo != null && goodIdInfo.goodId != 0L) {
            UserIdCopyDialog.show(context, goodIdInfo, uid ?: "")
        } else {
            // If no id has ever been set, the tap does nothing.
            uid?.let {
                if (ClipboardUtil.copyToClipboard(it, it)) {
                    ToastHelper.postToastRes(R.string.profile_id_copied, 0)
                }
            }
        }
    }

    fun setIdPaintFakeBoldText(isBold: Boolean) {
        // 设置加粗字体
        binding.shortIdText.paint.isFakeBoldText = isBold
    }

    fun setIdTextColor(color: Int) {
        binding.shortIdText.setTextColor(color)
    }

    fun setIdTextSize(textSize: Float) {
        binding.shortIdText.setTextSize(textSize)
    }

    fun setUserID(userInfo: UserInfo) {
        val goodIdInfo = userInfo.goodIdInfo
        if (goodIdInfo == null) {
            setUserID(0, userInfo.uid.toString())
        } else {
            val goodsId = goodIdInfo.goodId.toString()
            // A level below 53 gives the icon style, and 53 or above gives the background style;
            // for example, level 52 gives type 1 and level 53 gives type 2.
            if (userInfo.level < 53) {
                setUserID(1, goodsId)
            } else {
                setUserID(2, goodsId)
            }
        }
        // These must come after the setUserID(type, uid) call, because that call resets goodIdInfo
        // and uidText; set any earlier, they would be wiped.
        this.goodIdInfo = goodIdInfo
        uidText = userInfo.uid.toString()
    }

    // 按自己的等级展示 good id
    fun setUserID(goodsId: String) {
        // The style follows the signed-in user's level, not the shown user's; a missing self user
        // counts as level 0 and gets type 1. No good-id info is stored here, so copyId copies
        // goodsId straight to the clipboard.
        val selfUser = ProfileModule.getSelfUserInfo()
        if ((selfUser?.level ?: 0) < 53) {
            setUserID(1, goodsId)
        } else {
            setUserID(2, goodsId)
        }
    }

    /**
     * type picks the look. Any value other than 0, 1 or 2 only updates the stored ids and leaves
     * the appearance as it was.
     */
    fun setUserID(type: Int, uid: String) {
        fallbackUid = uid
        goodIdInfo = null
        uidText = uid
        when (type) {
            0 -> {
                // 普通的展示（兜底）
                binding.root.background = null
                setGone(binding.goodIdIcon)
                // Only this type wraps the id in the short-id string resource; types 1 and 2 show
                // the value bare. Both gradient colours are the same, so the text is a flat grey,
                // and the copy icon is not touched.
                binding.shortIdText.setText(ResourceUtils.getString(R.string.common_short_id, uid))
                binding.shortIdText.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.color_AAAAAA),
                        ResourceUtils.getColor(R.color.color_AAAAAA)
                    ),
                    listOf(0f, 1f),
                    1
                )
            }

            1 -> {
                // 普通的展示（level53以下Good id）
                binding.root.background = null
                binding.copyView.background = getCopyDrawable()
                setVisible(binding.goodIdIcon)
                binding.shortIdText.setText(uid)
                binding.shortIdText.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.color_FFE79100),
                        ResourceUtils.getColor(R.color.color_FFA54205)
                    ),
                    listOf(0f, 1f),
                    1
                )
            }

            2 -> {
                // level53及以上的展示（Good id）
                // 设置背景
                when (Size.map(sizeType)) {
                    Size.SMALL -> {
                        binding.root.background =
                            ResourceUtils.getDrawable(R.drawable.user_id_small_bg)
                    }

                    Size.LARGE -> {
                        binding.root.background =
                            ResourceUtils.getDrawable(R.drawable.user_id_medium_bg)
                    }

                    Size.BIG -> {
                        binding.root.background =
                            ResourceUtils.getDrawable(R.drawable.user_id_big_bg)
                    }
                }
                // Swaps in the white copy icon to go with the white text; type 1 puts the
                // configured icon back.
                binding.copyView.background =
                    ResourceUtils.getDrawable(R.drawable.profile_copy_white_ic)
                setGone(binding.goodIdIcon)
                binding.shortIdText.setText(uid)
                binding.shortIdText.setGradient(
                    listOf(
                        ResourceUtils.getColor(R.color.white),
                        ResourceUtils.getColor(R.color.white)
                    ),
                    listOf(0f, 1f),
                    1
                )
            }
        }
    }

    companion object {
        /**
         * The type values match the size attribute, and SMALL's -1 is also the attribute's
         * default.
         */
        enum class Size(val type: Int) {
            SMALL(-1), LARGE(1), BIG(2);

            companion object {
                // 找不到对应的 type 时默认 SMALL
                @JvmStatic
                fun map(type: Int): Size {
                    // Linear search over the entries; for example, map(0) or map(3) finds no match
                    // and returns SMALL.
                    for (size in entries) {
                        if (size.type == type) {
                            return size
                        }
                    }
                    return SMALL
                }
            }
        }
    }
}
