package com.lanlatix.weparty.commonui.widget.choicelist

/** Told the checked rows of a CommonChoiceListView, in list order, after each change. */
interface DecorApi {
    fun onCheckChanged(chosenModelList: List<ChoiceItemModel>)
}
