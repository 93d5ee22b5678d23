/*
 * Shows groups of up to three ranked users in a MarqueeFlipperView, one row of avatars per group.
 * setUserInfos installs a fresh UserAdapter for each list, binds the first child directly and
 * starts flipping only for two or more groups. The adapter is an inner class and reads this view's
 * default avatar and border when it binds, so setBorder and setDefaultAvatarResource affect only
 * rows bound after they are called.
 */
package com.lanlatix.weparty.module.rank.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.flipper.MarqueeFlipperView
import com.lanlatix.weparty.module.profile.data.UserInfo
import app.binding2.RankItemAvatarBinding
import app.binding2.RankTopUserV2Binding

class RankTopUserViewV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflates into this layout on first access, and setUserInfos is where that first access
     * happens.
     */
    private val bindingLazy = lazy { RankTopUserV2Binding.inflate(LayoutInflater.from(context), this, true) }
    private val binding get() = bindingLazy.value

    private var defaultAvatarRes: Int? = null
    private var borderWidth: Float? = null
    private var borderColor: Int? = null

    /**
     * Only stores the values; bindAvatar draws a border only when both have been set.
     */
    fun setBorder(width: Float, color: Int) {
        borderWidth = width
        borderColor = color
    }

    fun setDefaultAvatarResource(defaultAvatarRes: Int) {
        this.defaultAvatarRes = defaultAvatarRes
    }

    fun setUserInfos(userInfos: List<List<UserInfo>>) {
        binding.flipperView.apply {
            stopFlipping()
            orientation = LinearLayout.VERTICAL
            val userAdapter = UserAdapter(userInfos, binding.flipperView)
            setAdapter(userAdapter)
            // Child 0 is bound here explicitly with group 0; an empty list skips this and leaves
            // the flipper idle.
            if (childCount > 0 && userInfos.isNotEmpty()) {
                userAdapter.bindView(getChildAt(0), 0, userInfos[0])
            }
            if (userInfos.size > 1) {
                isAutoStart = userInfos.size > 1
                startFlipping()
            }
        }
    }

    inner class UserAdapter(list: List<List<UserInfo>>, private val flipperView: MarqueeFlipperView) : MarqueeFlipperView.FlipperAdapter<List<UserInfo>?>(list) {
        override fun bindView(view: View, position: Int, userInfo: List<UserInfo>?) {
            val itemBinding = RankItemAvatarBinding.bind(view)
            bindAvatar(itemBinding.userAvatarTop1, userInfo?.getOrNull(0))
            bindAvatar(itemBinding.userAvatarTop2, userInfo?.getOrNull(1))
            bindAvatar(itemBinding.userAvatarTop3, userInfo?.getOrNull(2))
        }

        override fun createView(data: List<UserInfo>?): View {
            // The data is not used here; inflating with the flipper as parent but without
            // attaching gives the row the flipper's layout params.
            return LayoutInflater.from(context).inflate(R.layout.layout_rank_item_user_avatar, flipperView, false)
        }

        /**
         * A present user with an empty url always gets the shared default avatar, while a missing
         * slot gets the custom default when one is set.
         */
        private fun bindAvatar(image: NetworkImageView, user: UserInfo?) {
            if (user != null) {
                if (user.url.isEmpty()) {
                    image.setActualImageResource(R.drawable.common_default_avatar_ic)
                } else {
                    image.setImageUrl(user.url)
                }
            } else {
                image.setActualImageResource(defaultAvatarRes ?: R.drawable.common_default_avatar_ic)
            }
            val width = borderWidth
            val color = borderColor
            if (width != null && color != null) {
                image.setBorder(width, color)
            }
        }
    }
}
