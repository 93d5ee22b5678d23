/*
 * Wraps a material TabLayout in a ConstraintLayout, reads its styling from XML attributes at
 * inflation, and restyles each tab's custom view as selection changes. The init block inflates the
 * binding, then applyAttributes stores the mode, layout type, text sizes, colours and font weights
 * in fields that updateTabStyle reads later. Either bind method attaches a TabLayoutMediator that
 * gives every tab a custom view and styles it. It then adds a selection listener that restyles
 * tabs on each change. tabType picks both the item layout and the binding class updateTabStyle
 * uses, so the two must always agree.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.binding2.CommonTabLayoutBinding
import app.binding2.TabItemBinding
import binding.MatchParentTabItemBinding as TabItemMatchParentBinding
import app.ui.utils.setFontWeight
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.game.CustomFontWeight
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TabAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentAdapter as TitleAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so its views become children of this layout; property
     * initializers run before init, so the binding already exists there.
     */
    private var binding = CommonTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init before applyAttributes runs, because setTabMode writes tabLayout.tabMode.
     */
    var tabLayout: TabLayout

    // 相关属性字段
    var tabType: Int = 0
        /**
         * Only applyAttributes writes this: 0 selects the wrap-content item layout and root width,
         * and any other value selects the match-parent ones.
         */
        private set
    /**
     * Both text sizes are in pixels and are applied with COMPLEX_UNIT_PX; 16dp is the default when
     * the attribute is absent.
     */
    private var normalTextSize = ScreenUtils.dpToPxFloat(16f)
    private var selectedTextSize = ScreenUtils.dpToPxFloat(16f)
    private var normalTabColor: Int = 0
    private var selectedTabColor: Int = 0
    private var indicatorColor: Int = 0
    private var normalFontWeight: CustomFontWeight = CustomFontWeight.Regular
    private var selectedFontWeight: CustomFontWeight = CustomFontWeight.Medium


    private var viewPager: ViewPager2? = null
    private var adapter: TabAdapter? = null

    /**
     * The TypedArray is recycled only after applyAttributes has read every value it needs.
     */
    init {
        tabLayout = binding.commonTabLayout
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        applyAttributes(typedArray)
        typedArray.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // 模式
        val mode = typedArray.getInt(R.styleable.CommonTabLayout_tab_mode, 0)
        // Mode 0 is scrollable, 1 fixed and 2 auto; any other value leaves the TabLayout's own
        // mode in place.
        setTabMode(mode)
        // 布局模式
        tabType = typedArray.getInt(R.styleable.CommonTabLayout_tab_type, 0)

        // 文本尺寸
        normalTextSize = typedArray.getDimension(R.styleable.CommonTabLayout_normal_text_size, ScreenUtils.dpToPxFloat(16f))
        selectedTextSize = typedArray.getDimension(R.styleable.CommonTabLayout_selected_text_size, ScreenUtils.dpToPxFloat(16f))

        // 颜色配置
        indicatorColor = typedArray.getColor(
            R.styleable.CommonTabLayout_indicator_color,
            ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_tab_indicator_normal)
        )
        normalTabColor = typedArray.getColor(
            R.styleable.CommonTabLayout_normal_tab_color,
            ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_secondary_unselected)
        )

        selectedTabColor = typedArray.getColor(
            R.styleable.CommonTabLayout_selected_tab_color,
            ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_tab_text_grey_primary_selected)
        )

        // The current field value serves as the attribute default, so a missing attribute keeps
        // Regular.
        normalFontWeight = CustomFontWeight.fromWeight(typedArray.getInt(R.styleable.CommonTabLayout_normal_tab_font_weight, normalFontWeight.weight))
        // If fromWeightOrNull finds no weight for the given number, the selected weight falls back
        // to Medium.
        selectedFontWeight = CustomFontWeight.fromWeightOrNull(typedArray.getInt(R.styleable.CommonTabLayout_selected_tab_font_weight, selectedFontWeight.weight)) ?: CustomFontWeight.Medium

        // Called after tabType is read, since the root width depends on it.
        setRootWidthWithTabType(tabType)

    }

    /**
     * Reassigning the params makes the new width take effect on the next layout pass.
     */
    private fun setRootWidthWithTabType(tabType: Int) {
        val params = binding.root.layoutParams
        if (tabType == 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.root.layoutParams = params
    }

    /**
     * A null tab or a tab without a custom view is ignored. A null content keeps the current
     * title, so the listener calls change only the styling. The divider drawable is rebuilt on
     * every call from indicatorColor with 2dp corners.
     */
    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean, content: String?, showDivider: Boolean) {
        val dividerDrawable = DrawableBuilder()
            .rectangle()
            .solidColor(indicatorColor)
            .cornerRadius(ScreenUtils.dpToPxF(2F))
            .build()
        if (tabType == 0) {
            tab?.customView?.let { customView ->
                val itemBinding = TabItemBinding.bind(customView)
                content?.let { itemBinding.tabTitle.text = it }
                // In this branch the divider shows only when showDivider is true, and an
                // unselected tab hides it with setInvisible, which is expected to keep its space.
                if (isSelected) {
                    itemBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                    itemBinding.tabTitle.setTextColor(selectedTabColor)
                    itemBinding.tabTitle.setFontWeight(selectedFontWeight)
                    if (showDivider) {
                        itemBinding.vLine.background = dividerDrawable
                        itemBinding.vLine.setVisible()
                    }
                } else {
                    itemBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                    itemBinding.tabTitle.setTextColor(normalTabColor)
                    itemBinding.tabTitle.setFontWeight(normalFontWeight)
                    itemBinding.vLine.setInvisible()
                }
            }
        } else {
            tab?.customView?.let { customView ->
                val itemBinding = TabItemMatchParentBinding.bind(customView)
                // Here the divider background is set only when a title is passed, which happens
                // when the mediator creates the tab, and showDivider is not checked.
                content?.let {
                    itemBinding.tabTitle.text = it
                    itemBinding.vLine.background = dividerDrawable
                }
                if (isSelected) {
                    itemBinding.tabTitle.setTextColor(selectedTabColor)
                    itemBinding.tabTitle.setFontWeight(selectedFontWeight)
                    // isVisible = false makes the line GONE, so it takes no space in this layout.
                    itemBinding.vLine.isVisible = true
                    itemBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize)
                    // Only the selected tab has marquee enabled, so only its long title scrolls;
                    // the others are cut off with an ellipsis at the end.
                    itemBinding.tabTitle.setMarqueeEnable(true, TextUtils.TruncateAt.END)
                } else {
                    itemBinding.tabTitle.setTextColor(normalTabColor)
                    itemBinding.tabTitle.setFontWeight(normalFontWeight)
                    itemBinding.vLine.isVisible = false
                    itemBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
                    itemBinding.tabTitle.setMarqueeEnable(false, TextUtils.TruncateAt.END)
                }
            }
        }
    }

    /**
     * 绑定 ViewPager2 与标题适配器，自动更新 Tab 布局。
     *
     * @param viewPager ViewPager2 实例
     * @param adapter 标题适配器，提供 Tab 名称
     * @param defaultPosition 默认选中的 Tab 索引
     *
     */
    fun bindViewPagerWithTitles(viewPager: ViewPager2?, adapter: TitleAdapter?, defaultPosition: Int, showDivider: Boolean = false) {
        // With a null pager no mediator is attached, but the selection listener below is still
        // added.
        this.viewPager = viewPager
        viewPager?.let { viewPager2 ->
            var populated = false
            // The mediator calls this for each page when it populates the tabs on attach, and
            // again if the pager's adapter data changes.
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                if (tabType == 0) {
                    tab.setCustomView(R.layout.layout_common_tab_item)
                } else {
                    tab.setCustomView(R.layout.layout_common_tab_item_match_parent)
                }
                // Tabs are styled as the mediator creates them: first with only defaultPosition
                // marked selected, later with the pager's current item. Later changes come from
                // the selection listener below.
                val selected = if (populated) viewPager2.currentItem == position else defaultPosition == position
                updateTabStyle(tab, selected, adapter?.getTitle(position), showDivider)
            }.attach()
            // Set only after attach returns, so the first population uses defaultPosition and
            // later ones use currentItem.
            populated = true
        }

        // 设置 Tab 选中监听器
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each call to a bind method adds another listener, and all listeners added restyle
            // the same tabs.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true, null, showDivider)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false, null, showDivider)
            }
            // A reselected tab keeps its current style.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 绑定ViewPager2到标签布局，支持自定义标签和默认选中的标签索引
     */
    fun bindViewPagerWithAdapter(viewPager: ViewPager2?, adapter: TabAdapter?, defaultPosition: Int, showDivider: Boolean = true) {
        // Unlike the titles variant, this one also keeps the adapter and shows the divider by
        // default.
        this.viewPager = viewPager
        this.adapter = adapter
        viewPager?.let { viewPager2 ->
            var populated = false
            TabLayoutMediator(tabLayout, viewPager2) { tab, position ->
                if (tabType == 0) {
                    tab.setCustomView(R.layout.layout_common_tab_item)
                } else {
                    tab.setCustomView(R.layout.layout_common_tab_item_match_parent)
                }
                // 更新 Tab 的视觉样式
                val selected = if (populated) viewPager2.currentItem == position else defaultPosition == position
                // Titles come from the adapter; a null adapter passes null, so the custom view
                // keeps its layout's default text.
                updateTabStyle(tab, selected, adapter?.getTitle(position), showDivider)
            }.attach()
            populated = true
        }

        // 设置 Tab 选中监听器
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true, null, showDivider)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false, null, showDivider)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /** 设置模式 */
    fun setTabMode(mode: Int) {
        // Same mapping as the tab_mode attribute, so the mode can be changed at runtime.
        when (mode) {
            0 -> tabLayout.tabMode = TabLayout.MODE_SCROLLABLE  // 可滑动
            1 -> tabLayout.tabMode = TabLayout.MODE_FIXED  // 平分
            2 -> tabLayout.tabMode = TabLayout.MODE_AUTO  // 根据宽度调整
        }
    }

    /** 设置所有 tab 的 padding */
    fun setTabPadding(start: Int, top: Int, end: Int, bottom: Int) {
        // Only tabs present at call time get the padding, so call this after the tabs are
        // populated.
        val itemCount = binding.commonTabLayout.tabCount
        for (index in 0 until itemCount) {
            // The TabLayout's first child is the container that holds one view per tab, so each
            // index is looked up inside it.
            val tab = tabLayout.getChildAt(0) as ViewGroup
            // Relative padding follows layout direction, so start and end swap sides in
            // right-to-left layouts.
            ViewCompat.setPaddingRelative(tab.getChildAt(index),
                start, top, end, bottom)
        }
    }

    companion object {
    }

    /**
     * Pairs each level with an integer code: First is 0 and Second is 1.
     */
    enum class TabLevel(val level: Int) {
        First(0),
        Second(1);

        companion object {
        }
    }

}
