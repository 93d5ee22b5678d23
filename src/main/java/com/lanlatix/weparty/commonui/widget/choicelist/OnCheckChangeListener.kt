package com.lanlatix.weparty.commonui.widget.choicelist

/** Told the checked cells of a CommonImageChoiceListView, in list order, after each change. */
interface OnCheckChangeListener {
    fun onCheckChanged(chosenModelList: List<ChoiceModel>)
}
