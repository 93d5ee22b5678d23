/*
 * Wraps a Material TabLayout and gives each tab a custom title view styled from XML attributes. In
 * init, applyAttributes reads the tab mode, the tab type, text sizes and colours; the tab type
 * also sets the root width. bindViewPager attaches a TabLayoutMediator that inflates each tab's
 * custom view, passes its dot view to the caller and applies the first style. It then adds a
 * listener that restyles tabs as selection moves. updateTabStyle is the step all of them share. It
 * acts only on tabs whose custom view exists, so it has no effect before the mediator has
 * populated the tabs.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding2.CommonTabLayoutBinding
import binding.MatchParentTabItemBinding
import app.binding2.LayoutCommonHomeTabItemBinding
import app.ui.utils.setFontWeight
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.dot.DotView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TabTitleAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// 通用首页tab
class CommonHomeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this view before the init block runs, so tabLayout already points
     * into it when applyAttributes calls setTabMode.
     */
    private val binding = CommonTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var tabLayout: TabLayout = binding.commonTabLayout

    // 未选中文字大小
    private var normalTextSize = ResourceUtils.getDimen(com.lanlatix.frame.style.R.dimen.font_text_h0)
    // 选中文字大小
    private var selectedTextSize = ResourceUtils.getDimen(com.lanlatix.frame.style.R.dimen.font_size_navbar_tabs)
    // 未选中文字颜色
    private var normalTabColor = 0
    // 选中文字颜色
    private var selectedTabColor = 0

    // viewPager
    private var viewPager: ViewPager2? = null
    /**
     * Kept so refreshTabColors can re-read titles by position; when null, existing titles stay as
     * they are.
     */
    private var adapter: TabTitleAdapter? = null

    /**
     * 0 picks the home-style item layout and a wrap-content root; any other value picks the
     * match-parent item and a full-width root. bindViewPager and updateTabStyle both branch on it,
     * so it must match the layout the tabs were inflated with.
     */
    private var tabType: Int = 0

    /**
     * Property initializers above run first, so the defaults exist before the attributes overwrite
     * them; the TypedArray is recycled here and must not be kept.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        applyAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * Callable again with another TypedArray; any attribute missing from it falls back to the
     * resource default, not to the value currently held.
     */
    fun applyAttributes(typedArray: TypedArray) {
        // 获取 tabMode 属性
        val modeValue = typedArray.getInt(R.styleable.CommonTabLayout_tab_mode, 0) // 假设 0 是 SCROLLABLE
        setTabMode(modeValue)
        // 获取 tabType 属性
        tabType = typedArray.getInt(R.styleable.CommonTabLayout_tab_type, 0)
        // 解析未选中、选中文字大小
        normalTextSize =
            typedArray.getDimension(
                R.styleable.CommonTabLayout_normal_text_size,
                ResourceUtils.getDimen(com.lanlatix.frame.style.R.dimen.font_text_h0)
            )
        selectedTextSize = typedArray.getDimension(
            R.styleable.CommonTabLayout_selected_text_size,
            ResourceUtils.getDimen(com.lanlatix.frame.style.R.dimen.font_size_navbar_tabs)
        )
        // 解析未选中、选中文字颜色
        normalTabColor = typedArray.getColor(
            R.styleable.CommonTabLayout_normal_tab_color,
            ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_secondary_unselected)
        )
        selectedTabColor = typedArray.getColor(
            R.styleable.CommonTabLayout_selected_tab_color,
            ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected)
        )
        // Must follow reading tab_type, since the root width depends on it.
        setRootWidthWithTabType(tabType)
    }

    /**
     * 刷新tab颜色
     */
    fun refreshTabColors(@ColorInt normalColor: Int, @ColorInt selectedColor: Int, @ColorInt indicatorColor: Int) {
        // Stored before the loop so both the restyle below and later selection callbacks use the
        // new colours.
        normalTabColor = normalColor
        selectedTabColor = selectedColor
        // 更新当前显示的 tab 样式
        for (i in 0 until tabLayout.tabCount) {
            // Selection is judged by the pager's current item; with no pager bound, null never
            // equals i, so every tab gets the unselected style.
            tabLayout.getTabAt(i)?.let { tab ->
                updateTabStyle(tab, viewPager?.currentItem == i, adapter?.getTitle(i))
            }
        }
    }

    private fun setRootWidthWithTabType(tabType: Int) {
        // 容器宽度，会跟随tab模式变化
        val params = binding.root.layoutParams
        if (tabType == 0) {
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }
        // Reassigning layoutParams requests a new layout pass; changing the width field alone
        // would not.
        binding.root.layoutParams = params
    }

    /**
     * 绑定 ViewPager2
     *
     * @param viewPager 需要绑定的 ViewPager
     * @param adapter ViewPager 适配器 提供TAB标题
     * @param selectedPosition 初始选中的TAB
     * */
    fun bindViewPager(
        viewPager: ViewPager2?,
        adapter: TabTitleAdapter?,
        selectedPosition: Int,
        refreshTabStyle: Boolean = true,
        configCustomView: ((position: Int, dotView: DotView) -> Unit)? = null
    ) {
        // Stored for refreshTabColors; a null pager skips the mediator, but the selection listener
        // below is still added.
        this.viewPager = viewPager
        this.adapter = adapter
        viewPager?.let {
            // The custom view is set before the dot lookup and the styling, because both read
            // tab.customView. The initial selection comes from selectedPosition; later rebuilds
            // follow the pager's current item.
            var initialPopulate = true
            // The mediator runs this lambda for every position when attach() is called, and with
            // its default auto-refresh it runs it again when the pager adapter's data changes.
            // Example: selectedPosition 2 marks tab 2 as selected on the first pass even if the
            // pager still shows item 0.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                if (tabType == 0) {
                    // 首页tab
                    tab.setCustomView(R.layout.layout_common_home_tab_item)
                } else {
                    // match_parent tab
                    tab.setCustomView(R.layout.layout_common_tab_item_match_parent)
                }
                // 自定义红点
                tab.customView?.findViewById<DotView?>(R.id.dot_view)?.let { dotView ->
                    configCustomView?.invoke(position, dotView)
                }
                // 更新TAB样式
                updateTabStyle(
                    tab = tab,
                    isSelected = if (initialPopulate) selectedPosition == position else it.currentItem == position,
                    title = adapter?.getTitle(position),
                    refreshTabStyle = refreshTabStyle
                )
            }.attach()
            // Cleared once attach() returns, so only the first synchronous population uses
            // selectedPosition.
            initialPopulate = false
        }
        // Each bindViewPager call adds another listener without removing earlier ones, so after
        // two binds every selection change restyles the tab twice.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // No title is passed, so the text set while populating stays; only size, colour,
                // weight and the selected marker change.
                updateTabStyle(tab = tab, isSelected = true, refreshTabStyle = refreshTabStyle)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab = tab, isSelected = false, refreshTabStyle = refreshTabStyle)
            }

            // Reselecting the current tab leaves its style unchanged.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * A null tab, or a tab with no custom view, is ignored; a null title keeps the current text.
     */
    fun updateTabStyle(
        tab: TabLayout.Tab?,
        isSelected: Boolean,
        title: String? = null,
        refreshTabStyle: Boolean = true
    ) {
        if (tabType == 0) {
            tab?.customView?.let { v ->
                // 首页tab
                val tabBinding = LayoutCommonHomeTabItemBinding.bind(v)
                title?.let {
                    tabBinding.tabTitle.text = title
                }
                if (isSelected) {
                    // getDimension returns pixels, so COMPLEX_UNIT_PX applies them without scaling
                    // them a second time.
                    tabBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                    tabBinding.tabTitle.setTextColor(selectedTabColor)
                    setFontWeight(tabBinding.tabTitle, CustomFontWeight.Bold)
                    setVisible(tabBinding.icTabSelected)
                } else {
                    tabBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                    tabBinding.tabTitle.setTextColor(normalTabColor)
                    setFontWeight(tabBinding.tabTitle, CustomFontWeight.Medium)
                    // The selected marker is set to GONE rather than INVISIBLE, so it takes up no
                    // space in an unselected tab.
                    setGone(tabBinding.icTabSelected)
                }
            }
        } else {
            // tab match_parent
            tab?.customView?.let { v ->
                val tabBinding = MatchParentTabItemBinding.bind(v)
                title?.let {
                    tabBinding.tabTitle.text = title
                }
                if (isSelected) {
                    tabBinding.tabTitle.setTextColor(selectedTabColor)
                    setFontWeight(tabBinding.tabTitle, CustomFontWeight.Bold)
                    tabBinding.selectedIcon.visibility = View.VISIBLE
                    tabBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                } else {
                    tabBinding.tabTitle.setTextColor(normalTabColor)
                    setFontWeight(tabBinding.tabTitle, CustomFontWeight.Medium)
                    tabBinding.selectedIcon.visibility = View.GONE
                    tabBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                }
            }
        }
    }

    /**
     * Values other than 0, 1 and 2 leave the current mode unchanged.
     */
    fun setTabMode(mode: Int) {
        when (mode) {
            0 -> tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            1 -> tabLayout.tabMode = TabLayout.MODE_FIXED
            2 -> tabLayout.tabMode = TabLayout.MODE_AUTO
        }
    }
}
