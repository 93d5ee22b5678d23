package com.lanlatix.weparty.commonui.widget.choicelist

/** An image cell of CommonImageChoiceListView; a click checks or unchecks it by its id. */
class ChoiceModel(val id: Int, val imageUrl: String, var isChecked: Boolean = false)
