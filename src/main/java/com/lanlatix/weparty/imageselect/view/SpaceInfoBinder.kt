package com.lanlatix.weparty.imageselect.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.imageselect.model.SpaceInfo

/** The empty row at the end of the picker's grid, so its last row is not under the screen's bottom bar. */
class SpaceInfoBinder : MultiTypeBinder<SpaceInfo, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp(80f))
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SpaceInfo) {}
}
