/*
 * Shows one 28dp avatar for each member given, in a horizontal row.
 */
package com.lanlatix.weparty.pk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.imageview.AvatarView
import com.lanlatix.weparty.module.pk.data.GaldeToMember

/** A row of the avatars of a PK team's members. */
class GaldeToWinnerTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun setMembers(members: List<GaldeToMember>) {
        // Clears the old avatars, so a recycled history row or a repeat call replaces them instead
        // of adding to them.
        removeAllViews()
        // Converted to pixels once for each call; used as both width and height.
        val size = ScreenUtils.dp2px(28f)
        members.forEach { member ->
            addView(AvatarView(context).apply { setImageUrl(member.avatar) }, LayoutParams(size, size))
        }
    }
}
