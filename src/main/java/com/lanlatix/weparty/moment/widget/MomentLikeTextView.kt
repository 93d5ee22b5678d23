/*
 * Shows the users who liked something as one comma-separated line of names, and each name can be
 * tapped. setContent hides the view when no entry has user info. Otherwise it builds spannable
 * text in which each shortened name carries a span holding that user's uid. The movement method
 * set in the constructor lets taps reach those spans, and a tapped span passes its uid to the
 * current listener. Text and layout direction are chosen once, at construction, from the language
 * active at that time.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.widget.BaseClickSpan
import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import app.ui.utils.gone
import app.ui.utils.visible
import widget.text.ClickMovementMethod
import widget.text.truncateName

class MomentLikeTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Installed so that taps on the text reach the click spans built in setContent.
        movementMethod = ClickMovementMethod.getInstance()
        // Arabic and Urdu are laid out right to left
        if (LanguageManagerHolder.getInstance()?.getCurrentLanguage() == Language.AR
            || LanguageManagerHolder.getInstance()?.getCurrentLanguage() == Language.UR
        ) {
            textDirection = TEXT_DIRECTION_RTL
            layoutDirection = LAYOUT_DIRECTION_RTL
        } else {
            textDirection = TEXT_DIRECTION_LTR
            layoutDirection = LAYOUT_DIRECTION_LTR
        }
    }

    private var onLikeClickListener: OnLikeClickListener? = null

    fun setOnLikeClickListener(likeClickListener: OnLikeClickListener) {
        onLikeClickListener = likeClickListener
    }

    fun setContent(likeUsers: List<LikeUserInfo>?) {
        // Entries with null userInfo are dropped. A null list, an empty list, or one holding only
        // such entries all hide the view.
        val users = likeUsers?.mapNotNull { it.userInfo }
        if (users.isNullOrEmpty()) {
            gone()
            return
        }
        visible()
        val spannableStringBuilder = SpannableStringBuilder()
        // start stays -1 until the first name is added, so commas fall only between names, as in
        // "A,B,C", with no leading comma.
        var start = -1
        for (user in users) {
            if (start >= 0) {
                spannableStringBuilder.append(',')
            }
            start = spannableStringBuilder.length
            // The name is shortened with a limit of 10 before the span end is read, so the span
            // matches the text shown.
            spannableStringBuilder.append(truncateName(user.name, 10))
            // The span covers only the name and not the comma before it. For "Ann,Bob", Bob's span
            // runs from 4 to 7.
            spannableStringBuilder.safeSetSpan(
                LikeTextClickableSpan(user.uid),
                start,
                spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannableStringBuilder
    }

    /**
     * This is an inner class, so onClick reads the listener at tap time. A listener set after
     * setContent still receives the clicks.
     */
    inner class LikeTextClickableSpan(val uid: Long) : BaseClickSpan(R.color.color_font_grey_h1) {
        override fun onClick(widget: View) {
            onLikeClickListener?.onLikeClick(uid)
        }
    }

    fun interface OnLikeClickListener {
        fun onLikeClick(uid: Long)
    }
}
