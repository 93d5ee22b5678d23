/*
 * Shows a full-width, top-anchored dialog of country tiles laid out two per row; tapping a tile
 * passes its code to listener and then dismisses. onCreate copies the country list, room list type
 * and current selection out of the arguments into fields, and initViews builds the tiles from
 * those fields. resetWindowAttributes makes the window transparent and edge-to-edge, with the
 * status bar hidden or drawn over.
 */
package com.lanlatix.weparty.room.roomlist.countryselect

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.room.binding.CountryBinding
import app.room.binding.CountryItemBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.data.RoomListType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.util.bindCountryInfo
import com.lanlatix.weparty.room.util.getRoomListTitle
import com.lanlatix.weparty.room.util.updateTabStyle
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class CountrySelectDialog : BaseDialogFragment(R.layout.layout_country_select) {
    private val binding: CountryBinding by ViewBindingHelper.viewBinding(this, CountryBinding::bind)

    /**
     * Null leaves the dialog with no tiles.
     */
    private var list: ArrayList<String>? = null

    var listener: ((String) -> Unit)? = null

    private var selectedCountry: String? = null

    /**
     * onCreate overwrites this default with the argument value, which may be null.
     */
    private var roomListType: RoomListType? = RoomListType.Popular

    override fun initViews() {
        // setOnClickListener marks the root clickable even with a null listener, so taps on its
        // background are consumed.
        binding.root.setOnClickListener(null)
        // Clears earlier tiles so that building them again does not add duplicates.
        binding.flCountry.removeAllViews()
        binding.tvCountry.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The window draws under the status bar, so the title is pushed below it.
            topMargin = QMUIStatusBarHelper.getStatusbarHeight(activity)
        }
        list?.forEach { country ->
            val item = CountryItemBinding.inflate(layoutInflater, binding.root, false)
            item.root.updateLayoutParams<ViewGroup.LayoutParams> {
                height = dpToPx(36)
                // For example, a 1080px screen with dpToPx(36) = 108 gives (1080 - 108) / 2 =
                // 486px per tile.
                width = (ScreenUtils.getScreenWidth() - dpToPx(36)) / 2
            }
            // A null selectedCountry never equals a country string, so then no tile is
            // highlighted.
            updateTabStyle(item, selectedCountry == country)
            // An empty country code gets a local icon instead of a flag url
            val local = when (country) {
                "" -> if (roomListType == RoomListType.Popular) R.drawable.room_list_hot_ic else R.drawable.room_list_global_ic
                else -> null
            }
            bindCountryInfo(item,
                getRoomListTitle(country, roomListType),
                ProfileModule.resolveAvatarUrl(country),
                local
            )
            binding.flCountry.addView(item.root)
            // The listener is invoked before dismiss; a null listener still dismisses.
            item.root.setOnClickListener {
                listener?.invoke(country)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = arguments?.getStringArrayList(EXTRA_COUNTRY_LIST)
        // With no arguments this is null, so an empty code gets the global icon rather than the
        // hot one.
        roomListType = arguments?.getParcelable(EXTRA_ROOM_LIST_TYPE)
        selectedCountry = arguments?.getString(EXTRA_SELECT_COUNTRY)
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // From API 28 the content may extend into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // From API 30 the status bar is hidden and comes back on a swipe; older versions only lay
        // out behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
        val params = window.attributes
        params.gravity = Gravity.NO_GRAVITY or Gravity.TOP
        // Darkens the content behind the dialog slightly.
        params.dimAmount = 0.16f
        window.attributes = params
    }

    fun setOnCountrySelectListener(listener: ((String) -> Unit)) {
        this.listener = listener
    }

    companion object {
        /**
         * Argument keys that callers must use when they fill the bundle read in onCreate.
         */
        const val EXTRA_COUNTRY_LIST = "extra_country_list"
        const val EXTRA_SELECT_COUNTRY = "extra_select_country"
        const val EXTRA_ROOM_LIST_TYPE = "extra_room_list_type"
    }
}
