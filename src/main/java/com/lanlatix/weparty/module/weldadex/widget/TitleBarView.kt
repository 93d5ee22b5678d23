/*
 * Builds a title bar by inflating its binding into this ConstraintLayout, and the hosting screen
 * then wires it up. setTitle sets the text, makes the rule icon open ruleUrl through the
 * full-screen web route, and calls back when the back icon is tapped. setExpand configures the
 * extra icon, which is also exposed as expandView. Calling either setter again replaces the click
 * listeners it set before.
 */
package com.lanlatix.weparty.module.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.MelsaLorTitleBarBinding
import app.ui.utils.setVisible
import com.lanlatix.frame.router.Router

class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent puts the inflated views inside this layout.
     */
    private val binding: MelsaLorTitleBarBinding =
        MelsaLorTitleBarBinding.inflate(LayoutInflater.from(context), this)

    val expandView: AppCompatImageView
        get() = binding.ivExtend

    fun setTitle(title: String, ruleUrl: String, back: () -> Unit) {
        binding.titleText.text = title
        binding.ruleIcon.setOnClickListener {
            // Opens the rule page in a full-screen web view
            Router.navigate(context, "/web/full_screen")
                .putExtra("extra_url", ruleUrl)
                .start()
        }
        binding.backIcon.setOnClickListener {
            back()
        }
    }

    fun setExpand(@DrawableRes iconRes: Int, callback: () -> Unit) {
        binding.ivExtend.setVisible()
        binding.ivExtend.setImageResource(iconRes)
        binding.ivExtend.setOnClickListener { callback() }
    }

}
