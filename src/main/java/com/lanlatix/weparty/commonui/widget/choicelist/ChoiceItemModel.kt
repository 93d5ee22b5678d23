package com.lanlatix.weparty.commonui.widget.choicelist

/** A text row of CommonChoiceListView; a click checks or unchecks it by its id. */
class ChoiceItemModel(val id: Int, val text: String, var isChecked: Boolean = false)
