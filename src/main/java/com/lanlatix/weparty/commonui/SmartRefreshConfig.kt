/*
 * Sets the app-wide default header and footer that each SmartRefreshLayout builds when it is given
 * none. setupSmartRefresh registers two creators; the library calls them for each layout, and each
 * one styles that layout and returns a new header or footer. The footer creator also overwrites
 * ClassicsFooter's shared static texts with localized strings, so the texts follow ResourceUtils
 * each time a footer is made.
 */
package com.lanlatix.weparty.commonui

import android.content.Context
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import app.ui.utils.dpToPx
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

object SmartRefreshConfig {

    fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        // The primary colors are the main-button text color, then white.
        layout.setPrimaryColorsId(R.color.color_app_main_btn_text, R.color.white)
        // The header is 60 dp converted to pixels, and a max drag rate of 1 limits the pull to
        // that height.
        layout.setHeaderHeight(60.dpToPx().toFloat())
        layout.setHeaderMaxDragRate(1f)
        return MaterialHeader(context)
    }

    fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        // These static fields are shared by every ClassicsFooter, so they are set before the new
        // footer is built.
        ClassicsFooter.REFRESH_FOOTER_PULLING = ResourceUtils.getString(R.string.commonui_srl_footer_pulling)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = ResourceUtils.getString(R.string.commonui_srl_footer_release)
        ClassicsFooter.REFRESH_FOOTER_LOADING = ResourceUtils.getString(R.string.commonui_srl_footer_loading)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = ResourceUtils.getString(R.string.commonui_srl_footer_refreshing)
        ClassicsFooter.REFRESH_FOOTER_FINISH = ResourceUtils.getString(R.string.commonui_srl_footer_finish)
        ClassicsFooter.REFRESH_FOOTER_FAILED = ResourceUtils.getString(R.string.commonui_srl_footer_failed)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = ResourceUtils.getString(R.string.commonui_srl_footer_nothing)

        // The title text size is set to 20 on the new footer before it is returned.
        return ClassicsFooter(context).setTextSizeTitle(20f)
    }

    fun setupSmartRefresh(ctx: Context) {
        // Takes effect only for layouts created after this call.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createRefreshHeader(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createRefreshFooter(context, layout) }
    }
}
