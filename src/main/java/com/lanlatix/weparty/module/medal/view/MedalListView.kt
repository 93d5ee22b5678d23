/*
 * Shows a horizontal, centered row of fixed-size effect previews for medals, with item size and
 * gap read from XML attributes in init. The data overload shows at most count medals and wires
 * each one to open a medal detail dialog for the given uid. It remembers the urls, uid and
 * fragment manager so that a repeated identical call skips the rebuild. The url-list overload
 * always rebuilds plain previews and clears the remembered urls.
 */
package com.lanlatix.weparty.module.medal.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.clickWithDelay
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectPreviewHelper
import com.lanlatix.weparty.effect.EffectPreviewView
import com.lanlatix.weparty.module.medal.data.MedalInfoData
import app.ui.utils.dpToPxInt

class MedalListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults are 24dp square items with a 1dp gap; init replaces them with medal_width,
     * medal_height and medal_space when the layout sets those attributes.
     */
    private var medalWidth: Int = dpToPxInt(24) //px
    private var medalHeight: Int = dpToPxInt(24) //px
    private var medalSpace: Int = dpToPxInt(1) //px

    // Urls of the medals currently shown, used to skip rebuilding for the same list
    private var dynamicUrls: List<String>? = null
    private var dynamicUid: Long? = null
    private var dynamicFm: FragmentManager? = null


    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // The typed array must be recycled once the three sizes are read, which is why recycle
        // comes last.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MedalListView)
        medalWidth = typedArray.getDimensionPixelSize(R.styleable.MedalListView_medal_width, medalWidth)
        medalHeight = typedArray.getDimensionPixelSize(R.styleable.MedalListView_medal_height, medalHeight)
        medalSpace = typedArray.getDimensionPixelSize(R.styleable.MedalListView_medal_space, medalSpace)
        typedArray.recycle()
    }

    fun setMedals(medalList: List<MedalInfoData>, uid: Long?, fm: FragmentManager, count: Int = 6) {
        // Keeps the first count medals, so 10 medals with the default count of 6 give 6 views; a
        // negative count makes take throw.
        val medals = medalList.take(count)
        val urls = medals.mapNotNull { it.dynamicUrl }
        // Only the non-null urls, the uid and the fragment manager are compared, so a call that
        // matches the last call on all three keeps the existing views and their click handlers as they are.
        if (urls == dynamicUrls && uid == dynamicUid && fm === dynamicFm) return
        dynamicUrls = urls
        dynamicUid = uid
        dynamicFm = fm

        removeAllViews()
        medals.forEachIndexed { index, medal ->
            val itemView = createPreviewView().also {
                EffectPreviewHelper.load(it, medal.dynamicUrl)
                it.clickWithDelay(1000L) {
                    // The uid is captured per build, so with a null uid the click does nothing
                    // while the preview still shows.
                    if (uid == null) return@clickWithDelay
                    // A null route result skips the dialog through the safe call, while a non-null
                    // result that is not a BaseDialogFragment throws ClassCastException.
                    val fragment = Router.navigate("/medal/detail") as BaseDialogFragment?
                    fragment?.apply {
                        val args = Bundle()
                        args.putLong("extra_medal_id", medal.medalId)
                        args.putLong("extra_uid", uid)
                        arguments = args
                        show(fm)
                    }
                }
            }
            val params = LayoutParams(
                medalWidth, medalHeight
            )
            // Only the gaps between items get margin, so three items at 24dp with a 1dp space span
            // 24+1+24+1+24 = 74dp.
            params.marginStart = if (index == 0) {
                0
            } else {
                medalSpace
            }
            addView(itemView, params)
        }
    }

    fun createPreviewView(): EffectPreviewView {
        return EffectPreviewView(context).apply {
            layoutParams = LayoutParams(medalWidth, medalHeight)
        }
    }


    /**
     * Always clears and rebuilds, and resets dynamicUrls. Null leaves the row empty, and
     * these items get no click handler.
     */
    fun setMedals(list: List<String>?) {
        removeAllViews()
        // Setting this to null makes the next data call rebuild, since even an empty url list is
        // not equal to null.
        dynamicUrls = null
        if (list == null) return

        list.forEachIndexed { index, url ->
            val itemView = createPreviewView().also {
                EffectPreviewHelper.loadUrl(it, url)
            }
            val params = LayoutParams(
                medalWidth, medalHeight
            )
            params.marginStart = if (index == 0) {
                0
            } else {
                medalSpace
            }
            addView(itemView, params)
        }
    }
}
