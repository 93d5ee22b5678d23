/*
 * Shows a ranked user's avatar, nickname and score in a layout chosen by the layoutId styleable
 * attribute. Child views are found by id and are nullable, so a layout without one of those ids
 * simply ignores the setter for it. The lookups only work because init inflates the layout before
 * any setter can run.
 */
package com.lanlatix.weparty.rank.weight

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.rank.model.RankListItemData
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.rank.R

class UserCardView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {
		
		/**
		 * Each view is looked up on first use and the result is cached, including a null result
		 * when the layout lacks the id.
		 */
		private val ivAvatar : NetworkImageView? by lazy {
				this.findViewById<NetworkImageView?>(R.id.iv_avatar)
		}
		
		private val ivAvatarBg : AppCompatImageView? by lazy {
				this.findViewById<AppCompatImageView?>(R.id.iv_avatar_bg)
		}
		
		private val tvNickname : AppCompatTextView? by lazy {
				this.findViewById<AppCompatTextView?>(R.id.tv_nickname)
		}
		
		private val tvValue : AppCompatTextView? by lazy {
				this.findViewById<AppCompatTextView?>(R.id.tv_value)
		}
		
		private val clRank: NetworkImageView? by lazy {
				this.findViewById<NetworkImageView?>(R.id.cl_rank)
		}

		
		init {
				val ta = context.obtainStyledAttributes(attrs,R.styleable.UserCardView)
				// When the attribute is not set, the top-1 layout is used.
				val layoutId = ta.getResourceId(R.styleable.UserCardView_layoutId,R.layout.layout_rank_top5_user_top_1)
				// The TypedArray is recycled as soon as the id has been read.
				ta.recycle()
				inflate(context, layoutId, this)
		}
		
		fun setUserInfo(data: RankListItemData?) {
				this.tvNickname?.text = data?.userInfo?.name
				// If data or its score is null, the template puts the text "null" in the view.
				this.tvValue?.text  = "${data?.rankScore}"
				this.ivAvatar?.setImageUrl(data?.userInfo?.url)
		}
		
		fun setAvatarBg(@DrawableRes res: Int) {
				this.ivAvatarBg?.setImageDrawable(ResourceUtils.getDrawable(res))
		}
		
		fun setMarkBg(markBg: String) {
				this.clRank?.setImageUrl(markBg)
		}
		
		fun setMarkName(@StringRes resIdStart: Int, @StringRes resIdEnd: Int) {
		}
}
