/*
 * Shows a bottom sheet of text actions such as copy and translate. Tapping a row passes its type
 * to operatorBlock and then closes the sheet. initViews builds the list once from three sources:
 * the caller's items, the auto-translate setting in the activity-scoped TranslateViewModel, and a
 * fixed copy entry.
 */
package com.lanlatix.weparty.module.language.dialog

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.click
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.databinding.DialogCommonTranslateDialogBinding
import com.lanlatix.weparty.module.language.TranslateViewModel

/**
 * showTranslate chooses whether the toggle row offers translating or showing the original text,
 * and a null or empty itemList counts as no custom items.
 */
class CommonTranslateDialog(
    private val showTranslate: Boolean = true,
    private val itemList: List<TranslateOperatorData>? = null,
    private val operatorBlock: (TranslateOperatorType) -> Unit
) : BottomDialogFragment(R.layout.dialog_common_translate_dialog) {

    private val binding by viewBinding(DialogCommonTranslateDialogBinding::bind)

    private val translateViewModel by activityViewModels<TranslateViewModel>()

    /**
     * Lazy, so the label string is resolved on first use in getOperatorItem rather than when the
     * dialog is constructed.
     */
    private val defaultList by lazy {
        listOf(
            TranslateOperatorData(
                TranslateOperatorType.COPY,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_copy),
            )
        )
    }

    private val translateItemData by lazy {
        // For example, showTranslate = false yields a SHOW_ORIGIN row labelled with the see-origin
        // string.
        if (showTranslate) {
            TranslateOperatorData(
                TranslateOperatorType.TRANSLATE,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_translate),
            )
        } else {
            TranslateOperatorData(
                TranslateOperatorType.SHOW_ORIGIN,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_see_origin),
            )
        }
    }

    // Custom items first, then the translate entry (when enabled), then the default entries.
    private fun getOperatorItem(): List<TranslateOperatorData> {
        val list = mutableListOf<TranslateOperatorData>()
        // Null and empty itemList both take this branch, so the sheet then shows only the optional
        // toggle row and copy.
        if (itemList.isNullOrEmpty()) {
            if (translateViewModel.isAutoTranslateEnabled()) {
                list.add(translateItemData)
            }
            list.addAll(defaultList)
        } else {
            // For example, itemList [MOMENT_REPORT] with auto-translate on gives [MOMENT_REPORT,
            // TRANSLATE, COPY].
            list.addAll(itemList)
            if (translateViewModel.isAutoTranslateEnabled()) {
                list.add(translateItemData)
            }
            list.addAll(defaultList)
        }
        return list.toList()
    }

    override fun initViews() {
        super.initViews()
        // A detached fragment has no context, so setup stops and the list stays empty.
        val context = context ?: return
        val listAdapter by lazy { MultiTypeAdapter() }
        listAdapter.register(
            TranslateOperatorData::class.java,
            TranslateOperatorAdapter {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                operatorBlock(it)
                dismiss()
            }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = listAdapter
        listAdapter.setItems(getOperatorItem())
        listAdapter.notifyDataSetChanged()
        binding.tvCancel.click {
            dismiss()
        }
    }

}
