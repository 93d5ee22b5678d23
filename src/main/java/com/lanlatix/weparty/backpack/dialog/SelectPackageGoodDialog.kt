package com.lanlatix.weparty.backpack.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.backpack.manager.backpackManager
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.backpack.SelectUserPackageInfo
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * Picks items of the user's backpack (the backpack module's showPackageSelector): the title and
 * description, then each package item with a check box, those of the given selection checked; at
 * most `extra_max_item_type` items can be checked (0: any number). The button hands the checked
 * items, with the count each had in the selection (else 1), to the select callback. Built in code,
 * as CommonDialog is; its arguments reach the fields through SelectPackageGoodDialog_IBinder.
 */
class SelectPackageGoodDialog : BottomDialogFragment() {

    var title: String? = null
    var desc: String? = null
    /**
     * The selection handed in ("extra_select_list"). Its binder declares it a list of Int, but it
     * is the caller's list as the arguments hold it: SelectUserPackageInfo items.
     */
    var selectArray: ArrayList<Int>? = null
    var maxItemType: Int? = null

    private var selectCallback: ((List<SelectUserPackageInfo>) -> Unit)? = null

    fun setSelectCallback(callback: (List<SelectUserPackageInfo>) -> Unit) {
        selectCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        Router.inject(this)
        val maxItems = maxItemType ?: 0
        val selected = (selectArray as List<*>?).orEmpty().filterIsInstance<SelectUserPackageInfo>()
        val checked = LinkedHashMap<Long, Int>().apply { selected.forEach { put(it.id, it.count) } }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(ScreenUtils.dp(20f), ScreenUtils.dp(16f), ScreenUtils.dp(20f), ScreenUtils.dp(16f))
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = ScreenUtils.dp(16f).toFloat() }
        }
        listOfNotNull(title, desc).forEach { line ->
            root.addView(TextView(context).apply { text = line; setTextColor(Color.BLACK) })
        }
        val items = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(items)
        root.addView(Button(context).apply {
            setText(R.string.commonui_confirm)
            setOnClickListener {
                selectCallback?.invoke(checked.map { (id, count) -> SelectUserPackageInfo(id, count) })
                dismissAllowingStateLoss()
            }
        })
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner ?: return@observe
            owner.lifecycleScope.launch {
                val result = backpackManager.getUserPackageList(null)
                if (result !is ApiResult.Success) return@launch
                result.value.data.orEmpty().forEach { item ->
                    items.addView(CheckBox(context).apply {
                        text = "${item.goodsName} x${item.num}"
                        isChecked = checked.containsKey(item.id)
                        setOnCheckedChangeListener { box, isChecked ->
                            when {
                                !isChecked -> checked.remove(item.id)
                                maxItems > 0 && checked.size >= maxItems -> box.isChecked = false
                                else -> checked[item.id] = 1
                            }
                        }
                    })
                }
            }
        }
        return root
    }
}
